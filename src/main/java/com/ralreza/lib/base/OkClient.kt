/*
 * Sends POST requests whose body is a serialized parameter map, gzip-compressed and then
 * XOR-encoded, and decodes responses the other way round, XOR first and then gunzip. A shared
 * commonParams map holds device, app and signature fields. They are filled at construction and
 * extended per request under a lock on this. Each request copies the map and adds fromWeb,
 * timestamp and data. send blocks the calling thread, while enqueue reports through an OkCallback;
 * subclasses supply serialize.
 */
package com.ralreza.lib.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

abstract class OkClient(private val mContext: Context, private val mSecretKey: IntArray, private val mUidMaker: UidMaker) {

    companion object {

        /**
         * True only when checkSelfPermission reports the permission as granted.
         */
        fun hasPermission(context: Context, permission: String): Boolean {
            val storagePer = ContextCompat.checkSelfPermission(context, permission)
            return storagePer == PackageManager.PERMISSION_GRANTED
        }

        private val jsonMediaType: MediaType = "application/json".toMediaType()

        fun decodeResponse(key: IntArray, data: ByteArray): ByteArray {
            return HttpUtils.decodeXor(key, data).let {
                HttpUtils.decompressGzip(it)
            }
        }
    }

    /**
     * A single client with 5-second connect, read and write timeouts serves both send and enqueue.
     */
    private val mClient = OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .build()

    /**
     * These values are read once at construction, and apkExtraInfo needs mContext to be usable by
     * then.
     */
    private val commonParams = mutableMapOf<String, Any?>(
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "verSdk" to Build.VERSION.SDK_INT,
            "sysVer" to Build.VERSION.RELEASE,
            "system" to "android",
            "pkgName" to com.blankj.utilcode.util.Utils.getApp().packageName,
            "verCode" to AppUtils.getAppVersionCode(),
            "ver" to AppUtils.getAppVersionName(),
            "rom" to RomUtils.getRomInfo().toString(),
            "scale" to (Resources.getSystem().displayMetrics.density * 100).toInt(),
            "screenWidth" to ScreenUtils.getScreenWidth(),
            "screenHeight" to ScreenUtils.getScreenHeight(),
            "apkExtraInfo" to Utils.getChannel(mContext)
    )

    /**
     * Prefers the first MD5 signature from AppUtils. Otherwise it hashes the first signer from
     * PackageManager, with GET_SIGNING_CERTIFICATES on API 28+ and GET_SIGNATURES before that. A
     * blank hash leaves signature unset.
     */
    init {
        AppUtils.getAppSignaturesMD5(com.blankj.utilcode.util.Utils.getApp().packageName).let {
            if (it.isNotEmpty()) it[0] else null
        }?.also {
            if (!it.isBlank()) {
                commonParams["signature"] = it
            }
        }
        if (!commonParams.containsKey("signature")) {
            val pkgName = mContext.packageName
            val packageManager = mContext.packageManager
            @Suppress("DEPRECATION")
            val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val pi = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES)
                pi.signingInfo!!.apkContentsSigners[0]
            } else {
                val packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
                packageInfo.signatures!![0]
            }
            EncryptUtils.encryptMD5(signature.toByteArray())?.let { ConvertUtils.bytes2HexString(it) }?.also {
                if (!it.isBlank()) {
                    commonParams["signature"] = it
                }
            }
        }
    }

    fun buildRequestBody(secret: IntArray, data: Any?, fromWeb: Boolean): RequestBody {
        // The lock on this serializes the map with setUidToken and putParam. putParam re-enters
        // the same monitor, which JVM monitors allow. imei, deviceId and guid are added once; a
        // null value is not stored and is looked up again on the next request.
        val sendParams = synchronized(this) {
            if (hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
                if (!commonParams.containsKey("imei")) {
                    putParam("imei", PhoneUtils.getIMEI())
                }
                if (!commonParams.containsKey("deviceId")) {
                    val deviceId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
                    putParam("deviceId", deviceId)
                }
            }
            if (!commonParams.containsKey("guid")) {
                putParam("guid", mUidMaker.getUid())
            }
            // These flags are rewritten on every request, so they reflect the state at send time.
            commonParams["readPermission"] = hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            commonParams["writePermission"] = hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val enabled = NotificationManagerCompat.from(com.blankj.utilcode.util.Utils.getApp()).areNotificationsEnabled()
            commonParams["notifyEnable"] = enabled
            // The copy is taken inside the lock, so the per-request fields added below never reach
            // the shared map.
            HashMap(commonParams)
        }
        sendParams["fromWeb"] = fromWeb
        sendParams["timestamp"] = System.currentTimeMillis()
        sendParams["data"] = data
        val reqBody = serialize(sendParams)
        val bytes = HttpUtils.compressString(reqBody)
        // The bytes are XOR-encoded with a random offset appended, so the server must strip the
        // last byte and XOR before it can gunzip.
        return RequestBody.create(jsonMediaType, HttpUtils.encode(secret, bytes))
    }

    /**
     * 同步请求
     */
    fun send(url: String, data: Any?, secret: IntArray? = null, fromWeb: Boolean = false): ByteArray {
        // A null secret falls back to the constructor key; the same key is then used to decode the
        // response.
        val key = secret ?: mSecretKey
        val reqBody = buildRequestBody(key, data, fromWeb)
        val request = Request.Builder().post(reqBody).url(url).build()
        val call = mClient.newCall(request)
        val response = call.execute()
        // use closes the response even when readResponseBytes throws for a non-2xx status or a
        // null body.
        val body = response.use { HttpUtils.readResponseBytes(it) }
        return decodeResponse(key, body)
    }

    /**
     * 异步请求
     */
    fun enqueue(url: String, data: Any?, secret: IntArray?, fromWeb: Boolean, cb: OkCallback): Call {
        val key = secret ?: mSecretKey
        val reqBody = buildRequestBody(key, data, fromWeb)
        val request = Request.Builder().post(reqBody).url(url).build()
        return mClient.newCall(request).apply {
            // The result arrives on an OkHttp dispatcher thread, not on the caller's thread.
            enqueue(InnerCallback(key, cb))
        }
    }

    abstract fun serialize(data: Any): String

    /**
     * Turns each outcome into one onSuccess or onError call. Empty or missing bodies and non-2xx
     * responses report an Exception with no message, and any decode failure is caught and passed
     * to onError.
     */
    private class InnerCallback(val mSecretKey: IntArray, val mCallback: OkCallback?) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            mCallback?.onError(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                if (response.isSuccessful) {
                    response.body?.bytes()?.also {
                        if (it.isNotEmpty()) {
                            mCallback?.onSuccess(decodeResponse(mSecretKey, it))
                        } else {
                            mCallback?.onError(Exception())
                        }
                    } ?: mCallback?.onError(Exception())
                } else {
                    response.close()
                    mCallback?.onError(Exception())
                }
            } catch (e: Exception) {
                mCallback?.onError(e)
            }
        }
    }

    fun setUidToken(uid: Int, token: String?) {
        synchronized(this) {
            commonParams["uid"] = uid
            // A null token removes the stored one, so later requests carry no token.
            token?.also {
                commonParams["token"] = it
            } ?: commonParams.remove("token")
        }
    }

    fun putParam(name: String, value: Any?) {
        synchronized(this) {
            // A null value removes the name, so putting null clears a parameter.
            value?.also {
                commonParams[name] = it
            } ?: commonParams.remove(name)
        }
    }
}
