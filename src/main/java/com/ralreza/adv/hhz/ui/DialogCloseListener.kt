/*
 * Click listener that finishes the dialog owned by the given countdown timer.
 */
package com.ralreza.adv.hhz.ui

import android.view.View

class DialogCloseListener(private val activity: RewardCountDownTimer) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dialog.finish()
    }
}
