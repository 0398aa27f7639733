/*
 * Login parameters tagged by an integer type, with every token and id field defaulting to null.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class AuthParams(
        val type: Int,
        val accessToken: String? = null,
        val openId: String? = null,
        val unionId: String? = null,
        val userId: String? = null,
        val data: String? = null
) {
    /**
     * Code values for the type field.
     */
    companion object {
        const val TYPE_WECHAT = 1
        const val TYPE_TAOBAO = 3
    }
}
