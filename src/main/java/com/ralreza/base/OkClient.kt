/*
 * Base for HTTP clients that share one map of request parameters, seeded with build and device
 * fields, package name and version, and the Android ID. Callers add or drop entries such as user
 * info over time; subclasses read the live map through params and post bodies on one OkHttpClient
 * with 5-second timeouts, either blocking or enqueued with a callback.
 */
package com.ralreza.base

import android.content.Context
import android.os.Build
import android.provider.Settings

import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

abstract class OkClient(context: Context) {
    private val sBaseParams = mutableMapOf<String, Any?>(
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "verSdk" to Build.VERSION.SDK_INT,
            "sysVer" to Build.VERSION.RELEASE,
            "system" to "android"
    )

    /**
     * Must stay below sBaseParams, since initializers run in declaration order and this block
     * writes into the map.
     */
    init {
        context.packageName.also { pkgName ->
            context.packageManager.getPackageInfo(pkgName, 0).let { pkgInfo ->
                sBaseParams["pkgName"] = pkgName
                sBaseParams["verCode"] = pkgInfo.versionCode
                sBaseParams["ver"] = pkgInfo.versionName
            }
        }
        sBaseParams["deviceId"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    protected val mClient = OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS).readTimeout(5000, TimeUnit.MILLISECONDS).writeTimeout(5000, TimeUnit.MILLISECONDS).build()

    /**
     * Returns the map itself, not a copy, so later appendOrRemove or user-info changes show up
     * here.
     */
    protected val params: Map<String, Any?> get() = sBaseParams

    fun appendUserInfo(uid: Int, token: String?) {
        sBaseParams["uid"] = uid
        sBaseParams["token"] = token
    }

    fun cleanUserInfo() {
        sBaseParams.remove("uid")
        sBaseParams.remove("token")
    }

    fun appendOrRemove(key: String, value: Any?) {
        if (value == null) {
            sBaseParams.remove(key)
        } else {
            sBaseParams[key] = value
        }
    }

    fun containsKey(key: String): Boolean {
        return sBaseParams.containsKey(key)
    }

    fun send(url: String, body: RequestBody): ByteArray {
        val request = Request.Builder().post(body).url(url).build()
        // Blocks the calling thread; a non-success status or missing body raises IOException from
        // getBytes.
        return HttpUtils.getBytes(mClient.newCall(request).execute())
    }

    protected fun send(url: String, body: RequestBody, cb: Callback): Call {
        val request = Request.Builder().post(body).url(url).build()
        return mClient.newCall(request).apply { enqueue(cb) }
    }
}
