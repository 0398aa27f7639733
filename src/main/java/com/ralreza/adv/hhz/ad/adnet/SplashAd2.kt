/*
 * Fetches a splash ad straight into a given container and forwards its outcome to an
 * AdClickListener. Both dismissal and a failed load call onClosed, so the caller continues the
 * same way in either case. Clicks are forwarded, and the other events are ignored.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.app.Activity
import android.view.ViewGroup
import com.ralreza.adv.hhz.ad.AdClickListener
import com.ralreza.adv.hhz.ad.AdLoader
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAd2(
    private val activity: Activity, private val container: ViewGroup,
    private val codeId: String,
    private val extra: String?,
    private val callback: AdClickListener
) : AdLoader, SplashADListener {

    /**
     * Only clears the container's views; the splash object from load is not kept.
     */
    override fun destroy() {
        container.removeAllViews()
    }

    /**
     * Every call builds a new splash object and starts its fetch and show.
     */
    override fun load() {
        SplashAD(activity, codeId, this, 0).fetchAndShowIn(container)
    }

    override fun onADPresent() {
    }

    override fun onADDismissed() {
        callback.onClosed()
    }

    /**
     * A failed load is reported as a close, so the caller is not left waiting on a splash that
     * never appears.
     */
    override fun onNoAD(error: AdError) {
        callback.onClosed()
    }

    override fun onADClicked() {
        callback.onClicked()
    }

    override fun onADExposure() {
    }

    override fun onADTick(millisUntilFinished: Long) {
    }

    override fun onADLoaded(expireTimestamp: Long) {
    }
}
