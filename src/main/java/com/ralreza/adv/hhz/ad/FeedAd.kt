/*
 * Contract for the ads that AdManager.createFeedAd returns: shown inside a container, then
 * destroyed.
 */
package com.ralreza.adv.hhz.ad

import android.app.Activity
import android.view.ViewGroup

interface FeedAd {
    fun showInContainer(activity: Activity, container: ViewGroup)
    fun destroy()
}
