/*
 * Routes ad requests to one ad network per integer platform code: 1, 2 and 3 select the Pangle,
 * AdNet and Baidu objects passed to the constructor, and 99 selects the in-house renderer. The
 * companion initSdk sets up the three SDKs once per process. configure preloads reward and
 * interstitial ads from a config list, and showReward or showInterstitial later shows the matching
 * ad. Unknown platform codes get no-op ads or do nothing.
 */
package com.ralreza.adv.hhz.ad

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.ViewGroup
import com.baidu.mobads.AdView
import com.bun.miitmdid.core.MdidSdkHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralreza.adv.hhz.action.InterstitialAction
import com.ralreza.adv.hhz.action.RewardAction
import com.ralreza.adv.hhz.ad.adnet.AdNetBannerAd
import com.ralreza.adv.hhz.ad.adnet.AdNetInterstitialAd
import com.ralreza.adv.hhz.ad.adnet.AdNetRewardAd
import com.ralreza.adv.hhz.ad.adnet.NativeAdLoader
import com.ralreza.adv.hhz.ad.baidu.BaiduBannerAd
import com.ralreza.adv.hhz.ad.baidu.BaiduInterstitialAd
import com.ralreza.adv.hhz.ad.baidu.BaiduNativeAd
import com.ralreza.adv.hhz.ad.baidu.BaiduRewardAd
import com.ralreza.adv.hhz.ad.pangle.PangleBannerAd
import com.ralreza.adv.hhz.ad.pangle.PangleFlowLoader
import com.ralreza.adv.hhz.ad.pangle.PangleInterstitialAd
import com.ralreza.adv.hhz.ad.pangle.PangleRewardAd
import com.ralreza.adv.hhz.ad.ui.BannerAdRenderer
import com.ralreza.adv.hhz.ad.ui.InnerAdRenderer
import com.ralreza.adv.hhz.pojo.AdConfig
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.library.utils.Logger
import com.qq.e.comm.managers.GDTADManager

