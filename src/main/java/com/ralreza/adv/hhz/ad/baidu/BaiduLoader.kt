/*
 * Native feed ads arrive in batches into responses, and each show() takes one out and inflates it
 * into the container stored by load(). BaseHandler message 99 drives reloading: it is sent one
 * second after the queue runs out or a load returns no ads, and onMessage then calls loadFeed
 * unless destroy() has run. loading allows only one request at a time, and showWhenLoaded carries
 * a show() made with an empty queue over to onNativeLoad. hhzAd gets the same load and destroy
 * calls, and it is shown while a Baidu request is pending or after one fails.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobad.feeds.BaiduNativeManager
import com.baidu.mobad.feeds.NativeErrorCode
import com.baidu.mobad.feeds.NativeResponse
import com.baidu.mobad.feeds.RequestParameters
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.OnFlowAdCallback
import com.ralreza.adv.hhz.ad.hhz.HhzAd
import com.ralreza.adv.hhz.base.BaseHandler
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.ui.widget.HTextView

/**
 * Shows native feed ads from a queue of loaded responses; when the queue is empty it requests more
 * and asks hhzAd to show meanwhile.
 */
class BaiduLoader(private val hhzAd: HhzAd) : BaseHandler.HandlerCB, IAdLoader, NativeResponse.AdInteractionListener {

    private var activity: AppCompatActivity? = null
    private var container: ViewGroup? = null
    private var callback: OnFlowAdCallback? = null
    private var codeId: String? = null

    private var showWhenLoaded = false
    private var destroyed = false

    private var loading = false
    private val handler = BaseHandler()
    private val responses = ArrayList<NativeResponse>()

    init {
        handler.setCallback(this)
    }

    /**
     * load() must come before show(), because show() and loadFeed() read the activity, container
     * and callback stored here; it also clears destroyed so handler messages can reload again.
     */
    override fun load(activity: AppCompatActivity, container: ViewGroup, cb: OnFlowAdCallback) {
        hhzAd.load(activity, container, cb)
        destroyed = false
        this.activity = activity
        this.container = container
        this.callback = cb
    }

    override fun show(codeId: String?) {
        // The id is taken from the argument first, then the previous id, then the fixed default
        // string, so show(null) from onNativeLoad keeps the current slot.
        this.codeId = codeId ?: this.codeId ?: "YOUR_BAIDU_FEED_AD_ID"
        LogCompat.error("BaiduLoader", "## show flow ad(${this.codeId}), remain ${responses.size}")
        if (responses.isNotEmpty()) {
            container?.removeAllViews()
            // removeFirst takes the oldest response, so ads show in load order and each response
            // is used only once.
            val resp = responses.removeFirst()
            val container = container
            if (container != null) {
                container.removeAllViews()
                // With attachToRoot false the container only supplies layout params; the view is
                // attached by addView below.
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_inner_ad, this.container, false)
                view.findViewById<HTextView>(R.id.v_title).apply {
                    text = resp.title
                    visibility = View.VISIBLE
                }
                view.findViewById<HTextView>(R.id.v_sub_title).apply {
                    text = resp.desc
                    visibility = View.VISIBLE
                }
                val imageUrl = resp.imageUrl
                // The image is loaded only for a non-blank URL; otherwise v_image keeps its layout
                // default.
                if (!imageUrl.isNullOrBlank()) {
                    val iv = view.findViewById<ImageView>(R.id.v_image)
                    PicassoCompat.load(iv, resp.imageUrl)
                }
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        resp.handleClick(v)
                    }
                })
                // Passing this routes the response's exposure and click callbacks to the empty
                // overrides below.
                resp.registerViewForInteraction(view, this)
                callback?.onResult(true)
                container.addView(view)
            }

            // Taking the last queued ad schedules a refill one second later through message 99
            // instead of loading at once.
            if (responses.isEmpty()) {
                handler.sendDelayed(99, 1000L)
            }
        } else {
            // onNativeLoad checks this flag and calls show(null) once ads arrive.
            showWhenLoaded = true
            loadFeed()
            // hhzAd is shown while the request runs; if ads arrive, show(null) clears the
            // container and puts the feed view in.
            hhzAd.show()
        }
    }

    fun loadFeed() {
        // The flag is reset only in onNativeLoad and onLoadFail, so a call made while a request is
        // in flight is dropped.
        if (loading) {
            return
        }
        loading = true
        val loadListener = BaiduNativeManager(activity, codeId, true, 3000)
        loadListener.setCacheVideoOnlyWifi(true)
        loadListener.loadFeedAd(RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build(), Callback())
    }

    override fun onAdUnionClick() {
    }

    override fun onAdClick() {
    }

    override fun onADExposed() {
    }

    override fun onADStatusChanged() {
    }

    override fun destroy() {
        hhzAd.destroy()
        // destroyed makes a pending message 99 do nothing when it fires.
        destroyed = true
        showWhenLoaded = false
        responses.clear()
        activity = null
        container = null
        callback = null
    }

    private inner class Callback : BaiduNativeManager.NativeLoadListener {

        override fun onNativeFail(errorCode: NativeErrorCode?) {
        }

        override fun onVideoDownloadFailed() {
        }

        override fun onLpClosed() {
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onNativeLoad(adList: List<NativeResponse>?) {
            LogCompat.error("BaiduLoader", "## load finish, list size ${adList?.size ?: "x"}")
            loading = false
            // A null or empty list counts as no ads and retries after one second; showWhenLoaded
            // stays set, so a later non-empty load still shows.
            if (adList == null || adList.isEmpty()) {
                handler.sendDelayed(99, 1000L)
            } else {
                responses += adList
                if (showWhenLoaded) {
                    showWhenLoaded = false
                    show(null)
                }
            }
        }

        override fun onLoadFail(msg: String?, code: String?) {
            LogCompat.error("BaiduLoader", "## load failed, $msg-$code")
            loading = false
            // No retry is scheduled on failure; only hhzAd is asked to show.
            hhzAd.show()
        }
    }

    /**
     * Every message reloads, whatever its what value.
     */
    override fun onMessage(msg: Message) {
        if (!destroyed) {
            loadFeed()
        }
    }
}
