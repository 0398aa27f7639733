/*
 * Requests one express interstitial ad from the Pangle SDK and shows it once it has rendered, with
 * the loader acting as both the load listener and the ad's interaction listener. Control runs from
 * load to onNativeExpressAdLoad, which keeps the first ad and renders it, then to onRenderSuccess,
 * which shows it if the activity is still reachable, and finally to onAdDismiss, which destroys
 * it. Load and render failures are only logged. load must be called first, because it sets the
 * lateinit activity reference.
 */
package com.ralreza.adv.hhz.route

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralreza.adv.library.compat.LogCompat
import java.lang.ref.WeakReference

private class PangleInterstitialLoader : TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {

    private lateinit var mActivityRef: WeakReference<Activity>
    private lateinit var mAd: TTNativeExpressAd

    fun load(activity: Activity, codeId: String?) {
        mActivityRef = WeakReference(activity)
        // Asks for exactly one ad with deep links enabled, passing an express view size of 320 by
        // 640 and an image size of 640 by 320.
        val slot = AdSlot.Builder().setCodeId(codeId ?: "YOUR_PANGLE_INTERSTITIAL_ID")
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(320f, 640f)
            .setImageAcceptedSize(640, 320)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(slot, this)
    }

    override fun onError(code: Int, msg: String) {
        LogCompat.f("pangle", "Interstitial ($msg - $code)")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // A null or empty list ends the flow silently: nothing is rendered or shown, and mAd stays
        // unassigned.
        if (ads.isNullOrEmpty()) {
            return
        }
        // Only the first ad is used, which matches the count of one requested in the slot.
        this.mAd = ads[0]
        // The listener is set before render() so that the render and dismiss callbacks reach this
        // object.
        mAd.setExpressInteractionListener(this)
        mAd.render()
    }

    override fun onAdClicked(view: View?, type: Int) {

    }

    override fun onAdShow(view: View?, type: Int) {

    }

    override fun onAdDismiss() {
        mAd.destroy()
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        LogCompat.f("pangle", "Interstitial ($msg - $code)")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // Showing waits for a successful render, and is skipped if the activity has already been
        // collected.
        val activity = mActivityRef.get()
        if (activity != null) {
            mAd.showInteractionExpressAd(activity)
        }
    }
}
