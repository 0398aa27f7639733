/*
 * Each click either closes the dialog and increments the shared HbDialog1.sCounter, or, once that
 * counter equals a positive triggerRewardWhenCloseTimes, resets it and routes the timer's action.
 */
package com.ralreza.adv.hhz.ui

import android.view.View
import com.ralreza.adv.hhz.base.route

class DoubleRewardClickListener(private val activity: RewardCountDownTimer) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.dialog.triggerRewardWhenCloseTimes > 0 && HbDialog1.sCounter == activity.dialog.triggerRewardWhenCloseTimes) {
            HbDialog1.sCounter = 0
            route(activity.bean)
        } else {
            HbDialog1.sCounter++
            activity.dialog.finish()
        }
    }
}
