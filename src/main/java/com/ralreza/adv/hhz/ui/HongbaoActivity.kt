/*
 * Shows a grid of lucky red packets along with the user's avatar and gold. onCreate attaches the
 * activity to the HongbaoModel presenter, shows the cached user info and then asks the presenter
 * for fresh user info and for the packet list; the results come back through onUserInfo and
 * onLuckHbs. EventBus events on the main thread keep the grid current: an opened packet is marked
 * and the remaining count drops, and a code-3 event opens the next unopened packet. Each lifecycle
 * method first checks for a started Koin context; without one the setup is skipped and onResume
 * restarts the app from SplashActivity.
 */
package com.ralreza.adv.hhz.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdManager
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.base.BaseActivity
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.base.UserDataCache
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.base.showErrorToast
import com.ralreza.adv.hhz.pojo.OpenLuckHb
import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse
import com.ralreza.adv.hhz.pojo.UserInfo
import com.ralreza.adv.hhz.pojo.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.event.UserEvent
import com.ralreza.library.utils.ImageLoader
import com.ralreza.library.utils.ToastUtils
import com.ralreza.prototype.binding.HhzHongbaoBinding
import com.ralreza.prototype.ui.activity.SplashActivity
import com.garrotra.nonview.router.anno.RouterRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import pl.droidsonroids.gif.GifDrawableBuilder

@RouterRule(
        "route://normal/fragment/hb",
        "route://normal/activity/main")
class HongbaoActivity : BaseActivity<HhzHongbaoBinding>(), HongbaoListener, View.OnClickListener {

    private val presenter: HongbaoModel by inject()

    internal val adService: AdManager by inject()

    private val adModel: AdModel by inject()

    private val userStore: UserDataCache by inject()

