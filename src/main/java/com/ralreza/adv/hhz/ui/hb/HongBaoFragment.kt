/*
 * Shows a grid of red-packet items with the remaining and hourly open counts, the user's avatar
 * and balance, and a banner ad. Data is loaded on every resume and on pull-to-refresh through one
 * shared coroutine job, and bindResponse rebuilds the grid adapter from each response. Bus events
 * refresh the user info and mark packets as opened, lowering remainCount, which the grid's click
 * handler checks before letting another packet open. The fragment registers on the bus in
 * onViewCreated, and onDestroyView unregisters it and releases the banner loader.
 */
package com.ralreza.adv.hhz.ui.hb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.IBannerLoader
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.databinding.FragmentHongBaoBinding
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.pojo.OpenLuckHb
import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.widget.HImageView
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.droidsonroids.gif.GifDrawableBuilder

@RouterRule("route://normal/fragment/hongbao")
class HongBaoFragment : BaseFragment<FragmentHongBaoBinding>(), Refreshable {

    private val viewModel: HoneBaoViewModel by inject()
    private val userDataMng: UserDataMng by inject()
    private val appDataMng: AppDataMng by inject()
    private val adModel: AdModel by inject()
    private val adMng: AdMng by inject()

    private var bannerLoader: IBannerLoader? = null

    override fun getLayoutRes() = R.layout.fragment_hong_bao

