/*
 * Builds, sends and unpacks requests to a JSON API. Each call merges the caller's data into a
 * shared parameter map and serializes it to JSON. pakg packs that JSON, and the result is posted
 * to a URL resolved against the stored domain. dePakg then unpacks the reply. The typed request
 * also parses the reply into BaseResp. On the main thread it routes any returned action to the
 * current activity, or holds the action until onActivityResume supplies one. onActivityResume and
 * onActivityPause must follow the activity lifecycle so that mActRef tracks the resumed activity.
 */
package com.ralreza.adv.library.http

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.ralreza.adv.library.SharedUtils
import com.ralreza.adv.library.UserDataMng
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.library.compat.LogCompat
import com.ralreza.adv.library.route
import com.ralreza.adv.pojo.ActionBean
import com.ralreza.adv.pojo.BaseResp
import com.ralreza.base.HttpUtils
import com.ralreza.base.OkClient
import com.ralreza.lib.statistic.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import kotlin.text.Charsets

/**
 * 文件说明: 网络请求
 */
class HttpMng(private val mContext: Context, private val mSharedUtils: SharedUtils, private val mUserDataMng: UserDataMng) : OkClient(mContext) {

    /**
     * Held weakly so a tracked activity is not kept alive. It is set on resume and cleared only on
     * pause of that same activity.
     */
    private var mActRef: WeakReference<AppCompatActivity>? = null
    /**
     * Holds at most one pending action, so a newer one replaces an older unrouted one.
     */
    private var mDeferredAction: ActionBean? = null

    /**
     * These device fields are added once per instance and stay in every later payload, because
     * parcel only overwrites its own keys.
     */
    init {
        appendOrRemove("signature", AppUtils.getAppSignatureMD5())
        appendOrRemove("rom", RomUtils.getRomInfo().toString())
        // Density is scaled by 100 and truncated, e.g. 2.75 becomes 275.
        appendOrRemove("scale", (ScreenUtils.getScreenDensity() * 100).toInt())
        appendOrRemove("screenWidth", ScreenUtils.getScreenWidth())
        appendOrRemove("screenHeight", ScreenUtils.getScreenHeight())
        Utils.getApkExtraInfo(mContext)?.also { appendOrRemove("apkExtraInfo", it) }
    }

    /**
     * type is the inner type of BaseResp<T>, so String::class.java yields BaseResp<String>.
     * Packing and parsing run on Default and sending runs on IO.
     */
    suspend fun <T> request(url: String, params: Any? = null, type: Type? = String::class.java): BaseResp<T> = withContext(Dispatchers.Default) {
        val parcel = parcel(params)
        val content = pakg(parcel).toRequestBody(MEDIA_TYPE)
        val bs = withContext(Dispatchers.IO) { send(checkURL(url), content) }
        val json = String(dePakg(bs), Charsets.UTF_8)
        val token = TypeToken.getParameterized(BaseResp::class.java, type)
        val resp: BaseResp<T> = JSONCompat.fromJson(json, token.type) as BaseResp<T>
        // withContext waits for this child to finish, so routing and logout complete before the
        // caller receives resp.
        launch(Dispatchers.Main) {
            resp.action?.also {
                // With no activity, or a finishing one, the action waits for the next
                // onActivityResume.
                mActRef?.get().let { act ->
                    if (act == null || act.isFinishing) {
                        mDeferredAction = it
                    } else {
                        it.route(act)
                    }
                }
            }
            when (resp.code) {
                TIMEOUT -> mUserDataMng.onUserLogout()
            }
        }
        resp
    }

    /**
     * Returns the unpacked reply as raw text without parsing. fromWeb is carried inside the
     * payload.
     */
    suspend fun exec(url: String, params: Map<String, Any>?, fromWeb: Boolean = false): String = withContext(Dispatchers.Default) {
        val parcel = parcel(params, fromWeb)
        val body = pakg(parcel).toRequestBody(MEDIA_TYPE)
        val bs = withContext(Dispatchers.IO) { send(checkURL(url), body) }
        String(dePakg(bs), Charsets.UTF_8)
    }

    /**
     * 异步执行 Http请求
     *
     * @param url
     * @param params
     */
    fun request(url: String, params: Any?) {
        // A callback variant whose decoded reply is only logged.
        val parcel = parcel(params)
        val body = pakg(parcel).toRequestBody(MEDIA_TYPE)
        send(checkURL(url), body, object : BaseCb() {
            override fun onRes(raw: ByteArray) {
                LogCompat.e("HttpMng", String(dePakg(raw), Charsets.UTF_8))
            }

            override fun onError(exception: Exception) {
            }

        })
    }

    /**
     * A url starting with "http" is used unchanged. Otherwise the stored domain is prefixed, e.g.
     * "/user/info" becomes domain + "/user/info".
     */
    private fun checkURL(url: String): String {
        var ourl = url
        if (!ourl.startsWith("http")) {
            val domain = mSharedUtils[DOMAIN, "https://api.example"]
            ourl = "$domain$ourl"
        }
        return ourl
    }

    /**
     * Locked because every request writes the same shared map; without it, two calls could mix
     * their data and token before serialization.
     */
    @Synchronized
    private fun parcel(data: Any?, fromWeb: Boolean = false): String {
        appendOrRemove("data", data)
        appendOrRemove("fromWeb", fromWeb)
        appendOrRemove("token", mUserDataMng.getToken())
        // uid is reset to 0 first, so a call with no user info does not reuse a previous uid.
        appendOrRemove("uid", 0)
        appendOrRemove("timestamp", System.currentTimeMillis())
        val userInfo = mUserDataMng.getUserInfo()
        if (userInfo != null) {
            appendOrRemove("uid", userInfo.getUid())
        }
        // The IMEI is read only after READ_PHONE_STATE is granted and then kept, so later calls
        // skip this check.
        if (!containsKey("imei") && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            appendOrRemove("imei", PhoneUtils.getIMEI())
        }
        // Serializes the entire shared map, including the fields added in init.
        return JSONCompat.toJson(getParams())
    }

    /**
     * A null domain leaves the stored one in place.
     */
    fun onInitDataUpdate(mainApiDomain: String?) {
        mainApiDomain?.also { mSharedUtils.put(DOMAIN, mainApiDomain) }
    }

    fun onActivityResume(activity: AppCompatActivity) {
        mActRef = WeakReference(activity)
        mDeferredAction?.route(activity)
        mDeferredAction = null
    }

    fun onActivityPause(activity: AppCompatActivity) {
        // The reference is cleared only if the paused activity is the tracked one, so a late pause
        // of an older activity keeps the newer reference.
        if (mActRef?.get() == activity) {
            mActRef?.clear()
            mActRef = null
        }
    }

    companion object {
        /** 主域名的存储 Key */
        private const val DOMAIN = "MainApiDomain"
        private const val TIMEOUT = -4001

        private val KEY = intArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
        private val MEDIA_TYPE = "application/json".toMediaType()


        /**
         * pakg gzips and then encodes with KEY, and dePakg reverses these steps in the opposite
         * order, so both sides must share KEY.
         */
        fun pakg(parcel: String): ByteArray {
            val gzip = HttpUtils.gzip(parcel)
            return HttpUtils.encode(KEY, gzip)
        }

        fun dePakg(bytes: ByteArray): ByteArray {
            val decode = HttpUtils.decode(KEY, bytes)
            return HttpUtils.unzip(decode)
        }
    }
}
