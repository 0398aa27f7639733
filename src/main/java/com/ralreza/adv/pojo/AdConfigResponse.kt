/*
 * Ad configuration result. platform and adId are mutable, and displayTime defaults to zero.
 */
package com.ralreza.adv.pojo

data class AdConfigResponse(var platform: Int,
                            val displayTime: Int = 0,
                            var adId: String?,
                            val innerInfo: InnerInfo?,
                            val extra: String?)
