/*
 * Sends an encoded update query, decrypts the reply and shows the result on the handler's thread.
 * checkUpdate encodes the request with cipherKey through requestEncoder and starts an asynchronous
 * call with a ResponseCallback. That callback Base64-decodes and decrypts the body and checks its
 * code. It then posts an UpdateInfo or an exception to handler as an UpdateResultTask, which
 * launches the named package, opens UpdateDialog or shows a toast. The call field is shared by all
 * three and works as a busy flag.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.util.Base64
import app.update.proto.ResponseProto
import app.update.proto.UpdateProto
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.utils.EncryptUtils
import com.ralreza.library.utils.ToastUtils
import h.L
import h.P
import h.V
import h.j_2
import h.k_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class UpdateChecker(private val context: Context) {

    private val requestEncoder: UpdateRequest = UpdateRequest(context)
    /**
     * Created without a Looper argument, so it binds to the thread that constructs the checker,
     * and every UpdateResultTask runs there.
     */
    private val handler = Handler()
    var forceUpdate: Boolean = false
    private var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Non-null while a check is in flight; handleResponse, handleError and UpdateResultTask.run
     * each set it back to null.
     */
    private var call: j_2? = null

    /**请求加密和响应解密所用的密钥*/
    private val cipherKey = intArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)

    fun checkUpdate(activity: AppCompatActivity, url: String, key: String, requestType: Int, force: Boolean) {
        // A check started while another is pending returns at once, so overlapping checks are
        // dropped, not queued.
        if (call != null) {
            return
        }
        activityRef = WeakReference(activity)
        val client = L.a_2()
                .b(10, TimeUnit.SECONDS)
                .a()
        val request = UpdateProto.UpdateRequest.newBuilder().setKey(key).setRequestType(requestType).setFlags(0).build()
        val body = requestEncoder.encodeRequest(cipherKey, request.toByteArray())
        val req = P.a_2().b(url).a("POST", body).a()

        this.call = client.a(req)
        this.call?.a(ResponseCallback(force))
    }

    inner class ResponseCallback(private val forceUpdate: Boolean) : k_2 {

        override fun a(call: j_2, response: V) {
            try {
                // A status other than 200, or a missing or empty body, becomes an IOException, so
                // it gets the same generic network toast as a transport failure.
                if (response.r() != 200) {
                    throw IOException()
                }
                val bytes = response.g()?.n()
                if (bytes == null || bytes.isEmpty()) {
                    throw IOException()
                }
                handleResponse(bytes)
            } catch (e: Exception) {
                handleError(e)
            }
        }

        override fun a(call: j_2, e: IOException) {
            handleError(e)
        }

        @Throws(InvalidProtocolBufferException::class, UpdateException::class)
        private fun handleResponse(bytes: ByteArray) {
            val decodeBytes = Base64.decode(bytes, Base64.DEFAULT)
            val response = ResponseProto.ResponseMessage.parseFrom(EncryptUtils.decrypt(cipherKey, decodeBytes))
            // Any code other than 1 counts as a refusal, and its message reaches the user through
            // UpdateException.
            if (response.code != 1) {
                throw UpdateException(response.message)
            }
            val info = UpdateProto.UpdateInfo.parseFrom(response.data)
            this@UpdateChecker.forceUpdate = info.versionCode > requestEncoder.requestType

            // With force set, a result is posted only when a newer version exists: versionCode 5
            // against requestType 5 posts nothing and shows no toast. Without force, every result
            // is posted.
            if (!forceUpdate || forceUpdate && this@UpdateChecker.forceUpdate) {
                handler.post(UpdateResultTask(info, null))
            }
            call = null
        }

        private fun handleError(e: Exception) {
            handler.post(UpdateResultTask(null, e))
            call = null
        }
    }

    inner class UpdateResultTask(private val updateInfo: UpdateProto.UpdateInfo?, private val error: Exception?) : Runnable {


        override fun run() {
            if (updateInfo != null) {
                /**检查是否可以直接启动*/
                if (updateInfo.isOpenDirectly) {
                    // Taken only when the reply marks the package openable and the device has a
                    // launch intent for it; the current activity is then finished.
                    val pm = context.packageManager
                    val intent = pm.getLaunchIntentForPackage(updateInfo.packageName)
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                        if (context is Activity) {
                            context.finish()
                        }
                        return
                    }
                }

                if (updateInfo.versionCode > requestEncoder.requestType) {
                    if (activityRef != null) {
                        val activity = activityRef!!.get()
                        if (activity != null) {
                            UpdateDialog.show(activity, updateInfo)
                        }
                    }
                } else {
                    ToastUtils.showText(context, "已是最新版本")
                }
            } else if (error is UpdateException) {
                ToastUtils.show(context, error.localizedMessage)
            } else if (error != null) {
                ToastUtils.show(context, "网络异常，请稍后再试")
            }

            call = null
        }
    }

}