    /**
     * The remaining count is taken from the server response and then lowered locally for each
     * opened-packet event; it is not fetched again per event.
     */
    private var mRemain: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Koin context the injected fields cannot resolve, so all setup is skipped;
        // onResume then redirects to the splash screen.
        if (GlobalContext.getOrNull() == null) return
        setContentLayout(R.layout.activity_hhz_hongbao)
        EventBus.getDefault().register(this)
        val b = mDataBind
        // The cast requires the layout to give vGrid a GridLayoutManager; a span count of 3 puts
        // three packets in each row.
        val layoutManager = b.vGrid.layoutManager as GridLayoutManager
        layoutManager.spanCount = 3
        // Decodes top2.gif from the app assets into an animated drawable for the header image.
        val top2 = GifDrawableBuilder().from(assets, "top2.gif").build()
        b.vAnimImage.setImageDrawable(top2)
        b.btnCancel.setOnClickListener(this)
        b.layoutCash.setOnClickListener(this)
        // The listener has to be attached before either load starts so that the results can reach
        // onUserInfo and onLuckHbs.
        presenter.attach(this)
        // Fills the header from the cached user right away, before the presenter supplies fresh
        // data.
        onUserInfo(userStore.userInfo, null)
        presenter.loadUserInfo()
        presenter.loadLuckHbs()
    }

    override fun onDestroy() {
        // If onCreate returned early, the presenter and the EventBus registration were never set
        // up, so only the base teardown runs.
        if (GlobalContext.getOrNull() == null) {
            super.onDestroy()
            return
        }
        presenter.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        // Only type-3 user events trigger a user info refresh; all other types are ignored.
        if (event.type == 3) presenter.loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        // Code 1 with type 1 marks a packet as opened and code 3 opens the next packet; any other
        // combination does nothing.
        if (event.code == 1) {
            if (event.type == 1) {
                val b = mDataBind
                val adapter = b.vGrid.adapter as HongBaoAdapter
                // Marks the packet with the event's id as opened, then lowers the displayed
                // remaining count by one.
                adapter.markOpened(event)
                mRemain--
                b.vRemain.text = mRemain.toString()
            }
        } else if (event.code == 3) {
            // Open the first unopened packet, or tell the user this round is over
            val adapter = mDataBind.vGrid.adapter as HongBaoAdapter
            // Type 0 means unopened, since bind shows type 1 as opened; with types [1,0,0], the
            // second item's click action is routed.
            val firstOrNull = adapter.mItemList.firstOrNull { it.type == 0 }
            if (firstOrNull == null) {
                ToastUtils.show(this, "本轮红包已拆完，请期待下一轮")
            } else {
                // A packet with no click action is skipped without any message.
                firstOrNull.click?.let { route(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The process is running without Koin, so the app restarts from the launcher splash in a
        // new task and this screen closes.
        if (GlobalContext.getOrNull() == null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(intent)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> finish()
            R.id.layout_cash -> {
                val appConfig = userStore.appConfig
                // If the config or its "cash" entry is missing, the value is null and no page
                // opens.
                val cash = appConfig?.pageURLs?.get("cash")
                // The !! cannot throw here, because isNullOrBlank has already ruled out null.
                if (!cash.isNullOrBlank()) Router.openWebPage(this@HongbaoActivity, cash!!)
            }
        }
    }

    override fun onLuckHbs(resp: OpenLuckHbResponse?, err: Exception?) {
        // An error wins over a response; if both are null, nothing changes and the loading view
        // stays visible.
        if (err != null) {
            showErrorToast(err, this)
        } else if (resp != null) {
            mDataBind.layoutLoading.visibility = View.GONE
            mRemain = resp.remainCount
            mDataBind.vRemain.text = resp.remainCount.toString()
            mDataBind.vHourOpe.text = resp.hourOpenCount.toString()
            // A new adapter replaces any earlier one, and every cell shares one
            // OpenLuckClickListener built from this activity and the full response.
            mDataBind.vGrid.adapter = HongBaoAdapter(resp.hbs, OpenLuckClickListener(this, resp))
            // The banner ad config is requested only after the packets have loaded, with this
            // activity wrapped in AdConfigCallback.
            adModel.fetchAdConfig(0, AdModel.AdType.BANNER, AdConfigCallback(this))
        }
    }

    /**
     * Errors are ignored; a non-null result updates the avatar and gold and also writes the user
     * info back to the cache.
     */
    override fun onUserInfo(resp: UserInfo?, err: Exception?) {
        if (resp != null) {
            val b = mDataBind
            ImageLoader.loadAvatar(b.vAvatar, resp.avatar)
            b.vMoney.text = resp.gold.toString()
            userStore.setUserInfo(resp)
        }
    }

    /**
     * Turns each OpenLuckHb into one ImageView cell; all cells share the single listener that was
     * passed in.
     */
    private inner class HongBaoAdapter(val mItemList: List<OpenLuckHb>, private val mListener: View.OnClickListener) : RecyclerView.Adapter<HongBaoViewHolder>() {

        override fun getItemCount(): Int {
            return mItemList.size
        }

        override fun onBindViewHolder(holder: HongBaoViewHolder, position: Int) {
            holder.bind(mItemList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HongBaoViewHolder {
            // The item layout's root has to be an ImageView, because of the cast below.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_hong_bao, parent, false)
            view.setOnClickListener(mListener)
            return HongBaoViewHolder(view as ImageView)
        }

        /**
         * Scans linearly by id and stops at the first match; it changes the list item in place, so
         * later rebinds also show that packet as opened.
         */
        fun markOpened(event: HongBaoEvent) {
            var i = 0
            val size = mItemList.size
            while (i < size) {
                val bean = mItemList[i]
                if (bean.id == event.id) {
                    bean.type = 1
                    notifyItemChanged(i)
                    break
                }
                i++
            }
        }

    }

    /**
     * Type 1 shows the opened gift and disables clicks, and any other type shows the normal gift
     * and enables them; both branches set clickability because recycled views keep their earlier
     * state.
     */
    private inner class HongBaoViewHolder internal constructor(private val mView: ImageView) : RecyclerView.ViewHolder(mView) {

        fun bind(hb: OpenLuckHb) {
            // Stores the packet on the view, so code that holds only the view, such as the shared
            // click listener, can read it.
            mView.tag = hb
            if (hb.type == 1) {
                mView.isClickable = false
                mView.setImageResource(R.drawable.chb_gift)
            } else {
                mView.isClickable = true
                mView.setImageResource(R.drawable.chb_gift_normal)
            }
        }
    }
}
