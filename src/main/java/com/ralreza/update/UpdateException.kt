/*
 * An exception type that carries only a message string.
 */
package com.ralreza.update

class UpdateException(msg: String) : Exception(msg)
