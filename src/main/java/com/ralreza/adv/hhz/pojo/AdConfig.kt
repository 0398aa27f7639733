package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

/**
 * One ad slot of the app config: adType is an AdModel.AdType ordinal, platform 1 Pangle, 2 GDT,
 * 3 Baidu, 99 in-house.
 */
@Keep
data class AdConfig(
        val adType: Int,
        val platform: Int,
        val adId: String?
)
