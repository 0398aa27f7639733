/*
 * A single callback that reports whether an ad finished; BannerAd.showInContainer receives one.
 */
package com.ralreza.adv.hhz.ad

interface AdCompletionListener {
    fun onCompleted(completed: Boolean)
}
