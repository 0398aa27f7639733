/*
 * Receives a request's decoded bytes, or any exception raised on the way.
 */
package com.ralreza.adv.hhz.net

interface ResponseCallback {
    @Throws(RespFailure::class)
    fun onSuccess(bytes: ByteArray)

    fun onFailure(e: Exception)
}
