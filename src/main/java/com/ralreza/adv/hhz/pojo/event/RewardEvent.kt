/*
 * Immutable event pairing an Int code with optional extra text.
 */
package com.ralreza.adv.hhz.pojo.event

import android.support.annotation.Keep

@Keep
data class RewardEvent(
    val code: Int,
    val extra : String?
 )
