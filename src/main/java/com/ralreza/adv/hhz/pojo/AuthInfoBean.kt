/*
 * Auth record that requires a type; key, secret and info default to null.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class AuthInfoBean(
    val type: Int,
    val key: String? = null,
    val secret: String? = null,
    val info: String? = null
)
