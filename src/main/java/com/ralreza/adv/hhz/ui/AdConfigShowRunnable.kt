/*
 * Shows a feed ad built from a fetched config inside the activity's ad layout, on the UI thread.
 */
package com.ralreza.adv.hhz.ui

import com.ralreza.adv.hhz.pojo.AdConfigResponse

internal class AdConfigShowRunnable(
    private val holder: AdConfigCallback,
    private val response: AdConfigResponse?) : Runnable {
    public override fun run() {
        // The activity may be destroyed by the time this runs, so stop before touching its views
        // or ad manager.
        if (holder.activity.isDestroyed()) return

        val config = response
        if (config == null) return

        val activity = holder.activity
        val adManager = activity.getAdManager()
        val feedAd = adManager.createFeedAd(response)
        val params = activity.mDataBind.layoutAd
        feedAd.showInContainer(activity, params)
    }

}
