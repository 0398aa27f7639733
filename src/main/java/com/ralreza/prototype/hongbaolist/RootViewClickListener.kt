package com.ralreza.prototype.hongbaolist

import android.view.View

/**
 * A tap on the dialog's body goes to its click handler: it starts a pending share, and is taken
 * by the body (not passed through) otherwise.
 */
internal class RootViewClickListener(private val dialog: ResultDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.onClick(v)
    }
}
