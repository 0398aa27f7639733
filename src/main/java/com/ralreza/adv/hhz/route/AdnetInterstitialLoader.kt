/*
 * Loads an interstitial ad through UnifiedInterstitialAD and shows it as soon as it arrives, with
 * the loader itself registered as the ad's listener. load keeps a weak reference to the activity
 * and starts the request, onADReceive shows the ad, and onADClosed destroys it. load must run
 * before any callback, because both fields are lateinit and are set only there.
 */
package com.ralreza.adv.hhz.route

import android.app.Activity
import com.ralreza.adv.library.compat.LogCompat
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference

private class AdnetInterstitialLoader : UnifiedInterstitialADListener {

    private lateinit var mActivityRef: WeakReference<Activity>
    private lateinit var mInterstitial: UnifiedInterstitialAD

    fun load(activity: Activity, codeId: String?) {
        mActivityRef = WeakReference(activity)
        // A null codeId falls back to a fixed id, so a request is always made.
        mInterstitial = UnifiedInterstitialAD(activity, codeId ?: "YOUR_ADNET_INTERSTITIAL_ID", this)
        mInterstitial.loadAD()
    }

    override fun onADReceive() {
        // The weak reference lets a finished activity be collected; if it is gone by the time the
        // ad arrives, the ad is simply not shown.
        val activity = mActivityRef.get()
        if (activity != null) {
            mInterstitial.show(activity)
        }
    }

    override fun onNoAD(err: AdError) {
        LogCompat.f("adnet", "Interstitial (${err.errorMsg} - ${err.errorCode})")
    }

    override fun onADClosed() {
        mInterstitial.destroy()
    }



    override fun onVideoCached() {

    }

    override fun onADLeftApplication() {

    }

    override fun onADOpened() {

    }

    override fun onADExposure() {

    }

    override fun onADClicked() {

    }
}
