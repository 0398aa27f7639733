/*
 * Event pairing an Int type with optional userInfo, null when omitted; companion lists three type
 * values.
 */
package com.ralreza.adv.hhz.pojo.event

import android.support.annotation.Keep
import com.ralreza.adv.hhz.pojo.UserInfo

@Keep
data class UserEvent(val type: Int, val userInfo: UserInfo? = null) {
    companion object {
        const val LOGIN = 1
        const val TIMEOUT = 2
        const val UPDATE = 3
    }
}
