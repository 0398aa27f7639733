/*
 * Sends requests to baseUrl plus a path, either asynchronously through enqueue with a
 * ResponseCallback or blocking through execute2. Each request body starts as a lock-guarded copy
 * of shared device and app fields, gets per-call fromWeb, timestamp and data added, and is then
 * turned into JSON, gzip-compressed and encrypted with KEY; responses are decrypted and then
 * decompressed. setToken and setUid store fields in that shared map, so every later request
 * carries them. The companion's unwrap turns a decoded BaseResp into its data or a RespFailure,
 * and first posts any action to the main looper.
 */
package com.ralreza.adv.hhz.net

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.support.v4.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ralreza.adv.hhz.base.DeviceIdTracker
import com.ralreza.adv.hhz.base.PayloadCodec
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.library.base.BaseContext
import com.ralreza.library.utils.AppUtils
import com.ralreza.library.utils.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class ApiClient(private val mContext: Application, private val mUidMaker: DeviceIdTracker, private val baseUrl: String?) {

    /**
     * Shared base client; clientWithTimeout builds a derived copy only when a call asks for a
     * positive timeout.
     */
    private val client: OkHttpClient = OkHttpClient.Builder().a(6000, TimeUnit.MILLISECONDS).build()
    /**
     * Fields sent with every request, read and written only under synchronized(this); keys added
     * later (imei, deviceId, guid, token, uid) stay here for all following requests.
     */
    private val params = mutableMapOf<String, Any?>(
            "model" to Build.MODEL,// 手机型号
            "brand" to Build.BRAND,// 手机品牌
            "verSdk" to Build.VERSION.SDK_INT,// sdk版本
            "sysVer" to Build.VERSION.RELEASE,// 系统版本
            "system" to "android",// 系统信息
            "pkgName" to mContext.packageName,// 包名
            "verCode" to 43,// 版本号
            "ver" to "2.0.5",// 版本名称
            "rom" to RomUtils.a().toString(),// rom类型
            "scale" to (ScreenUtils.c() * 100).toInt(),// 屏幕缩放百分比
            "screenWidth" to ScreenUtils.f(),// 屏幕宽度
            "screenHeight" to ScreenUtils.e(),// 屏幕高度
            "apkExtraInfo" to AppUtils.b(mContext)
    )

    /**
     * Returns the Call so the caller can cancel it; a timeout of 0 or less uses the shared client,
     * and the decoded result reaches callback through CallbackAdapter.
     */
    fun enqueue(path: String, data: Any?, callback: ResponseCallback?, timeout: Long = 0, fromWeb: Boolean = false): Call? {
        val url = baseUrl + path
        Logger.c("HHz", "# req: $url")
        return clientWithTimeout(timeout)
                .newCall(
                        Request.Builder()
                                .c(buildBody(data, fromWeb))
                                .b(url)
                                .build()
                )
                .also {
                    it.enqueue(CallbackAdapter(callback))
                }
    }

    @Throws(IOException::class)
    fun execute2(path: String, data: Any?): ByteArray {
        val url = baseUrl + path
        Logger.c("HHz", "# req: $url")
        return clientWithTimeout(0)
                .newCall(
                        Request.Builder()
                                .c(buildBody(data, false))
                                .b(url)
                                .build()
                ).execute().let {
                    decrypt(PayloadCodec.readResponseBody(it))
                }
    }

    private fun buildBody(data: Any?, fromWeb: Boolean): RequestBody {
        // The copy is taken under the lock so setToken or setUid cannot change the map mid-copy;
        // the per-call keys below go into the copy only, leaving params untouched.
        val map = synchronized(this) {
            if (hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
                // imei and deviceId are fetched once and cached, and only while READ_PHONE_STATE
                // is granted; a null result leaves the key absent, so it is tried again on the
                // next request.
                if (!params.containsKey("imei")) {
                    putParam("imei", PhoneUtils.b())
                }
                if (!params.containsKey("deviceId")) {
                    putParam("deviceId", Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID))
                }
            }
            if (!params.containsKey("guid")) {
                putParam("guid", mUidMaker.getDeviceId())
            }
            // Permission and notification flags are refreshed on every request because the user
            // can change them at any time.
            params["readPermission"] = hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            params["writePermission"] = hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            params["notifyEnable"] = NotificationUtils.a() // 通知是否开启
            HashMap<String, Any?>(params)
        }
        // Order is JSON, gzip, then encrypt; decrypt undoes it as decrypt, then gunzip, so
        // changing one side means changing the other.
        return RequestBody.create(MEDIA_TYPE, PayloadCodec.encrypt(
                KEY,
                PayloadCodec.gzipCompress(JSON.toJSONString(map.apply {
                    put("fromWeb", fromWeb)
                    put("timestamp", System.currentTimeMillis())
                    put("data", data)
                }))
        ))
    }

    fun setToken(token: String?) {
        putParam("token", token)
    }

    fun setUid(uid: Int) {
        putParam("uid", uid)
    }

    /**
     * Returns 0 when no uid has been set.
     */
    fun getUid(): Int = params["uid"] as Int? ?: 0

    private fun clientWithTimeout(timeout: Long): OkHttpClient {
        return if (timeout > 0) {
            client.newBuilder().a(timeout, TimeUnit.MILLISECONDS).build()
        } else {
            client
        }
    }

    /**
     * A null value removes the key, so setToken(null) drops the token from later requests; the
     * lock is reentrant, so buildBody can call this while already holding it.
     */
    private fun putParam(key: String, value: Any?) {
        synchronized(this) {
            if (value == null) {
                params.remove(key)
            } else {
                params.put(key, value)
            }
        }
    }

    /**
     * Bridges OkHttp's callback, which runs on OkHttp's thread and not the main thread, to
     * ResponseCallback; errors while reading or decoding, or thrown by onSuccess itself, such as a
     * RespFailure from unwrap, go to onFailure, and a null callback drops every result.
     */
    private class CallbackAdapter(private val callback: ResponseCallback?) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            callback?.onFailure(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                callback?.onSuccess(decrypt(PayloadCodec.readResponseBody(response)))
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onFailure(e)
            }
        }
    }

    companion object {
        private val MEDIA_TYPE: MediaType? = MediaType.a("application/json")
        // key for PayloadCodec encrypt/decrypt
        private val KEY = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        /**
         * Lets unwrap move routing off the calling thread onto the main looper.
         */
        private val MAIN_HANDLER = BaseContext(Looper.getMainLooper())

        @Throws(IOException::class)
        private fun decrypt(bytes: ByteArray): ByteArray {
            return PayloadCodec.gzipDecompress(PayloadCodec.decrypt(KEY, bytes))
        }

        /**
         * The action is posted before the code check, so it runs on failure too: a response with
         * code 0 and an action both routes and throws RespFailure; only code 1 returns data.
         */
        @Throws(RespFailure::class)
        fun <T> unwrap(resp: BaseResp<T>): T {
            //路由
            resp.action?.apply {
                MAIN_HANDLER.post(ActionRunnable(resp))
            }
            return if (resp.code == 1) {
                resp.data
            } else {
                throw RespFailure(resp)
            }
        }

        private fun hasPermission(context: Context, permission: String): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    }
}
