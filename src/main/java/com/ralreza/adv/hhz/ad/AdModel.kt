/*
 * Wraps HttpMng calls for ad data. Each suspend method requires code 1 and otherwise throws
 * RespFailure with the response. reportAdCallback sends its request without waiting for a result.
 */
package com.ralreza.adv.hhz.ad

import android.support.annotation.Keep
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.Banner
import com.ralreza.adv.hhz.pojo.RespFailure

class AdModel(private val mHttpMng: HttpMng) {

    /**
     * An empty array gives an empty list, but a missing data field returns null instead of
     * throwing.
     */
    suspend fun loadBanners(): List<Banner>? {
        val resp = mHttpMng.request("/ad/rollBanner", null, Array<Banner>::class.java)
        if (resp.code != 1) throw RespFailure(resp)
        return resp.data?.toList()
    }

    suspend fun fetchAdConfig(platform: Int, type: AdType): AdConfigResponse {
        // Sends the enum's ordinal, which equals its type value, with adRewardType and gold fixed
        // at 0. A success code with null data still throws.
        val resp = mHttpMng.request("/ad/getAdConfig", AdConfigParams(platform, type.ordinal, 0, 0), AdConfigResponse::class.java)
        if (resp.code != 1 || resp.data == null) throw RespFailure(resp)
        return resp.data!!
    }

    fun reportAdCallback(extra: String?) {
        mHttpMng.fetch("/ad/adCallback", AdCallbackParams(extra))
    }

    @Suppress("unused")
    @Keep
    enum class AdType(val type: Int) {
        SPLASH(0),
        FLOW(1),
        BANNER(2),
        INTERSTITIAL(3),
        REWARD(4)
    }

    @Keep
    data class AdConfigParams(
        val platform: Int,
        val adType: Int,
        val adRewardType: Int,
        val gold: Int
    )

    @Keep
    data class AdCallbackParams(val extra: String?)
}
