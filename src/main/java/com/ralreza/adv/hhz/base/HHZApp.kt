package com.ralreza.adv.hhz.base

import com.ralreza.prototype.base.HeadlineApp
import com.blankj.utilcode.util.AppUtils
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.nonview.router.RouterConfiguration
import com.garrotra.router.RouterRuleCreator
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.adnet.AdNetInterstitial
import com.ralreza.adv.hhz.ad.adnet.AdNetReward
import com.ralreza.adv.hhz.ad.baidu.BaiduInterstitial
import com.ralreza.adv.hhz.ad.baidu.BaiduReward
import com.ralreza.adv.hhz.ad.pangle.PangleInterstitial
import com.ralreza.adv.hhz.ad.pangle.PangleReward
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.GlobalModel
import com.ralreza.adv.hhz.ui.article.ArticleViewModel
import com.ralreza.adv.hhz.ui.article.GroupViewModel
import com.ralreza.adv.hhz.ui.dialog.HbDialogModel
import com.ralreza.adv.hhz.ui.hb.HoneBaoViewModel
import com.ralreza.adv.hhz.ui.hbtime.HbTimeViewModel
import com.ralreza.adv.hhz.ui.user.UserViewModel
import com.ralreza.lib.base.UidMaker
import com.ralreza.lib.statistic.Statistic
import com.tencent.smtt.sdk.QbSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The app's start: wires Koin, the router, Parceler, logging and X5.
 */
class HHZApp : HeadlineApp() {

    companion object {
        /** How many red-packet dialogs were closed since the last reward video (see HbDialog). */
        private var rewardCount = 0

        @JvmStatic
        fun getRewardInterval(): Int = rewardCount

        @JvmStatic
        fun setRewardInterval(value: Int) {
            rewardCount = value
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogCompat.init(this, AppUtils.isAppDebug())

        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(p0: Boolean) {
            }
        })

        AdMng.initSdk(this)

        RouterConfiguration.get().addRouteCreator(RouterRuleCreator())
        Parceler.setDefaultConverter(JSONCompat.TkyGsonConvertor::class.java)

        // a process holds one Koin: start it afresh with each Application (tests make several)
        stopKoin()
        startKoin {
            androidContext(this@HHZApp)
            modules(module {
                single { SharedUtils.create(this@HHZApp, packageName) }
                single { UidMaker(this@HHZApp) }
                single { AppDataMng(this@HHZApp) }
                single { UserDataMng(this@HHZApp) }
                single { HttpMng(this@HHZApp, get(), get()) }
                single { Statistic(this@HHZApp, get()) }
                single { GlobalModel(get(), get()) }
                single { AppConfigMng(get(), get(), get(), get(), get()) }
                single { AuthViewModel(get(), get(), get()) }
                single { AdModel(get()) }
                single { AdMng(get(), get(), get(), get(), get(), get(), get()) }
                single { PangleReward(this@HHZApp, get()) }
                single { AdNetReward(this@HHZApp, get()) }
                single { BaiduReward(this@HHZApp, get()) }
                single { PangleInterstitial(this@HHZApp) }
                single { AdNetInterstitial(this@HHZApp) }
                single { BaiduInterstitial(this@HHZApp) }
                factory { HbDialogModel(get()) }
                factory { HoneBaoViewModel(get()) }
                factory { HbTimeViewModel(get()) }
                factory { UserViewModel(get(), get()) }
                factory { GroupViewModel(get()) }
                factory { ArticleViewModel(get()) }
                single { UpdateModel(get()) }
            })
        }
    }
}
