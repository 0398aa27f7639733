/*
 * Single-method callback that IAdLoader.load receives to report a success flag.
 */
package com.ralreza.adv.hhz.ad

interface OnFlowAdCallback {
    fun onResult(success: Boolean)
}
