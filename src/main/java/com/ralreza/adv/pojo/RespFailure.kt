/*
 * Exception carrying a failed BaseResp, with code and msg delegating to it.
 */
package com.ralreza.adv.pojo

/**
 * 包装失败响应的异常
 */
class RespFailure(
    private val resp: BaseResp<*>
) : Exception() {

    /**
     * Read from resp on each access and never cached.
     */
    val code: Int
        get() = resp.code

    val msg: String?
        get() = resp.message

    override fun toString(): String {
        return "NetworkRespFailure(msg=$msg, code=$code)"
    }
}
