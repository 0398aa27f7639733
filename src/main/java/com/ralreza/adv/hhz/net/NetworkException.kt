/*
 * Exception carrying a message and an optional cause, null by default.
 */
package com.ralreza.adv.hhz.net

class NetworkException(message: String?, cause: Throwable? = null) : Exception(message, cause)
