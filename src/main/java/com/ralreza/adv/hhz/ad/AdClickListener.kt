/*
 * Callbacks an ad uses to report that it was closed or clicked.
 */
package com.ralreza.adv.hhz.ad

interface AdClickListener {
    fun onClosed()
    fun onClicked()
}
