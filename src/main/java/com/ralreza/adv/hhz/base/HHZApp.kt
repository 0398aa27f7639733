package com.ralreza.adv.hhz.base

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.ralreza.adv.hhz.compat.LogCompat
import com.tencent.smtt.sdk.QbSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The app's start: wires Koin, logging and X5.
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

        // a process holds one Koin: start it afresh with each Application (tests make several)
        stopKoin()
        startKoin {
            androidContext(this@HHZApp)
            modules(module {
                single { SharedUtils.create(this@HHZApp, packageName) }
            })
        }
    }
}
