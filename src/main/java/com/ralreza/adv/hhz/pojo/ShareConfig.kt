/*
 * Holds two separate non-null ShareSDK lists, sdks and wxTimelineSDKs, as one configuration value.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class ShareConfig(
    val sdks: List<ShareSDK>,
    val wxTimelineSDKs: List<ShareSDK>
)
