/*
 * Unregisters the dialog as a pre-draw listener on its ad layout, so this runs once, then shows
 * the dialog's ad.
 */
package com.ralreza.adv.hhz.ui

import android.widget.FrameLayout

internal class AdLayoutRunnable(private val dialog: HbDialog2) : Runnable {
    override fun run() {
        val dataBind = dialog.mDataBind
        val feedParams: FrameLayout = dataBind.layoutAd
        feedParams.viewTreeObserver.removeOnPreDrawListener(dialog)
        dialog.showAd()
    }
}
