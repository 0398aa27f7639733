/*
 * Checks a server for an app update, one POST request at a time, and handles the reply on the
 * handler's thread. check records its call in calling, so further checks are ignored until that
 * call ends. CheckCallback decodes the reply into a BaseResponse and then either passes custom
 * data to the registered handler or posts a Message. That Message opens another app, shows
 * UpdateDialog, or shows a toast. Every finishing path resets calling, which lets check run again.
 */
package com.ralreza.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Base64

import com.blankj.utilcode.util.ToastUtils
import com.ralreza.update.proto.BaseProto
import com.ralreza.update.proto.UpdateProto

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdateUtils(private val context: Context) {
    companion object {
        const val SUCCESS = 1
        const val CUSTOM_MESSAGE = 2
    }

    /**
     * Receives the raw data of a CUSTOM_MESSAGE reply along with check's silence flag; it is
     * called on the OkHttp callback thread, not posted through handler.
     */
    interface CustomMessageHandler {
        fun handle(bytes: ByteArray, silence: Boolean)
    }

    // Placeholder: supply the shared secret key used to encode requests and decode responses
    private val secretKey = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    /**
     * Created without a Looper argument, so Message runnables run on the Looper of the thread that
     * constructed UpdateUtils.
     */
    private val handler = Handler()
    private val paramsUtils: ParamsUtils = ParamsUtils(context)
    /**
     * Held weakly so that a pending request does not keep the activity alive; it is only used to
     * show UpdateDialog.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var mCustomMessageHandler: CustomMessageHandler? = null

    @Volatile
    private var calling: Call? = null

    /**
     * Returns at once while an earlier call is pending; silence keeps the user from being told
     * anything unless a newer build exists.
     */
    fun check(activity: Activity, url: String, key: String, uid: Int, silence: Boolean) {
        if (calling != null) return
        activityRef = WeakReference(activity)
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
            .newCall(
                Request.Builder()
                    .url(url)
                    .method(
                        "POST",
                        paramsUtils.body(
                            secretKey,
                            UpdateProto.GetUpdateInfoParams.newBuilder().setAppKey(key).setUid(uid)
                                .setSubVer(0).build().toByteArray()
                        )
                    )
                    .build()
            ).also { calling = it }
            .enqueue(CheckCallback(silence))
    }

    fun registerCustomMessageHandler(handler: CustomMessageHandler) {
        mCustomMessageHandler = handler
    }

    private inner class CheckCallback(private val silence: Boolean) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            onFailure(e as Exception)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // A non-200 status, or a null or empty body, becomes an IOException. Any exception
                // thrown from onSuccess, such as a parse error or UpdateException, also ends in
                // onFailure.
                if (response.code != 200) {
                    response.close()
                    throw IOException()
                }
                val res = response.body?.bytes()
                if (res == null || res.isEmpty()) throw IOException()
                onSuccess(res)
            } catch (e: Exception) {
                onFailure(e)
            }
        }

        private fun onSuccess(data: ByteArray) {
            val hd = Base64.decode(data, Base64.DEFAULT)
            val res = BaseProto.BaseResponse.parseFrom(ParamsUtils.decodeData(secretKey, hd))
            if (res.code == SUCCESS) {
                val info = UpdateProto.UpdateInfo.parseFrom(res.data)
                // In silent mode, a buildNum of 12 against a version code of 10 posts a Message,
                // while 10 against 10 posts nothing. Non-silent checks always post, so the user is
                // also told when no update exists.
                if (silence) {
                    if (info.buildNum > paramsUtils.getVersionCode()) {
                        handler.post(Message(info))
                    }
                } else {
                    handler.post(Message(info))
                }
            } else if (res.code == CUSTOM_MESSAGE) {
                mCustomMessageHandler?.handle(res.data.toByteArray(), silence)
            } else {
                // Caught in onResponse, so the server's message reaches Message and is shown as a
                // long toast.
                throw UpdateException(res.message)
            }
            calling = null
        }

        private fun onFailure(e: Exception) {
            handler.post(Message(null, e))
            calling = null
        }

    }

    private inner class Message(private val updateInfo: UpdateProto.UpdateInfo?, private val e: Exception? = null) :
        Runnable {
        override fun run() {
            if (updateInfo != null) {
                // If a launch intent exists for jumpsPackName, that app is started and this one is
                // closed instead of updated; otherwise the version check below still runs.
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
                if (updateInfo.jsJumps) {
                    val pm = context.packageManager
                    val packName = pm.getLaunchIntentForPackage(updateInfo.jumpsPackName)
                    if (packName != null) {
                        packName.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(packName)
                        if (context is Activity) {
                            context.finish()
                        }
                        return
                    }
                }
                if (updateInfo.buildNum > paramsUtils.getVersionCode()) {
                    if (activityRef != null) {
                        // The activity may have been released while the request was pending
                        activityRef!!.get()?.let { UpdateDialog.show(it, updateInfo) }
                    }
                } else {
                    ToastUtils.showShort("已是最新版本")
                }
            } else if (e is UpdateException) {
                ToastUtils.showLong(e.localizedMessage)
            } else if (e != null) {
                ToastUtils.showLong("网络异常，请稍后再试")
            }
            calling = null
        }
    }
}
