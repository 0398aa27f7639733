/*
 * Immutable event value carrying a code, with type and id defaulting to -1 when omitted.
 */
package com.ralreza.adv.hhz.event

import androidx.annotation.Keep

@Keep
data class HongBaoEvent(val code: Int, val type: Int = -1, val id: Int = -1) {
    companion object {

        const val TIME_HB = 0
        const val HB = 1
        const val UI_UPDATE = 1

        const val UI_REWARD = 2
        const val UI_NEXT = 3
    }
}
