/*
 * Cancels the given job, if there is one, whenever the view is clicked.
 */
package com.ralreza.adv.hhz.action

import android.view.View
import h.j_2

internal class CancelClickListener(private val job: j_2?) : (View) -> Unit {

    override fun invoke(p1: View) {
        onViewClicked(p1)
    }

    fun onViewClicked(view: View) {
        job?.cancel()
    }

}
