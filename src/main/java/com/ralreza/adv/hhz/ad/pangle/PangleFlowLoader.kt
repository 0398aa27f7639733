/*
 * Keeps a local queue of native express feed ads and shows them one at a time in a container.
 * Whenever no ad is ready or an ad fails, it falls back to hhzAd's renderer. showInContainer must
 * run first, because it gives hhzAd the same activity, container and listener and stores them for
 * later preload and render calls. preload asks for three ads, and the loading flag allows only one
 * request at a time. The listener appends the results to adList and calls show again if a show was
 * waiting, while an empty result or an emptied queue schedules a reload through the handler.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.app.Activity
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralreza.adv.hhz.ad.BannerAd
import com.ralreza.adv.hhz.ad.AdCompletionListener
import com.ralreza.adv.hhz.ad.ui.InnerAdRenderer
import com.ralreza.adv.hhz.base.CallbackHandler
import com.ralreza.library.utils.Logger
import kotlin.a.ma

class PangleFlowLoader(private val hhzAd: InnerAdRenderer) : CallbackHandler.Callback, BannerAd {

    companion object {
        private const val TAG = "PangleLoader"
        /**
         * This message code is used for every delayed reload; onMessage ignores the code, so any
         * message leads to preload.
         */
        private const val RETRY_DELAY_WHAT = 99
    }

    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var callback: AdCompletionListener? = null

    private var codeId: String? = null

    private var expressAd: TTNativeExpressAd? = null
    /**
     * Set by show when the queue is empty, so the next successful load calls show straight away.
     */
    private var showPending = false

    /**
     * Blocks overlapping requests; both onError and onNativeExpressAdLoad clear it so that later
     * preloads can run.
     */
    private var loading = false
    private val handler = CallbackHandler()

    init {
        handler.callback = this
    }

    override fun destroy() {
        hhzAd.destroy()

        expressAd?.destroy()
        expressAd = null
        adList.forEach { it.destroy() }
        adList.clear()

        container = null
        activity = null
        callback = null
    }

    override fun preload() {
        if (loading) return

        loading = true

        val slot = AdSlot.Builder().setCodeId(this.codeId).setAdCount(3).setSupportDeepLink(true).setExpressViewAcceptedSize(306f, 0f).setImageAcceptedSize(640, 320).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, FlowAdListener())
    }

    override fun onMessage(msg: Message) {
        // destroy clears activity, so a retry that is still pending after destroy does nothing and
        // the reload loop stops.
        if (activity == null) return
        preload()
    }

    private var adList: ArrayList<TTNativeExpressAd> = ArrayList()

    inner class FlowAdListener : TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onError(code: Int, msg: String) {
            loading = false
            // A load error reports failure and lets hhzAd show in place of the feed ad; no retry
            // is scheduled on this path.
            callback?.onCompleted(false)
            hhzAd.show()
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
            Logger.log(TAG, "%s", "## load finish, list size ${ads?.size ?: "x"}")

            loading = false
            if (ads == null || ads.isEmpty()) {
                handler.sendDelayedMessage(RETRY_DELAY_WHAT, 1000L)
            } else {
                ads.forEach {
                    it.setExpressInteractionListener(this)
                    adList.add(it)
                }

                if (showPending) {
                    showPending = false
                    this@PangleFlowLoader.show(this@PangleFlowLoader.codeId)
                }
            }
        }

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            // A View can have only one parent, and addView throws for a view that already has one,
            // so a view that is already attached is not added again.
            if (view.parent == null) {
                container?.addView(view, 0)
            }
        }

        override fun onAdClicked(p0: View?, p1: Int) {
        }

        override fun onAdShow(p0: View?, p1: Int) {
            callback?.onCompleted(true)
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            callback?.onCompleted(false)
            hhzAd.show()
        }
    }

    override fun showInContainer(activity: Activity, container: ViewGroup, cb: AdCompletionListener) {
        this.hhzAd.showInContainer(activity, container, cb)
        this.activity = activity
        this.container = container
        this.callback = cb
    }

    override fun show(codeId: String?) {
        // A null id falls back to a fixed default, and preload reads the stored value for the next
        // request.
        this.codeId = codeId ?: "YOUR_FEED_CODE_ID"
        Logger.log(TAG, "%s", "## show flow ad(${this.codeId}), remain ${adList.size}")

        if (adList.isNotEmpty()) {
            // Clears the shown view and the previous ad before the next cached ad is rendered; its
            // view arrives later through onRenderSuccess.
            container?.removeAllViews()
            expressAd?.destroy()

            expressAd = ma.e(adList)
            expressAd?.render()


            // refill the queue once the last cached ad is taken
            if (adList.isEmpty()) {
                handler.sendDelayedMessage(RETRY_DELAY_WHAT, 1000L)
            }
        } else {
            // With nothing cached, it marks the show as pending and starts a load, which is
            // ignored if one is already running, while hhzAd shows meanwhile.
            this.showPending = true
            preload()
            hhzAd.show()
        }
    }
}
