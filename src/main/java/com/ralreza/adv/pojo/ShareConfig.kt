/*
 * Groups two non-null ShareSDK lists: sdks and wxTimelineSDKs.
 */
package com.ralreza.adv.pojo

data class ShareConfig(
    val sdks: List<ShareSDK>,
    val wxTimelineSDKs: List<ShareSDK>
)
