package com.ralreza.adv.hhz.ad

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobads.AdView
import com.bun.miitmdid.core.MdidSdkHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.GDTADManager
import com.ralreza.adv.hhz.ad.adnet.AdNetBanner
import com.ralreza.adv.hhz.ad.adnet.AdNetInterstitial
import com.ralreza.adv.hhz.ad.adnet.AdNetLoader
import com.ralreza.adv.hhz.ad.adnet.AdNetReward
import com.ralreza.adv.hhz.ad.adnet.AdNetSplash
import com.ralreza.adv.hhz.ad.baidu.BaiduBanner
import com.ralreza.adv.hhz.ad.baidu.BaiduInterstitial
import com.ralreza.adv.hhz.ad.baidu.BaiduLoader
import com.ralreza.adv.hhz.ad.baidu.BaiduReward
import com.ralreza.adv.hhz.ad.baidu.BaiduSplash
import com.ralreza.adv.hhz.ad.hhz.HhzAd
import com.ralreza.adv.hhz.ad.hhz.HhzBanner
import com.ralreza.adv.hhz.ad.pangle.PangleBanner
import com.ralreza.adv.hhz.ad.pangle.PangleInterstitial
import com.ralreza.adv.hhz.ad.pangle.PangleLoader
import com.ralreza.adv.hhz.ad.pangle.PangleReward
import com.ralreza.adv.hhz.ad.pangle.PangleSplash
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.pojo.AdConfig
import com.ralreza.adv.hhz.pojo.AdConfigResponse

/**
 * The ad factory: picks the loader for a platform (1 Pangle, 2 AdNet, 3 Baidu, 99 in-house) and
 * preloads the reward and interstitial ads the app config lists.
 */
class AdMng(
    private val adModel: AdModel,
    private val pangleReward: PangleReward,
    private val adNetReward: AdNetReward,
    private val baiduReward: BaiduReward,
    private val pangleInterstitial: PangleInterstitial,
    private val adNetInterstitial: AdNetInterstitial,
    private val baiduInterstitial: BaiduInterstitial
) {

    companion object SdkInitializer {
        private var initialized = false

        /**
         * Runs once per process: the flag is set before any SDK call, so if an SDK init throws,
         * later calls still return at once and never retry.
         */
        fun initSdk(app: Application) {
            if (initialized) {
                return
            }
            initialized = true

            // 穿山甲SDK初始化
            TTAdSdk.init(
                app,
                TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .useTextureView(true)
                    .appName("好好赚")
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(true)
                    .asyncInit(true)
                    .build()
            )

            // 广点通SDK初始化
            GDTADManager.getInstance().initWith(app, "YOUR_GDT_APP_ID")

            // 百度SDK初始化
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AdView.setAppSid(app, "YOUR_BAIDU_APP_SID")
                // Exceptions from the MDID SDK are swallowed, so initSdk never throws from this
                // step.
                try {
                    val errCode = MdidSdkHelper.InitSdk(app, true, OaidListener.instance)
                    LogCompat.info("BaiduLoader", "初始化 $errCode")
                } catch (ex: Exception) {
                }
            }
        }
    }

    /** Fallback for unknown platforms; every call is a no-op, so callers need no null checks. */
    class NoOpBannerLoader : IBannerLoader {
        override fun load(activity: AppCompatActivity, container: ViewGroup) {
        }

        override fun destroy() {
        }
    }

    /** A platform with no splash ad ends the splash at once, so the caller moves on. */
    class NoOpSplashAd(private val callback: SplashAdCallback) : ISplashAd {
        override fun load() {
            callback.onShown()
        }

        override fun destroy() {
        }
    }

    /** A new flow loader per call, each with its own in-house fallback; null for other platforms. */
    fun createLoader(config: AdConfigResponse): IAdLoader? {
        return when (config.platform) {
            1 -> PangleLoader(HhzAd(adModel))
            2 -> AdNetLoader(HhzAd(adModel))
            3 -> BaiduLoader(HhzAd(adModel))
            99 -> HhzAd(adModel)
            else -> null
        }
    }

    /** A new banner loader per call, using the default id when adId is null. */
    fun createBannerLoader(config: AdConfigResponse): IBannerLoader {
        return when (config.platform) {
            1 -> PangleBanner(config.adId ?: "YOUR_PANGLE_BANNER_CODE_ID")
            2 -> AdNetBanner(config.adId ?: "YOUR_ADNET_BANNER_POS_ID")
            3 -> BaiduBanner(config.adId ?: "YOUR_BAIDU_BANNER_AD_ID")
            99 -> HhzBanner(adModel)
            else -> NoOpBannerLoader()
        }
    }

    /** A splash ad that calls callback.onShown when it ends, whether shown, skipped or failed. */
    fun createSplashAd(activity: Activity, container: ViewGroup, config: AdConfigResponse, callback: SplashAdCallback): ISplashAd {
        val codeId = config.adId ?: ""
        return when (config.platform) {
            1 -> PangleSplash(activity, container, codeId, config.extra, callback)
            2 -> AdNetSplash(activity, container, codeId, config.extra, callback)
            3 -> BaiduSplash(activity, container, codeId, config.extra, callback)
            else -> NoOpSplashAd(callback)
        }
    }

    private var configured = false

    /**
     * Only the first call preloads; later lists are ignored even if they carry new ids.
     */
    fun initAdConfigs(configs: List<AdConfig>) {
        // 仅处理一次
        if (configured) {
            return
        }
        configured = true
        // 广告预加载
        for (it in configs) {
            // adType is matched against enum ordinals; other types and unknown platforms are
            // skipped.
            if (it.adType == AdModel.AdType.REWARD.ordinal) {
                when (it.platform) {
                    1 -> pangleReward.preload(it.adId)
                    2 -> adNetReward.preload(it.adId)
                    3 -> baiduReward.preload(it.adId)
                }
            } else if (it.adType == AdModel.AdType.INTERSTITIAL.ordinal) {
                when (it.platform) {
                    1 -> pangleInterstitial.preload(it.adId)
                    2 -> adNetInterstitial.preload(it.adId)
                    3 -> baiduInterstitial.preload(it.adId)
                }
            }
        }
    }
}
