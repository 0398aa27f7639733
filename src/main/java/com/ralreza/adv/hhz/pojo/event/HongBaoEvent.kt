/*
 * Event value with a code and optional type and id, each -1 when omitted.
 */
package com.ralreza.adv.hhz.pojo.event

import android.support.annotation.Keep

@Keep
data class HongBaoEvent(
    val code: Int,
    val type: Int = -1,   //0 定时红包 1是事件红包
    val id: Int = -1
) {

    /**
     * HB and UI_UPDATE both equal 1, so callers must know which field a number came from.
     */
    companion object {
        const val TIME_HB = 0
        const val HB = 1

        const val UI_UPDATE = 1
        const val UI_REWARD = 2
        const val UI_NEXT = 3
    }
}
