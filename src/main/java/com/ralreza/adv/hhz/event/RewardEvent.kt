/*
 * Immutable event value pairing an integer code with an optional, nullable string extra.
 */
package com.ralreza.adv.hhz.event

import androidx.annotation.Keep

@Keep
data class RewardEvent(val code: Int, val extra: String?)
