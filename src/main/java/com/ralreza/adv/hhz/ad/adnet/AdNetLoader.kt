package com.ralreza.adv.hhz.ad.adnet

import android.os.Message
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.OnFlowAdCallback
import com.ralreza.adv.hhz.ad.hhz.HhzAd
import com.ralreza.adv.hhz.base.BaseHandler
import com.ralreza.adv.hhz.compat.LogCompat
import com.qq.e.ads.nativ.express2.AdEventListener
import com.qq.e.ads.nativ.express2.NativeExpressAD2
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.ads.nativ.express2.VideoOption2
import com.qq.e.comm.util.AdError

/**
 * Keeps a queue of fetched feed ads. Each show renders the next queued ad into the container
 * and refills the queue when it runs dry. hhzAd is loaded, destroyed and shown alongside.
 */
class AdNetLoader(private val hhzAd: HhzAd) : IAdLoader, BaseHandler.HandlerCB {
    private var activity: AppCompatActivity? = null
    private var codeId: String? = null
    private var container: ViewGroup? = null
    private var callback: OnFlowAdCallback? = null

    private var adList: ArrayList<NativeExpressADData2> = arrayListOf()
    private var currentAd: NativeExpressADData2? = null

    private val handler = BaseHandler()
    private var loading = false
    private var loadPending: Boolean = false

    init {
        handler.setCallback(this)
    }

    /**
     * Any handler message, whatever its what, triggers a refill while an activity is attached.
     */
    override fun onMessage(msg: Message) {
        if (activity != null) {
            loadAds()
        }
    }

    override fun load(activity: AppCompatActivity, container: ViewGroup, callback: OnFlowAdCallback) {
        hhzAd.load(activity, container, callback)
        this.activity = activity
        this.container = container
        this.callback = callback
    }

    override fun destroy() {
        hhzAd.destroy()
        currentAd?.destroy()
        currentAd = null
        adList.forEach { it.destroy() }
        adList.clear()
        container = null
        activity = null
        callback = null
    }

    override fun show(codeId: String?) {
        // A null argument resets the id to the fallback string instead of keeping the previous
        // one.
        this.codeId = codeId ?: "YOUR_FLOW_PLACEMENT_ID"
        LogCompat.instance.error("AdNetLoader", "## show flow ad(${this.codeId}), remain ${adList.size}")
        if (adList.isNotEmpty()) {
            // The previous ad's view is removed and the ad destroyed before the next one renders.
            // The new view is attached in onRenderSuccess.
            container?.removeAllViews()
            currentAd?.destroy()
            currentAd = adList.removeFirst()
            currentAd?.render()

            // Queue drained: schedule a refill
            if (adList.isEmpty()) {
                handler.sendDelayed(99, 1000)
            }
        } else {
            // loadPending makes onLoadSuccess call show again, so the first batch is shown as
            // soon as it arrives.
            loadPending = true
            loadAds()
            hhzAd.show(null)
        }
    }

    fun loadAds() {
        // Keeps at most one request in flight. The flag is cleared in onNoAD and onLoadSuccess.
        if (loading) {
            return
        }
        loading = true
        val ad = NativeExpressAD2(activity, codeId, AdListener())
        ad.setAdSize(306, ViewGroup.LayoutParams.WRAP_CONTENT)
        ad.setVideoOption2(VideoOption2.Builder()
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build())
        // Asks for up to 3 ads. A full batch serves three show calls, and the third one drains
        // the queue and schedules a refill.
        ad.loadAd(3)
    }

    inner class AdListener : NativeExpressAD2.AdLoadListener, AdEventListener {
        /**
         * loadPending is left set here, so the next successful batch still shows an ad.
         */
        override fun onNoAD(err: AdError) {
            loading = false
            callback?.onResult(false)
            hhzAd.show(null)
        }

        override fun onLoadSuccess(list: MutableList<NativeExpressADData2>?) {
            LogCompat.instance.error("AdNetLoader", "## load finish, list size ${list?.size ?: "x"}")
            loading = false
            // An empty result is retried after 1 s instead of being reported as a failure.
            if (list.isNullOrEmpty()) {
                handler.sendDelayed(99, 1000)
            } else {
                list.forEach { item ->
                    item.setAdEventListener(this)
                    adList.add(item)
                }
                if (loadPending) {
                    loadPending = false
                    show(codeId)
                }
            }
        }

        override fun onExposed() {
            // Success is reported on exposure, not on load.
            callback?.onResult(true)
        }

        override fun onClick() {
        }

        override fun onAdClosed() {
        }

        override fun onRenderSuccess() {
            val view = currentAd?.adView
            // Only currentAd's view is attached, and only when it has no parent, so a repeated
            // render callback cannot add it twice.
            if (view != null && view.parent == null) {
                container?.removeAllViews()
                container?.addView(view)
            }
        }

        override fun onRenderFail() {
            callback?.onResult(false)
            hhzAd.show(null)
        }
    }

}
