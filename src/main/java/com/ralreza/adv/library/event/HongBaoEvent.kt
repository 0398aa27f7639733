/*
 * Event payload of a code, type and id, where -1 means no type or id was given.
 */
package com.ralreza.adv.library.event

class HongBaoEvent(val code: Int, val type: Int = -1, val id: Int = -1) {
    companion object {
        const val TIME_HB = 0//定时红包
        const val HB = 1    //红包
        /**
         * Same value as HB.
         */
        const val UI_UPDATE = 1
        const val UI_REWARD = 2
    }
}
