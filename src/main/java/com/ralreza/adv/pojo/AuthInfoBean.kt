/*
 * Holds an integer type plus optional key, secret and info, defaulting null.
 */
package com.ralreza.adv.pojo

data class AuthInfoBean(
        val type: Int,
        val key: String? = null,
        val secret: String? = null,
        val info: String? = null
)
