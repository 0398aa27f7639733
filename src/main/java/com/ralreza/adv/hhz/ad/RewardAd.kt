/*
 * Reward ad contract: AdManager.configure preloads by code id, and showReward passes the activity,
 * extra and completion ActionBean.
 */
package com.ralreza.adv.hhz.ad

import android.app.Activity
import com.ralreza.adv.hhz.pojo.ActionBean

interface RewardAd {
    fun show(activity: Activity, extra: String?, actionBean: ActionBean?)
    fun preload(codeId: String? = null)
}
