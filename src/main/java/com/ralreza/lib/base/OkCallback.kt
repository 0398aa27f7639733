/*
 * Receives an async request's decoded bytes or its failure.
 */
package com.ralreza.lib.base

interface OkCallback {

    /**
     * 响应回调
     */
    fun onSuccess(data: ByteArray)

    /**
     * 错误回调
     */
    fun onError(e: Exception)
}
