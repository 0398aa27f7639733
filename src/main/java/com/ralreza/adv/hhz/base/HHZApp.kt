package com.ralreza.adv.hhz.base

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.garrotra.compiler.parceler.Parceler
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.GlobalModel
import com.ralreza.adv.hhz.ui.dialog.HbDialogModel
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
class HHZApp : Application() {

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
                factory { HbDialogModel(get()) }
                single { UpdateModel(get()) }
            })
        }
    }
}
