/*
 * Declares a reward ad with a preload step and a show call taking an activity, extra text and
 * optional action.
 */
package com.ralreza.adv.hhz.ad

import androidx.appcompat.app.AppCompatActivity
import com.ralreza.adv.hhz.pojo.ActionBean

interface IRewardAd {
    fun preload(slot: String? = null)

    fun showAd(activity: AppCompatActivity, extra: String?, action: ActionBean?)
}
