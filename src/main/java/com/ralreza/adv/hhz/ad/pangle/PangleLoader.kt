/*
 * Shows Pangle flow ads, with HhzAd as the fallback. load passes the request to HhzAd and records
 * the activity, container and callback for later use. show takes the oldest ad from the `ads`
 * queue and renders it. When the queue is empty, show sets pendingLoad, starts loadAd and shows
 * HhzAd in the meantime. Loaded ads are appended to the queue and a pending show is replayed.
 * Whenever the queue runs dry or a load returns nothing, a delayed message 99 goes through
 * BaseHandler to onMessage, which reloads. Load errors and render failures report false and fall
 * back to HhzAd. destroy releases every ad and clears the references.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.os.Message
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.OnFlowAdCallback
import com.ralreza.adv.hhz.ad.hhz.HhzAd
import com.ralreza.adv.hhz.base.BaseHandler
import com.ralreza.adv.hhz.compat.LogCompat

class PangleLoader(private val hhzAd: HhzAd) :
    BaseHandler.HandlerCB,
    IAdLoader {
    override fun load(
        activity: AppCompatActivity,
        container: ViewGroup,
        callback: OnFlowAdCallback
    ) {
        // HhzAd gets the request first. The fields are set afterwards so that later Pangle loads
        // can use them.
        hhzAd.load(activity, container, callback)
        this.activity = activity
        this.container = container
        this.hCallback = callback
    }

    private var activity: AppCompatActivity? = null
    private var container: ViewGroup? = null
    private var hCallback: OnFlowAdCallback? = null
    private var codeId: String? = null
    private var ad: TTNativeExpressAd? = null
    private var pendingLoad = false
    private var loading = false
    /**
     * Every message delivered to this callback triggers onMessage, whatever its content.
     */
    private val handler = BaseHandler().apply {
        setCallback(this@PangleLoader)
    }

    override fun show(codeId: String?) {
        // A null id is replaced by a fixed string, which loadAd then uses.
        this.codeId = codeId ?: "YOUR_PANGLE_FLOW_CODE_ID"
        LogCompat.instance.error("PangleLoader", "## show flow ad(${this.codeId}), remain ${ads.size}")
        if (ads.isNotEmpty()) {
            container?.removeAllViews()
            // The ad on screen is destroyed before the next one takes its place. removeFirst gives
            // first-in, first-out order: a load of 3 ads serves three shows, and the third show
            // schedules a reload.
            ad?.destroy()
            ad = ads.removeFirst()
            ad?.render()

            // 缓存的广告已用完，1秒后重新加载
            if (ads.isEmpty()) {
                handler.sendDelayed(99, 1000)
            }
        } else {
            // pendingLoad makes onNativeExpressAdLoad call show again once ads arrive.
            pendingLoad = true
            loadAd()
            hhzAd.show()
        }
    }

    private val ads = ArrayList<TTNativeExpressAd>()

    fun loadAd() {
        // 避免多没有回调时重复load
        if (loading) {
            return
        }

        loading = true

        val option = AdSlot.Builder()
            .setCodeId(codeId) // 广告位id
            .setAdCount(3) // 请求广告数量为1到3条
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(306f, 0f) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(640, 320) //这个参数设置即可，不影响模板广告的size
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(option, AdLisener())
    }

    override fun destroy() {
        hhzAd.destroy()
        ad?.destroy()
        ad = null
        ads.forEach { it.destroy() }
        ads.clear()
        container = null
        activity = null
        hCallback = null
    }

    override fun onMessage(msg: Message) {
        // After destroy the activity is null, so a delayed reload that is still queued does
        // nothing.
        if (activity == null) {
            return
        }
        loadAd()
    }

    inner class AdLisener : TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onError(code: Int, msg: String) {
            // Clearing loading lets a later show retry. pendingLoad stays set.
            loading = false
            hCallback?.onResult(false)
            hhzAd.show()
        }
        override fun onAdShow(view: View?, type: Int) {
            // Success is reported when the ad is shown, not when it loads.
            hCallback?.onResult(true)
        }
        override fun onAdClicked(view: View?, type: Int) {}
        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            // The view is added only if it is not already attached. Index 0 places it before any
            // other children.
            if (view.parent == null) {
                container?.addView(view, 0)
            }
        }

        override fun onRenderFail(view: View?, msg: String?, type: Int) {
            hCallback?.onResult(false)
            hhzAd.show()
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            LogCompat.instance.error("PangleLoader", "## load finish, list size ${ads?.size ?: "x"}")
            loading = false
            if (ads.isNullOrEmpty()) {
                // An empty result schedules a retry after 1000 ms.
                handler.sendDelayed(99, 1000)
                return
            } else {
                for (ttad in ads) {
                    // Each queued ad reports its render and show events to this listener.
                    ttad.setExpressInteractionListener(this)
                    this@PangleLoader.ads.add(ttad)
                }
                if (pendingLoad) {
                    pendingLoad = false
                    show(this@PangleLoader.codeId)
                }
            }
        }
    }
}
