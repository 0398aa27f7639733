/*
 * Fetches initialization data on a background coroutine and keeps refreshing it. exec requests it
 * within 3 seconds, stores it in mAppDataMng, hands mainApiDomain to mHttpMng and schedules the
 * next run after the returned interval. handleMessage restarts exec(null), and any failure
 * reschedules after 10 seconds.
 */
package com.ralreza.adv.hhz.base

import android.os.Message
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.InitResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class InitData(
    internal val mHttpMng: HttpMng,
    internal val mAppDataMng: AppDataMng
) : ScheduleHandler.MessageCallback {
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mHandler = ScheduleHandler()

    init {
        // Registers this object so that messages posted by next come back to handleMessage, which
        // closes the refresh loop.
        mHandler.messageCallback = this
    }

    override fun handleMessage(msg: Message) {
        exec(null)
    }

    fun exec(cb: (() -> Unit)?) {
        val handler = CoroutineExceptionHandler { _, ex: Throwable ->
            LogCompat.e("Err", "InitData: $ex")
        }
        mScope.launch(handler) {
            try {
                val resp = withTimeout(3000) {
                    val params = Params("com.ralreza.adv.hhz")
                    val baseResp = mHttpMng.request(
                        "https://api.example/base/init",
                        params, InitResponse::class.java
                    )
                    // Any code other than 1 is thrown as an exception, which lands in the catch
                    // below and so in the 10-second retry.
                    if (baseResp.code != 1) {
                        throw CancellationException("resp err ${baseResp.code}")
                    }
                    return@withTimeout baseResp.data!!
                }
                mAppDataMng.setAppInitData(resp)
                mHttpMng.onInitDataUpdate(resp.mainApiDomain)
                next(resp.interval)
            } catch (e: Exception) {
                // timeout, request error or bad response: retry later
                next(10_000L)
            }
            // Runs after both success and failure, on the main thread, so callers are told even
            // when the request failed.
            withContext(Dispatchers.Main) { cb?.invoke() }
        }
    }

    private fun next(delay: Long) {
        LogCompat.i("InitData", "### refresh init data delay by $delay")
        mHandler.post(0, delay)
    }

    data class Params(
        val pkgName: String
    )
}
