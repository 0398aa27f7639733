/*
 * Wraps a failed BaseResp as an exception; its message is resp.message, or a text with the code
 * when that is null.
 */
package com.ralreza.adv.hhz.net

import android.support.annotation.Keep
import com.ralreza.adv.hhz.pojo.BaseResp

@Keep
data class RespFailure(private val resp: BaseResp<*>) : Exception(resp.message ?: "请求错误 ${resp.code}") {
    val code: Int
        get() = resp.code
    val msg: String?
        get() = resp.message

    override fun toString(): String {
        return "NetworkRespFailure(msg=$msg, code=$code)"
    }
}
