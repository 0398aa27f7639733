/*
 * Holds an Int interval and three nullable API domain strings; only interval is required.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class InitResponse(
        val interval: Int,
        val mainApiDomain: String?,
        val upgradeApiDomain: String?,
        val channelApiDomain: String?
)
