/*
 * Connects the bridge host's window actions to the activity: closing or going back finishes it.
 */
package com.ralreza.adv.hhz.web

import android.app.Activity
import com.lambda.library.jsbridgex.LWebViewHost
import com.ralreza.adv.hhz.compat.RouteCompat

class HhzBridgeClient(private val activity: Activity) : LWebViewHost() {

    /**
     * Returns true after finishing the activity.
     */
    fun onWindowClose(): Boolean {
        activity.finish()
        return true
    }

    override fun onNavigateBack(code: Int) {
        activity.finish()
    }

    /**
     * Opens the target url through RouteCompat.openWeb rather than inside this WebView.
     */
    override fun onNavigateTo(url: String, config: String?) {
        RouteCompat.openWeb(activity, url)
    }
}
