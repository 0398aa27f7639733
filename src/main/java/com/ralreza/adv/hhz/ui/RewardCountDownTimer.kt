/*
 * Drives the HbDialog1 close button through a countdown. On each tick it may route the reward
 * action at autoRewardSecond, shows a doubling prompt while more than 15 seconds remain, and
 * switches to a claim-and-next button at 15. On finish it shows the response's tips, or a give-up
 * label, and closes the dialog.
 */
package com.ralreza.adv.hhz.ui

import com.ralreza.adv.hhz.base.CountDownTimer
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.OpenResponse

class RewardCountDownTimer(val dialog: HbDialog1, val bean: ActionBean, val response: OpenResponse, countDownInterval: Long, millisInFuture: Long) : CountDownTimer(countDownInterval, millisInFuture) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 15999 ms counts as second 15.
        val sec = (millisUntilFinished / 1000L).toInt()

        // The auto reward at autoRewardSecond does not stop the 15-second switch in the same tick.
        if (dialog.autoRewardSecond > 0 && sec == dialog.autoRewardSecond) {
            route(bean)
        }
        if (sec == 15) {
            dialog.mDataBind.btnClose.text = "领取奖励，拆下一个红包"
            dialog.mDataBind.btnClose.setOnClickListener(DoubleRewardClickListener(this))
        } else if (sec > 15) {
            dialog.mDataBind.btnClose.text = "恭喜获得翻倍奖励点击领取（" + sec + "）"
        }

    }

    override fun onFinish() {
        if (dialog.isFinishing) return
        dialog.mDataBind.btnClose.text = response.tips ?: "放弃翻倍"
        dialog.mDataBind.btnClose.setOnClickListener(DialogCloseListener(this))
    }
}
