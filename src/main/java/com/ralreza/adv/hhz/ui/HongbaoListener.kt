/*
 * HongbaoModel calls these with a value and a null error on success, or with a null value and the
 * error on failure.
 */
package com.ralreza.adv.hhz.ui

import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse
import com.ralreza.adv.hhz.pojo.UserInfo

interface HongbaoListener {
    fun onUserInfo(userInfo: UserInfo?, error: Exception?)

    fun onLuckHbs(response: OpenLuckHbResponse?, error: Exception?)
}
