/*
 * Contract for the ads that AdManager.createBannerAd returns; show's codeId defaults to null.
 */
package com.ralreza.adv.hhz.ad

import android.app.Activity
import android.view.ViewGroup

interface BannerAd {
    fun showInContainer(activity: Activity, container: ViewGroup, cb: AdCompletionListener)
    fun show(codeId: String? = null)
    fun destroy()
    fun preload()
}
