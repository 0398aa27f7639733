/*
 * Ad request input: an AdType, an integer reward type and a gold amount.
 */
package com.ralreza.adv.pojo

data class AdConfigParams(val adType: AdType, val adRewardType: Int, val gold: Int)
