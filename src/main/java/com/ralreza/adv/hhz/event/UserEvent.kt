/*
 * Immutable event value holding one of the type constants below, with user info null by default.
 */
package com.ralreza.adv.hhz.event

import androidx.annotation.Keep
import com.ralreza.adv.hhz.pojo.UserInfo

@Keep
data class UserEvent(val type: Int, val userInfo: UserInfo? = null) {
    companion object {
        const val LOGIN = 1 // 登录
        const val TIMEOUT = 2 // 超时
        const val UPDATE = 3 // 用户信息更新
    }
}
