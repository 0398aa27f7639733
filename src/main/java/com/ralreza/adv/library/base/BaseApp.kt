/*
 * Sets up process-wide services at startup: starts the X5 web core, registers route rules,
 * prepares Picasso, starts Koin with four shared singletons and sets Parceler's default JSON
 * converter. Subclasses overriding onCreate must call super.
 */
package com.ralreza.adv.library.base

import android.app.Application
import com.ralreza.adv.library.AppDataMng
import com.ralreza.adv.library.RouterRuleCreator
import com.ralreza.adv.library.SharedUtils
import com.ralreza.adv.library.UserDataMng
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.library.compat.PicassoCompat
import com.ralreza.adv.library.http.HttpMng
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.nonview.router.RouterConfiguration
import com.tencent.smtt.sdk.QbSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * 应用基类
 */
abstract class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs without waiting; both callbacks are empty, so the result is ignored.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {

            }

            override fun onViewInitFinished(p0: Boolean) {
            }

        })

        // 初始化路由配置
        RouterConfiguration.get().addRouteCreator(RouterRuleCreator())

        // 初始化Picasso扩展
        PicassoCompat.init(this)

        // startKoin may run only once per process; a second call throws.
        startKoin {
            androidContext(applicationContext)
            // 创建依赖项模块
            modules(
                module {
                    single { SharedUtils.inst(this@BaseApp, packageName) }
                    single { UserDataMng(get()) }
                    single { AppDataMng(get()) }
                    // Each single is created lazily on first request, then shared; each get() is
                    // resolved by parameter type from these definitions.
                    single { HttpMng(get(), get(), get()) }
                }
            )
        }

        // 初始化Parceler默认JSON解析器为Gson
        Parceler.setDefaultConverter(JSONCompat.TkyGsonConvertor::class.java)
    }

}
