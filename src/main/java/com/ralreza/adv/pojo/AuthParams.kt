/*
 * Only type is required; the token and id strings default to null.
 */
package com.ralreza.adv.pojo

class AuthParams(
        val type: Int,
        val accessToken: String? = null,
        val openId: String? = null,
        val unionId: String? = null,
        val userId: String? = null,
        val data: String? = null
){
    companion object {
        /**
         * These are the type codes, but the constructor accepts any Int.
         */
        const val TYPE_WECHAT = 1
        const val TYPE_TAOBAO = 3
    }
}