class AdManager(
    mPangleReward: PangleRewardAd,
    mAdNetReward: AdNetRewardAd,
    mAdBaidReward: BaiduRewardAd,
    mPangleInterstitial: PangleInterstitialAd,
    mAdNetInterstitial: AdNetInterstitialAd,
    mBaiduInterstitial: BaiduInterstitialAd,
    mAdNetLoader: NativeAdLoader,
    mPangleLoader: PangleFlowLoader,
    mBaiduLoader: BaiduNativeAd,
    mHhzAd: InnerAdRenderer,
    mAdModel: AdModel
) {
    private val pangleReward = mPangleReward
    private val adNetReward = mAdNetReward
    private val baiduReward = mAdBaidReward
    private val pangleInterstitial = mPangleInterstitial
    private val adNetInterstitial = mAdNetInterstitial
    private val baiduInterstitial = mBaiduInterstitial
    private val adNetLoader = mAdNetLoader
    private val pangleLoader = mPangleLoader
    private val baiduLoader = mBaiduLoader
    private val hhzAd = mHhzAd
    private val adModel = mAdModel

    /**
     * initialized lives in the companion, so the SDKs are initialized at most once no matter how
     * many AdManager instances exist.
     */
    companion object SdkInitializer {
        private var initialized = false

        fun initSdk(app: Application) {
            if (initialized) {
                return
            }
            // The flag is set before the SDK calls, so if one of them throws, later initSdk calls
            // will not retry.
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
                    .httpStack(d.k.a.a.a.a_2())
                    .build()
            )


            // 广点通SDK初始化
            GDTADManager.getInstance().apply {
                initWith(app, "YOUR_GDT_APP_ID")
            }

            // 百度SDK初始化
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AdView.setAppSid(app, "YOUR_BAIDU_APP_SID")
                try {
                    // The shared OaidListener is registered as the identifier callback. The return
                    // code is only logged, and any exception is discarded so initSdk still returns
                    // normally.
                    val errCode = MdidSdkHelper.InitSdk(app, true, OaidListener.instance)
                    Logger.info("BaiduLoader", "初始化 $errCode")
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Fallback for unknown platforms. Every method is empty, and showInContainer never calls cb,
     * so a caller waiting for onCompleted hears nothing.
     */
    class NoOpBannerAd : BannerAd {
        override fun destroy() {
        }

        override fun showInContainer(activity: Activity, container: ViewGroup, cb: AdCompletionListener) {
        }

        override fun show(codeId: String?) {
        }

        override fun preload() {
        }
    }

    class NoOpFeedAd : FeedAd {
        override fun destroy() {
        }

        override fun showInContainer(activity: Activity, container: ViewGroup) {
        }
    }

    /**
     * Creates a new object on each call. A null adId falls back to the network's built-in id; for
     * example, platform 2 with no adId gives AdNetBannerAd with the default position id. Any other
     * code, including 0, gives NoOpFeedAd.
     */
    fun createFeedAd(info: AdConfigResponse): FeedAd {
        return when (info.platform) {
            1 -> {
                PangleBannerAd(info.adId ?: "YOUR_PANGLE_BANNER_CODE_ID")
            }
            2 -> {
                AdNetBannerAd(info.adId ?: "YOUR_ADNET_BANNER_POS_ID")
            }
            3 -> {
                BaiduBannerAd(info.adId ?: "YOUR_BAIDU_BANNER_AD_ID")
            }
            99 -> {
                BannerAdRenderer(adModel)
            }
            else -> {
                NoOpFeedAd()
            }
        }
    }

    /**
     * Returns the shared injected instances instead of new ones, so callers using the same
     * platform share one object and destroy affects all of them. Only unknown platforms get a
     * fresh NoOpBannerAd.
     */
    fun createBannerAd(info: AdConfigResponse): BannerAd {
        return when (info.platform) {
            1 -> {
                pangleLoader
            }
            2 -> {
                adNetLoader
            }
            3 -> {
                baiduLoader
            }
            99 -> {
                hhzAd
            }
            else -> {
                NoOpBannerAd()
            }
        }
    }

    /**
     * This once-only flag belongs to each instance, unlike initialized, so a new AdManager would
     * preload again.
     */
    private var configured = false

    fun configure(adConfig: List<AdConfig>) {
        // 仅处理一次
        if (configured) {
            return
        }
        configured = true
        // 广告预加载
        for (it in adConfig) {
            // adType is compared with enum ordinals, which equal the type values (REWARD 4,
            // INTERSTITIAL 3). Splash, flow and banner entries, and platforms outside 1–3 such as
            // 99, are skipped.
            if (it.adType == AdModel.AdType.REWARD.ordinal) {
                when (it.platform) {
                    1 -> {
                        pangleReward.preload(it.adId)
                    }
                    2 -> {
                        adNetReward.preload(it.adId)
                    }
                    3 -> {
                        baiduReward.preload(it.adId)
                    }
                }
            } else if (it.adType == AdModel.AdType.INTERSTITIAL.ordinal) {
                when (it.platform) {
                    1 -> {
                        pangleInterstitial.preload(it.adId)
                    }
                    2 -> {
                        adNetInterstitial.preload(it.adId)
                    }
                    3 -> {
                        baiduInterstitial.preload(it.adId)
                    }
                }
            }
        }
    }

    /**
     * If a_2.f() returns null, or the platform is not 1–3, no ad is shown and no callback is made.
     */
    fun showReward(params: RewardAction.Params) {
        val activity = com.blankj.utilcode.util.a_2.f()
        if (activity != null) {
            when (params.platform) {
                1 -> {
                    pangleReward.show(activity, params.extra, params.completedAd)
                }
                2 -> {
                    adNetReward.show(activity, params.extra, params.completedAd)
                }
                3 -> {
                    baiduReward.show(activity, params.extra, params.completedAd)
                }
            }
        }
    }

    /**
     * Needs no activity. Each network shows what configure preloaded, and other platforms do
     * nothing.
     */
    fun showInterstitial(params: InterstitialAction.Params) {
        when (params.platform) {
            1 -> {
                pangleInterstitial.show()
            }
            2 -> {
                adNetInterstitial.show()
            }
            3 -> {
                baiduInterstitial.show()
            }
        }
    }

}
