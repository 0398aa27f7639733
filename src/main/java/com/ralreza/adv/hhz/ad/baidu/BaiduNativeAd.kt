/*
 * Serves Baidu native feed ads into a container and uses the InnerAdRenderer while nothing is
 * loaded. showInContainer must run first, because it stores the activity, container and callback
 * that preload and renderAd use. show renders a cached NativeResponse when one exists. Otherwise
 * it marks waitingForAd, starts a load and shows the fallback; onNativeLoad then fills the cache
 * and calls show again. Empty loads and an emptied cache schedule another preload through the
 * handler one second later. destroy only stops those scheduled preloads.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.app.Activity
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobad.feeds.BaiduNativeManager
import com.baidu.mobad.feeds.NativeErrorCode
import com.baidu.mobad.feeds.NativeResponse
import com.baidu.mobad.feeds.RequestParameters
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdCompletionListener
import com.ralreza.adv.hhz.ad.BannerAd
import com.ralreza.adv.hhz.ad.ui.InnerAdRenderer
import com.ralreza.adv.hhz.base.CallbackHandler
import com.ralreza.library.utils.ImageLoader
import com.ralreza.library.utils.Logger
import kotlin.a.ma

class BaiduNativeAd(private val hhzAd: InnerAdRenderer) : CallbackHandler.Callback, BannerAd,
    NativeResponse.AdInteractionListener {
    private val handler = CallbackHandler()
    private var callback: AdCompletionListener? = null

    init {
        handler.setCallback(this)
    }

    override fun showInContainer(
        activity: Activity,
        container: ViewGroup,
        callback: AdCompletionListener
    ) {
        // The fallback is placed in the container first, so it stays visible until a native ad
        // replaces it.
        hhzAd.showInContainer(activity, container, callback)
        destroyed = false
        this.activity = activity
        this.container = container
        this.callback = callback
    }

    /**
     * Handler messages only ever request a preload, and after destroy they are dropped.
     */
    override fun onMessage(msg: Message) {
        if (destroyed) {
            return
        }
        preload();
    }

    override fun destroy() {
        destroyed = true
    }

    private var destroyed = false

    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var waitingForAd = false
    private var codeId: String? = null
    private var loading = false
    private var responses = ArrayList<NativeResponse>()

    override fun show(codeId: String?) {
        // The code id falls back to the last one used, then to a fixed string. It is remembered
        // for later preloads.
        val cid = codeId ?: this.codeId ?: "BAIDU_FEED_AD_CODE_ID"
        this.codeId = cid
        Logger.log(TAG, "%s", "## show flow ad($cid), remain " + responses.size)
        if (responses.isNotEmpty()) {
            container?.removeAllViews()
            renderAd(ma.e(responses))
            // When the cache is empty after rendering, a refill is scheduled one second later.
            if (responses.isEmpty()) {
                handler.sendDelayedMessage(MSG_PRELOAD, 1000)
            }
        } else {
            waitingForAd = true
            // waitingForAd makes onNativeLoad call show again once ads arrive.
            preload()
            hhzAd.show()
        }
    }

    /**
     * Fills the inner-ad layout with the title, the description and, when present, the image. It
     * then sends clicks to the response and registers the view with this class as its interaction
     * listener. Success is reported through callback before the view is added.
     */
    private fun renderAd(response: NativeResponse) {
        container?.run {
            removeAllViews()
            val v = LayoutInflater.from(activity).inflate(R.layout.layout_inner_ad, this, false)
            val title = v.findViewById<TextView>(R.id.v_title)
            title.text = response.title
            title.visibility = View.VISIBLE
            val subTitle = v.findViewById<TextView>(R.id.v_sub_title)
            subTitle.text = response.desc
            subTitle.visibility = View.VISIBLE
            if (!response.imageUrl.isNullOrBlank()) {
                ImageLoader.load(v.findViewById<ImageView>(R.id.v_image), response.imageUrl)
            }
            v.setOnClickListener(NativeClickListener(response));
            response.registerViewForInteraction(v, this@BaiduNativeAd);
            callback?.onCompleted(true)
            addView(v)
        }
    }


    override fun preload() {
        // The loading flag prevents overlapping requests. Both load results, success and failure,
        // clear it.
        if (loading) {
            return
        }
        loading = true
        // Uses the activity and codeId stored by showInContainer and show.
        val manager = BaiduNativeManager(activity, codeId, true, 3000);
        manager.setCacheVideoOnlyWifi(true)
        manager.loadFeedAd(
            RequestParameters.Builder().downloadAppConfirmPolicy(1).build(), NativeLoadListener()
        );
    }

    override fun onADExposed() {
    }

    override fun onAdClick() {
    }

    override fun onAdUnionClick() {
    }

    override fun onADStatusChanged() {
    }

    private inner class NativeLoadListener : BaiduNativeManager.NativeLoadListener {
        override fun onLpClosed() {
            // 预留
        }

        override fun onNativeFail(p0: NativeErrorCode?) {
            // 预留
        }

        override fun onLoadFail(p0: String?, p1: String?) {
            Logger.log(TAG, "%s", "## load failed, $p0-$p1");
            // A failed load shows the fallback again, and no retry is scheduled.
            loading = false
            hhzAd.show()
        }

        override fun onVideoDownloadSuccess() {
            // 预留
        }

        override fun onVideoDownloadFailed() {
            // 预留
        }

        override fun onNativeLoad(p0: MutableList<NativeResponse>?) {
            Logger.log(TAG, "%s", "## load finish, list size " + (p0?.size ?: "x"));
            loading = false
            // A null or empty list counts as a miss and is retried after one second.
            if (p0 == null || p0.isEmpty()) {
                handler.sendDelayedMessage(MSG_PRELOAD, 1000)
            } else {
                responses.addAll(p0)
                if (waitingForAd) {
                    waitingForAd = false;
                    show(null)
                }
            }
        }
    }

    companion object {
        const val TAG = "BaiduLoader"
        private const val MSG_PRELOAD = 99
    }
}