    /**
     * Local copy of the server's remaining count, lowered by each HB update event; the click
     * handler reads it to block opening once it reaches 0.
     */
    private var remainCount = 0
    /**
     * Non-null only while a load is running, so overlapping calls from onResume and refresh share
     * one request instead of starting a second.
     */
    private var loadJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created, so the counts
        // and grid are reloaded each time the fragment comes back to the foreground.
        load()
    }

    override fun refresh(callback: RefreshCallback) {
        // If a load is already running, the callback attaches to that job, so the refresh
        // animation stops when it ends, whether it succeeds or fails.
        load()?.invokeOnCompletion { callback.stopRefreshAnimation() }
    }

    private fun load(): Job? {
        if (loadJob == null) {
            // Failures from getLuckHb or from bindResponse go to IAdLoader.showError and do not
            // crash the fragment.
            loadJob = lifecycleScope.launch(CoroutineExceptionHandler { _, ex ->
                IAdLoader.showError(ex as Exception)
            }) {
                bindResponse(viewModel.getLuckHb())
            }
            // Completion handlers run on success, failure and cancellation alike, so loadJob is
            // always cleared and the next call can start a fresh load.
            loadJob?.invokeOnCompletion {
                loadJob = null
            }
        }
        return loadJob
    }

    fun bindResponse(response: OpenLuckHbResponse) {
        remainCount = response.remainCount
        mViewBind.run {
            vRemain.text = "${response.remainCount}"
            vHourOpe.text = "${response.hourOpenCount}"
            // A new adapter is built from the response, so opened marks set on the old list are
            // replaced by the types the server returns.
            vGrid.adapter = HongBaoAdapter(response.hbs) {
                if (remainCount == 0) {//红包拆完
                    ToastCompat.instance.showPlain("今日红包已拆完")
                } else {
                    // The tag is set by HongBaoHolder.bind; an item with a null click action does
                    // nothing when tapped.
                    if (it.tag is OpenLuckHb) {
                        (it.tag as OpenLuckHb).click?.run {
                            IAdLoader.routeAction(this, requireActivity())
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新用户数据
     */
    @BusUtils.Bus(tag = "_User_Info_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        // Only UPDATE is handled; other event types leave the view unchanged.
        when (event.type) {
            UserEvent.UPDATE -> {
                userDataMng.getUserInfo()?.apply {
                    mViewBind.includeCash.vMoney.text = this.balance
                    IAdLoader.loadImage(mViewBind.includeCash.vAvatar, this.avatar)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBind.run {
            (vGrid.layoutManager as GridLayoutManager).spanCount = 3
            includeCash.vGif.setImageDrawable(
                GifDrawableBuilder()
                    .from(requireContext().assets, "top2.gif")
                    .build()
            )
            // Fills in the user info once at startup; later changes arrive through onUserEvent.
            userDataMng.getUserInfo()?.run {
                IAdLoader.loadImage(includeCash.vAvatar, avatar)
                includeCash.vMoney.text = balance
            }
            includeCash.vCash.setOnClickListener {
                // `it` is the clicked view, whose context opens the web page for the URL resolved
                // under the "cash" key.
                IAdLoader.openPage(appDataMng.getAppConfig(), "cash") { url ->
                    RouteCompat.openWeb(it.context, url)
                }
            }
        }
        // Registers only after the views are bound, because both bus handlers write to mViewBind.
        BusCompat.instance.register(this)
        lifecycleScope.launch(CoroutineExceptionHandler { _, ex ->
            IAdLoader.showError(ex as Exception)
        }) {
            // The ad config is fetched only when no loader exists; the loader is cleared when the
            // view is destroyed, so each view creation gets a new one.
            if (bannerLoader == null) {
                val adBannerFeed =
                    adModel.fetchAdConfig(0, AdModel.AdType.BANNER)
                bannerLoader =
                    adMng.createBannerLoader(adBannerFeed)
            }
            //加载广告
            bannerLoader!!.load(requireActivity() as AppCompatActivity, mViewBind.layoutAd)
        }
    }

    /**
     * items is the same list instance that markOpened changes in place and that the UI_NEXT
     * handler scans.
     */
    private class HongBaoAdapter constructor(
        val items: List<OpenLuckHb>,
        private val listener: View.OnClickListener
    ) : RecyclerView.Adapter<HongBaoHolder>() {

        /**
         * 标记已拆开的红包
         */
        fun markOpened(event: HongBaoEvent) {
            // Linear search that stops at the first matching Id; an id with no match leaves the
            // list unchanged.
            for (i in 0 until items.size) {
                if (items[i].Id == event.id) {
                    items[i].type = 1
                    this.notifyItemChanged(i)
                    break
                }
            }
        }

        override fun onBindViewHolder(holder: HongBaoHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HongBaoHolder {
            return HongBaoHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_fragment_hong_bao, parent, false).apply {
                        // Every cell shares one listener; the tapped item is identified through
                        // the view's tag.
                        setOnClickListener(listener)
                    } as HImageView
            )
        }
    }

    private class HongBaoHolder constructor(private val imageView: HImageView)
        : RecyclerView.ViewHolder(imageView) {
        fun bind(hb: OpenLuckHb) {
            imageView.tag = hb
            // Opened items are made non-clickable, so the shared listener no longer fires for
            // them.
            if (hb.type == 1) {
                imageView.isClickable = false
                imageView.setImageResource(R.drawable.chb_gift)
            } else {
                imageView.isClickable = true
                imageView.setImageResource(R.drawable.chb_gift_normal)
            }
        }
    }

    /**
     * 拆开红包
     */
    @BusUtils.Bus(tag = "_Hong_Bao_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        when (event.code) {
            HongBaoEvent.UI_UPDATE -> {
                // Only HB-type updates lower the count; for example, remainCount goes from 5 to 4
                // and the opened cell is redrawn.
                if (event.type == HongBaoEvent.HB) {//扣除数量
                    mViewBind.apply {
                        (vGrid.adapter as HongBaoAdapter).markOpened(event)
                        remainCount--
                        vRemain.text = "${remainCount}"
                    }
                }
            }
            // Opens the next packet: the first item with type 0 has its click action routed. If no
            // item has type 0, a toast says the round is finished.
            HongBaoEvent.UI_NEXT -> {
                var allFinish = true
                mViewBind.apply {
                    (vGrid.adapter as HongBaoAdapter).apply {
                        for (i in 0 until items.size) {
                            // Any type other than 0 counts as finished here, not only 1.
                            if (items[i].type == 0) {
                                allFinish = false
                                items[i].click?.apply {
                                    IAdLoader.routeAction(this, requireContext())
                                }
                                break
                            }
                        }
                    }
                }
                if (allFinish) {
                    ToastCompat.instance.showPlain("本轮红包已拆完，请期待下一轮")
                }
            }
        }
    }

    override fun onDestroyView() {
        BusCompat.instance.unregister(this)
        // Destroying and clearing the loader makes the next onViewCreated fetch the ad config
        // again and build a new loader.
        bannerLoader?.destroy()
        bannerLoader = null
        super.onDestroyView()
    }
}
