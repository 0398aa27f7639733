/*
 * Data-class event pairing an integer type with optional user info, which is null by default.
 */
package com.ralreza.adv.library.event

import com.ralreza.adv.pojo.UserInfo

data class UserEvent(val type: Int, val userInfo: UserInfo? = null) {
    companion object {
        const val LOGIN = 1
        const val LOGOUT = 2
        const val UPDATE = 3
        const val BIND = 4
    }
}
