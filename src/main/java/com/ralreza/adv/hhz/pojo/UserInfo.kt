/*
 * Mutable user record with uid, nickname, avatar, balance as text, and gold count.
 */
package com.ralreza.adv.hhz.pojo

data class UserInfo(
        var uid: Int,
        var nickname: String?,
        var avatar: String?,
        var balance: String?,
        var gold: Int
)
