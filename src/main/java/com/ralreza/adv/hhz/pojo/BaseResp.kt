/*
 * Generic response wrapper holding a code, optional message, payload and mutable action, with
 * TIMEOUT as -4001.
 */
package com.ralreza.adv.hhz.pojo

class BaseResp<T>(
        val code: Int = 0,
        val message: String? = null,
        val data: T? = null,
        var action: ActionBean? = null

) {
    companion object {
        const val TIMEOUT = -4001
    }
}
