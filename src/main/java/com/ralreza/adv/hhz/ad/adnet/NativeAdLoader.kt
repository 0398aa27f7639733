/*
 * Serves native express feed ads from a queue, with an inner renderer shown as a fallback. preload
 * requests three ads, and NativeListener queues them and shows one if a show was waiting. show
 * pops the next ad and renders it, and onRenderSuccess adds its view to the container. Delayed
 * CallbackHandler messages reload when the queue runs dry or a load returns nothing, and exposure
 * or failure is reported through the stored AdCompletionListener. showInContainer must run first
 * so activity, container and callback are set.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.app.Activity
import android.os.Message
import android.view.ViewGroup
import com.ralreza.adv.hhz.ad.AdCompletionListener
import com.ralreza.adv.hhz.ad.FeedAd
import com.ralreza.adv.hhz.ad.ui.InnerAdRenderer
import com.ralreza.adv.hhz.base.CallbackHandler
import com.ralreza.library.utils.Logger
import com.qq.e.ads.nativ.express2.AdEventListener
import com.qq.e.ads.nativ.express2.NativeExpressAD2
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.ads.nativ.express2.VideoOption2
import com.qq.e.comm.util.AdError

class NativeAdLoader(private val hhzAd: InnerAdRenderer) : CallbackHandler.Callback, FeedAd {
    companion object {
        private const val TAG = "AdNetLoader"

        /**
         * Any message received while an activity is attached triggers preload, so the id only
         * serves to schedule reloads.
         */
        private const val MSG_RETRY = 99
    }

    /**
     * Set by showInContainer and cleared by destroy; onMessage reloads only while this is
     * non-null, so retries scheduled before destroy do nothing.
     */
    private var activity: Activity? = null
    private var container: ViewGroup? = null

    private var callback: AdCompletionListener? = null

    //  广告代码位置
    private var codeId: String? = null

    /**
     * The ad being rendered or shown; it is destroyed when the next ad replaces it or on destroy.
     */
    private var currentAd: NativeExpressADData2? = null

    private var waitingShow = false

    /**
     * Guards preload so only one request runs at a time. onLoadSuccess and onNoAD clear it; no
     * other callback resets it.
     */
    private var loading = false

    private val handler: CallbackHandler

    /**
     * Loaded ads not yet shown, consumed first-in first-out by show.
     */
    private var adList: ArrayList<NativeExpressADData2>

    init {
        handler = CallbackHandler()
        adList = arrayListOf()
        handler.setCallback(this)
    }

    /**
     * Releases the inner renderer, the current ad and every queued ad, then drops the activity,
     * container and callback references.
     */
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

    override fun preload() {
        if (loading) return

        loading = true

        val adManage = NativeExpressAD2(activity, codeId, NativeListener())
        // Width is fixed at 306 and height wraps the content; three ads are requested per load,
        // filling the queue.
        adManage.setAdSize(306, ViewGroup.LayoutParams.WRAP_CONTENT)
        adManage.setVideoOption2(
            VideoOption2.Builder()
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build()
        )
        adManage.loadAd(3)
    }

    override fun onMessage(msg: Message) {
        //  重新加载
        if (activity != null) {
            preload()
        }
    }

    /**
     * The inner renderer gets the container first, so the fallback can be shown there before any
     * feed ad loads.
     */
    override fun showInContainer(activity: Activity, container: ViewGroup, callback: AdCompletionListener) {
        hhzAd.showInContainer(activity, container, callback)
        this.activity = activity
        this.container = container
        this.callback = callback
    }

    /**
     * A null codeId sets the placeholder id rather than keeping the previous one.
     */
    override fun show(codeId: String?) {
        this.codeId = codeId ?: "YOUR_NATIVE_EXPRESS_POS_ID"

        Logger.debug(TAG, "%s", "## show flow ad(${this.codeId}), remain ${adList.size}")

        // Example: after a load of three, each show pops one (2, 1, 0 left); the show that empties
        // the queue schedules a reload 1000 ms later.
        if (adList.isNotEmpty()) {
            container?.removeAllViews()
            currentAd?.destroy()
            currentAd = adList.removeFirst()
            // Only rendering starts here; the view is added to the container in onRenderSuccess.
            currentAd?.render()

            if (adList.isEmpty()) {
                //  没有广告了，间隔1秒加载
                handler.sendDelayedMessage(MSG_RETRY, 1000)
            }
        } else {
            // With an empty queue the request is remembered and a load starts, while the inner ad
            // fills the container meanwhile.
            this.waitingShow = true
            preload()

            //  显示内置广告
            hhzAd.show()
        }
    }

    inner class NativeListener : NativeExpressAD2.AdLoadListener, AdEventListener {
        override fun onExposed() {
            // Exposure is the only point that reports success to the callback.
            callback?.onCompleted(true)
        }

        override fun onLoadSuccess(list: List<NativeExpressADData2>?) {
            Logger.debug(TAG, "%s", "## load finish, list size ${list?.size ?: "x"}")

            loading = false
            // An empty or null result retries after 1000 ms without reporting failure.
            if (list.isNullOrEmpty()) {
                //  间隔1秒加载
                handler.sendDelayedMessage(MSG_RETRY, 1000)
            } else {
                for (data in list) {
                    data.setAdEventListener(this)
                    adList.add(data)
                }
                // A waiting show is served at once from the newly filled queue, using the stored
                // code id.
                if (waitingShow) {
                    waitingShow = false
                    show(codeId)
                }
            }
        }

        /**
         * No reload is scheduled on this path; failure is reported and the inner ad is shown
         * instead.
         */
        override fun onNoAD(error: AdError) {
            loading = false
            callback?.onCompleted(false)

            //  显示内置广告
            hhzAd.show()
        }

        override fun onRenderSuccess() {
            val adView = currentAd?.adView
            // The parent check keeps a view that is already attached from being added twice.
            if (adView != null && adView.parent == null) {
                container?.removeAllViews()
                container?.addView(adView)
            }
        }

        override fun onAdClosed() {
        }

        override fun onClick() {
        }

        /**
         * A failed render reports failure and falls back to the inner ad.
         */
        override fun onRenderFail() {
            callback?.onCompleted(false)
            hhzAd.show()
        }
    }
}
