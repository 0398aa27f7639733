package com.ralreza.adv.hhz.ad

import android.support.annotation.Keep
import com.alibaba.fastjson.JSON
import com.ralreza.adv.hhz.net.ApiClient
import com.ralreza.adv.hhz.net.ResponseCallback
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.Banner

class AdModel(private val mHttpMng: ApiClient) {

    fun fetchRollBanners(cb: (List<Banner>?) -> Unit) {
        mHttpMng.execute2("/ad/rollBanner", null, BannerListCallback(cb))
    }

    fun fetchAdConfig(platform: Int, type: AdType, cb: (AdConfigResponse?, Exception?) -> Unit) {
        // Sends type.ordinal, not type.type; they are equal only while enum order matches the
        // values. adRewardType and gold are always 0 here.
        mHttpMng.execute2("/ad/getAdConfig", AdConfigParams(platform, type.ordinal, 0, 0), AdConfigCallback(cb))
    }

    fun reportAdCallback(extra: String?) {
        // No callback is passed, so this caller never sees the result or a failure.
        mHttpMng.execute2("/ad/adCallback", AdCallbackParams(extra), null)
    }

    inner class BannerListCallback(private val cb: (List<Banner>?) -> Unit) : ResponseCallback {

        override fun onSuccess(data: ByteArray) {
            cb(ApiClient.HELPER.unwrap(JSON.parseObject(String(data), BannerListType())))
        }

        override fun onFailure(err: Exception) {
            // Failure also yields null, so callers cannot tell it apart from a null unwrapped
            // list.
            cb(null)
        }
    }

    inner class AdConfigCallback(private val cb: (AdConfigResponse?, Exception?) -> Unit) : ResponseCallback {

        override fun onSuccess(data: ByteArray) {
            cb(ApiClient.HELPER.unwrap(JSON.parseObject(String(data), AdConfigResponseType())), null)
        }

        override fun onFailure(err: Exception) {
            cb(null, err)
        }
    }

    /**
     * Order must match the type values, because fetchAdConfig and configure compare ordinal.
     */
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
