/*
 * Detaches the dialog's pre-draw listener from the ad layout, then triggers the dialog's ad load.
 */
package com.ralreza.adv.hhz.ui

class PreDrawCleanupRunnable(private val dialog: HbDialog1) : Runnable {

    override fun run() {
        val b = dialog.mDataBind
        b.layoutAd.viewTreeObserver.removeOnPreDrawListener(dialog)
        dialog.loadAd()
    }
}
