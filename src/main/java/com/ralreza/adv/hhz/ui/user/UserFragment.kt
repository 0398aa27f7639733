/*
 * Builds a user profile screen whose header shows avatar, nickname, id, gold and balance, with a
 * list of action buttons, a withdraw button and a banner ad below. onViewCreated fills the header
 * from cached user info, then loads the config in one coroutine, installs the button adapter and
 * only after that loads the banner, so a failed config load also skips the banner. Bus events
 * tagged "_User_Info_" refresh the header on the main thread, and onDestroyView undoes the bus
 * registration made in onViewCreated. Row clicks all reach the fragment's onClick, which finds the
 * item through the view's tag.
 */
package com.ralreza.adv.hhz.ui.user

import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.ad.showError
import com.ralreza.adv.hhz.ad.loadImage
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.IBannerLoader
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.databinding.FragmentUserBinding
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.Button
import com.ralreza.adv.hhz.pojo.UserInfo
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.widget.HImageView
import com.ralreza.adv.hhz.ui.widget.HTextView
import com.ralreza.adv.hhz.ui.widget.LinearItemDecoration
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import com.garrotra.nonview.router.anno.RouterRule
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@RouterRule("route://normal/fragment/user")
class UserFragment : BaseFragment<FragmentUserBinding>(), View.OnClickListener, Refreshable {

    private val userDataMng: UserDataMng by inject()
    private val viewModel: UserViewModel by inject()
    private val adModel: AdModel by inject()
    private val adMng: AdMng by inject()

    /**
     * This is null until the first loadBanner and is reset in onDestroyView, so a recreated view
     * builds a fresh loader.
     */
    private var bannerLoader: IBannerLoader? = null

    /**
     * The loader is built once per fragment view and reused, but load() runs again on every call.
     */
    private suspend fun loadBanner() {
        if (bannerLoader == null) {
            val adConfig = adModel.fetchAdConfig(0, AdModel.AdType.BANNER)
            bannerLoader = adMng.createBannerLoader(adConfig)
        }
        // The !! cannot fail because the block above assigns the loader whenever it is null.
        bannerLoader!!.load(requireActivity() as AppCompatActivity, mViewBind.layoutAd)
    }

    @BusUtils.Bus(tag = "_User_Info_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        // The event carries no user data, so the current info is re-read from userDataMng, and any
        // other event type is ignored.
        if (event.type == UserEvent.UPDATE) {
            updateUserInfo(userDataMng.getUserInfo())
        }
    }

    /**
     * A null userInfo blanks all five header fields rather than leaving earlier values on screen.
     */
    private fun updateUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            // Clears the avatar image when the user has none.
            val avatar = userInfo.avatar
            if (avatar != null) mViewBind.vAvatar.loadImage(avatar) else mViewBind.vAvatar.setImageBitmap(null)
            mViewBind.vNickname.text = userInfo.nickname
            mViewBind.vUserId.text = getString(R.string.fragment_user_uid, userInfo.uid)
            mViewBind.vBalance.text = userInfo.gold.toString()
            mViewBind.vMoney.text = userInfo.balance
        } else {
            mViewBind.vAvatar.setImageBitmap(null)
            mViewBind.vNickname.text = null
            mViewBind.vUserId.text = null
            mViewBind.vBalance.text = null
            mViewBind.vMoney.text = null
        }
    }

    /**
     * Every row view shares one listener, and the listener tells rows apart only by the Button
     * that ButtonHolder.bind stores in the view's tag.
     */
    private class ButtonAdapter(private val mItemList: List<Button>, private val mListener: View.OnClickListener) : RecyclerView.Adapter<ButtonHolder>() {
        override fun onBindViewHolder(holder: ButtonHolder, position: Int) {
            holder.bind(mItemList[position])
        }

        override fun getItemCount(): Int {
            return mItemList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_user_button, parent, false)
            view.setOnClickListener(mListener)
            return ButtonHolder(view)
        }
    }

    private class ButtonHolder(mItemView: View) : RecyclerView.ViewHolder(mItemView) {

        private val rootView: View = mItemView
        private val iconView: HImageView = mItemView.findViewById(R.id.v_icon)
        private val titleView: HTextView = mItemView.findViewById(R.id.v_title)
        private val subTitleView: HTextView = mItemView.findViewById(R.id.v_sub_title)
        private val badgeView: View = mItemView.findViewById(R.id.v_badge)

        fun bind(button: Button) {
            // The fragment's onClick reads this tag, and it is reset on every bind so that a
            // recycled row reports its current item.
            rootView.tag = button
            iconView.loadImage(button.icon)
            titleView.text = button.title
            subTitleView.text = button.subTitle
            // GONE rather than INVISIBLE means a hidden badge takes no layout space.
            badgeView.visibility = if (button.hasNew) View.VISIBLE else View.GONE
        }
    }

    /**
     * showConfig sets this field. Until the config arrives it stays null, and withdraw taps do
     * nothing.
     */
    private var cashClick: ActionBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = mViewBind
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // finishRefresh() runs on both paths, in the failure handler and in the loadUserInfo
                // callback (on the IO thread, hence posted to the view), so a failed load does not
                // skip it.
                lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
                    (e as Exception).showError()
                    binding.refreshLayout.finishRefresh()
                }) {
                    viewModel.loadUserInfo {
                        binding.refreshLayout.post { binding.refreshLayout.finishRefresh() }
                    }
                }
            }
        })
        binding.withdrawButton.setOnClickListener {
            val cash = cashClick
            if (cash != null) {
                cash.routeAction(requireActivity())
            }
        }
        val decoration = LinearItemDecoration(0xFFEEEEEE.toInt(), 1)
        decoration.setPadding(resources.getDimensionPixelSize(R.dimen.dp42), 0, resources.getDimensionPixelSize(R.dimen.dp12), 0)
        binding.layoutButtons.addItemDecoration(decoration)


        // The cached info is shown at once, before any network load finishes.
        updateUserInfo(userDataMng.getUserInfo())
        // The steps run in order: the banner is requested only after the config has loaded and
        // been shown.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> (e as Exception).showError() }) {
            showConfig(viewModel.loadMineConfig())
            loadBanner()
        }


        // Registration comes after the views are set up, because onUserEvent writes into
        // mViewBind.
        BusCompat.instance.register(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_user
    }

    override fun refresh(callback: RefreshCallback) {
        // Null is passed as the loadUserInfo callback because invokeOnCompletion stops the
        // animation instead. It runs when the job completes normally, fails or is cancelled.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> (e as Exception).showError() }) {
            viewModel.loadUserInfo(null)
        }.invokeOnCompletion { callback.stopRefreshAnimation() }
    }

    private fun showConfig(response: UserViewModel.GetMineConfigResponse) {
        cashClick = response.cashClick
        // Each config load installs a new adapter over the latest item list, replacing any earlier
        // one. The fragment itself is the click listener.
        mViewBind.layoutButtons.adapter = ButtonAdapter(response.items, this)
    }

    override fun onClick(v: View) {
        val button = v.tag
        if (button is Button) {
            // A Button whose click is null is ignored, and so are views whose tag is not a Button.
            button.click?.routeAction(requireActivity())
        }
    }

    override fun onDestroyView() {
        // The loader is destroyed and cleared together, so a later loadBanner on a new view builds
        // a new one.
        bannerLoader?.destroy()
        bannerLoader = null
        // Unregistering here stops bus events from reaching a fragment whose binding is being torn
        // down.
        BusCompat.instance.unregister(this)
        super.onDestroyView()
    }

}
