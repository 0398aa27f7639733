/*
 * Wraps a BaseResp in an Exception so a failed response can be thrown with its code and message.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class RespFailure(private val resp: BaseResp<*>) : Exception() {
    val code: Int
        get() {
            return resp.code
        }

    val msg: String?
        get() {
            return resp.message
        }

    /**
     * Overrides the data-class toString so the wrapped resp itself is not printed.
     */
    override fun toString(): String {
        return "NetworkRespFailure(msg=$msg, code=$code)"
    }
}
