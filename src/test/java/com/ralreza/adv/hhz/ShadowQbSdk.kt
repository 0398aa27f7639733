// Robolectric shadow of com.tencent.smtt.sdk.QbSdk.initX5Environment: X5's start-up downloads its
// core from Tencent's hosts and, on a JVM, can deadlock with its own download thread; under tests
// the app's call answers as X5 does without a core (the system web view serves, as X5 falls back).
package com.ralreza.adv.hhz

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(QbSdk::class, isInAndroidSdk = false)
class ShadowQbSdk {
    companion object {
        @JvmStatic
        @Implementation
        fun initX5Environment(context: Context, callback: QbSdk.PreInitCallback?) {
            callback?.onCoreInitFinished()
            callback?.onViewInitFinished(false)
        }
    }
}
