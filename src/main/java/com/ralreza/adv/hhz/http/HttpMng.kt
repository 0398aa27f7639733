/*
 * Wraps the OkClient transport for the app's HTTP calls. The init block attaches device and app
 * parameters plus the stored user's uid and token, so every later call carries them. Paths are
 * resolved against the base URL from setBaseUrl and sent on the IO dispatcher, and the reply is
 * decoded as UTF-8 on the Default dispatcher. request also parses the reply into a BaseResp, opens
 * any action URI on the main thread and posts a timeout event. An activity can be bound and
 * released, and it is held only weakly.
 */
package com.ralreza.adv.hhz.http

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.lib.base.OkCallback
import com.ralreza.lib.base.OkClient
import com.ralreza.lib.base.UidMaker
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HttpMng(mContext: Context, mUserDataMng: UserDataMng, uidMaker: UidMaker) : OkClient(mContext,
    CIPHER_KEY, uidMaker) {

    companion object {
        /** The key of the app's wire format, as the other clients of the format use it. */
        @JvmField
        val CIPHER_KEY = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    private var baseUrl: String? = null

    private val context: Context = mContext

    private var pendingAction: ActionBean? = null
    /**
     * Weak so that a destroyed activity can still be garbage collected while this manager lives
     * on.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    init {
        val packages =
            AppUtils.getAppSignaturesMD5(Utils.getApp().packageName)
        // Uses the first signature MD5, or "none" when the list is empty.
        putParam("signature", if (packages.size > 0) packages[0] else "none")
        putParam("", RomUtils.getRomInfo().toString())
        // Density times 100, truncated: 2.75 becomes 275.
        putParam("scale", (Resources.getSystem().displayMetrics.density * 100).toInt())
        putParam("screenWidth", ScreenUtils.getScreenWidth())
        putParam("screenHeight", ScreenUtils.getScreenHeight())
        val channel =
            com.ralreza.lib.base.Utils.getChannel(
                context
            )
        if (channel != null) {
            putParam("apkExtraInfo", channel)
        }

        // The uid and token are set only when user info is stored, so a signed-out start sends
        // neither.
        mUserDataMng.getUserInfo()?.let {
            setUidToken(it.uid, mUserDataMng.getUserToken())
        }
    }


    /**
     * Returns the raw body text and passes flag through to send, with no extra argument in the
     * third slot.
     */
    suspend fun exec(url: String, map: Map<String, Any>?, flag: Boolean): String =
        withContext(Dispatchers.Default) {
            val bytes = withContext(Dispatchers.IO) {
                send(resolveUrl(url), map, null, flag)
            }
            String(bytes, Charsets.UTF_8)
        }

    suspend fun <T> request(
        path: String,
        params: Any? = null,
        dataCls: Class<T>
    ): BaseResp<T> =
        withContext(Dispatchers.Default) {
            val bytes = withContext(Dispatchers.IO) {
                send(resolveUrl(path), params)
            }
            val jsonStr = String(bytes, Charsets.UTF_8)
            // Builds the full BaseResp<dataCls> type so the parser can fill data with the
            // requested class despite erasure.
            val typeToken = TypeToken.getParameterized(BaseResp::class.java, dataCls)
            @Suppress("UNCHECKED_CAST")
            val resp = JSONCompat.fromJson<Any>(jsonStr, typeToken.type) as BaseResp<T>
            if (resp.action != null) {
                val uri = resp.action?.uri
                if (!uri.isNullOrBlank()) {
                    // Launched in this scope, so the request completes after the route is opened
                    launch(Dispatchers.Main) {
                        RouteCompat.navigateToUriString(context, resp.action!!.uri!!)
                    }
                }
            }
            // A timeout code still returns the response after notifying listeners.
            if (resp.code == BaseResp.TIMEOUT) {
                BusCompat.postUserInfo(UserEvent(UserEvent.TIMEOUT))
            }
            resp
        }


    override fun serialize(data: Any): String {
        return JSONCompat.toJson(data)
    }

    /**
     * Any URL starting with "http" (https included) is used as is. Otherwise it is appended to
     * baseUrl, or to nothing if no base URL was set: "/user" becomes baseUrl + "/user".
     */
    private fun resolveUrl(url: String) =
        if (url.startsWith("http")) url else baseUrl.orEmpty() + url

    fun releaseActivity(act: AppCompatActivity) {
        // Clears only if the same activity is still bound, so releasing an old one never drops a
        // newer binding.
        if (activityRef?.get() == act) {
            activityRef?.clear()
            activityRef = null
        }
    }

    fun bindActivity(act: AppCompatActivity) {
        activityRef = WeakReference(act)
        // Hands any pending action to the newly bound activity, then clears it so it runs only
        // once.
        pendingAction?.also {
            IAdLoader.routeAction(it, act)
        }
        pendingAction = null
    }

    fun setBaseUrl(baseUrl: String?) {
        // A null argument is ignored, so the previous base URL stays in effect.
        if (baseUrl != null) {
            this.baseUrl = baseUrl
        }
    }

    fun fetch(url: String, data: Any?) {
        // Fire-and-forget: the call is queued, and only a successful body is logged.
        enqueue(resolveUrl(url), data, null, false, object : OkCallback {
            override fun onError(err: Exception) {

            }

            override fun onSuccess(data: ByteArray) {
                LogCompat.error("", "", String(data, Charsets.UTF_8))
            }
        })
    }

}
