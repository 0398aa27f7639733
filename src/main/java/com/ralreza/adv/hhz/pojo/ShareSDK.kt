/*
 * Immutable entry for one share SDK; its three strings may be null, while idx is always an
 * integer.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class ShareSDK(
    val pkg: String?,
    val appid: String?,
    val sign: String?,
    val idx: Int
)
