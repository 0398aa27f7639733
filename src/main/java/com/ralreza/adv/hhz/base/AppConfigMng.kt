/*
 * Handles startup networking. An init request sets the API and statistics hosts, and the app
 * config is then fetched, cached and refreshed on a timer. Every step, including timers and
 * retries, is posted as a message to ScheduleHandler and run from handleMessage. Init replies and
 * requestConfig each post MSG_GET_CONFIG, so do the cached or built-in hosts after the first init
 * failure, and initStage lets only the second such post start loadConfig. From then on
 * MSG_LOAD_CFG repeats the load. A caller that asks before any config exists waits in
 * pendingCallback and is answered on the main thread once loadConfig has a config.
 */
package com.ralreza.adv.hhz.base

import android.os.Message
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.InitResponse
import com.ralreza.adv.hhz.ui.GlobalModel
import com.ralreza.lib.base.OkCallback
import com.ralreza.lib.statistic.Statistic
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 全局管理
 */
class AppConfigMng(
    private val mHttpMng: HttpMng,
    private val mStatistic: Statistic,
    private val mAppDataMng: AppDataMng,
    private val mSharedUtils: SharedUtils,
    private val mGlobalModel: GlobalModel
) : ScheduleHandler.MessageCallback {
    /**
     * SupervisorJob keeps one failed config or announcement coroutine from cancelling the scope,
     * so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val scheduleHandler = ScheduleHandler()
    var appConfig: AppConfig? = null
    /**
     * Read from SharedUtils with a default of true; loadConfig sends it with a config request and
     * stores false once a request returns, so only the first returned request reports true.
     */
    var firstTime = mSharedUtils.getBoolean(KEY_FIRST_TIME, true)
    /**
     * True until the first config request returns; it is sent as isStartup.
     */
    var startup = true
    /**
     * Set on the first init failure, so the cached or built-in hosts are applied only once per
     * instance, and later failures only retry.
     */
    var fallbackUsed = false
    /**
     * Posts the announcement fetch at most once, whether the hosts came from a reply, the cache or
     * the built-in values.
     */
    var initRequested = false
    /**
     * Counts MSG_GET_CONFIG arrivals. The first moves it from 0 to 1, the second moves it to 2 and
     * starts loadConfig, and any later one is ignored because MSG_LOAD_CFG then does the
     * refreshing.
     */
    var initStage = 0

    /**
     * Holds only one waiter, so a second requestConfig call before delivery replaces the first.
     */
    private var pendingCallback: OnConfigFetched? = null

    init {
        scheduleHandler.setMessageCallback(this)
        // the first init request; its reply sets the hosts and leads to the config
        scheduleMessage(MSG_GET_INIT, 0L)
    }

    /**
     * Answers at once, on the caller's thread, if a config is held. Otherwise it parks the
     * callback and counts one config request: if the init reply already set initStage to 1, this
     * post moves it to 2 and starts loadConfig.
     */
    fun requestConfig(fetchCallback: OnConfigFetched) {
        val cached = appConfig
        if (cached != null) {
            fetchCallback.onConfigFetched(cached)
        } else {
            pendingCallback = fetchCallback
            scheduleMessage(MSG_GET_CONFIG, 0L)
        }
    }

    /**
     * Only init and config loads are logged. The delay is in milliseconds.
     */
    private fun scheduleMessage(what: Int, delay: Long) {
        val tag = when (what) {
            MSG_GET_INIT -> "init data"
            MSG_LOAD_CFG -> "config"
            else -> null
        }
        if (tag != null) {
            LogCompat.instance.info(TAG, "### load $tag after ${delay}ms")
        }
        scheduleHandler.sendWhatDelayed(what, delay)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_GET_INIT -> {
                requestInitData()
            }
            MSG_LOAD_CFG -> {
                loadConfig()
            }
            MSG_GET_CONFIG -> {
                if (initStage == 0) {
                    initStage++
                } else if (initStage == 1) {
                    initStage++
                    loadConfig()
                }
            }
            // Errors are swallowed by silentHandler, and the fetch is not retried.
            MSG_GET_ANNOUNCEMENTS -> {
                scope.launch(silentHandler) {
                    mGlobalModel.fetchAppNotifications()
                }
            }
        }
    }

    private fun requestInitData() {
        // The reply arrives in InitDataCallback instead of coming back through a coroutine.
        mHttpMng.enqueue(INIT_URL, GetInitDataParams("com.ralreza.adv.hhz"), null, false, InitDataCallback())
    }

    private fun applyInitResponse(data: InitResponse) {
        // Counts as one of the two config requests that initStage waits for; once initStage is 2,
        // the posts from periodic init replies do nothing.
        scheduleMessage(MSG_GET_CONFIG, 0L)
        mHttpMng.setBaseUrl(data.mainApiDomain)
        mStatistic.setBaseUrl(data.channelApiDomain)
        if (!initRequested) {
            initRequested = true
            scheduleHandler.sendEmptyMessage(MSG_GET_ANNOUNCEMENTS)
        }
    }

    private fun loadConfig() {
        // Any throw in the coroutine, including a failed request or null data with code 1, retries
        // the whole load in 10 s. In that case startup and firstTime stay unchanged.
        val exHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                scheduleMessage(MSG_LOAD_CFG, 10000L)
            }
        }
        scope.launch(exHandler) {
            val resp = mHttpMng.request(
                "/global/getConfig",
                GetConfigParams(startup, firstTime),
                AppConfig::class.java
            )
            // Cleared even when the code is not 1, so a later load is never reported as a startup.
            startup = false
            if (firstTime) {
                firstTime = false
                mSharedUtils.putBoolean(KEY_FIRST_TIME, false)
            }

            // Any code other than 1 falls back to the last config saved by AppDataMng, which may
            // be null.
            if (resp.code == 1) {
                resp.data!!.also {
                    // save app config
                    mAppDataMng.saveAppConfig(it)
                    appConfig = it
                }
            } else {
                // local cache
                appConfig = mAppDataMng.getAppConfig()
            }

            // The callback runs only when a config exists; otherwise it stays parked for the next
            // load.
            withContext(Dispatchers.Main) {
                val cb = pendingCallback
                val cfg = appConfig
                if (cb != null && cfg != null) {
                    cb.onConfigFetched(cfg)
                    pendingCallback = null
                }
            }
            val cfg = appConfig
            // The interval is in seconds and defaults to 10 when there is no config; for example,
            // 30 schedules the next load in 30000 ms.
            val interval = (cfg?.configReqInterval ?: 10).toLong()
            scheduleMessage(MSG_LOAD_CFG, interval * 1000)
        }
    }

    /**
     * Posts a config request that goes through the initStage count rather than loading directly.
     */
    fun requestConfigNow() {
        scheduleMessage(MSG_GET_CONFIG, 0L)
    }

    interface OnConfigFetched {
        fun onConfigFetched(appConfig: AppConfig)
    }

    @Keep
    data class GetConfigParams(val isStartup: Boolean, val isFirstTime: Boolean)

    @Keep
    data class GetInitDataParams(val pkgName: String)

    private inner class InitDataCallback : OkCallback {
        override fun onError(err: Exception) {
            // On the first failure only, reuses the saved init reply or else the built-in hosts,
            // and counts a config request either way so the config load can still start.
            if (!fallbackUsed) {
                fallbackUsed = true
                val cached = mAppDataMng.getInitResponse()
                if (cached != null) {
                    applyInitResponse(cached)
                } else {
                    requestConfigNow()
                    mHttpMng.setBaseUrl("https://api.example")
                    mStatistic.setBaseUrl("http://stats.example")
                    if (!initRequested) {
                        initRequested = true
                        scheduleHandler.sendEmptyMessage(MSG_GET_ANNOUNCEMENTS)
                    }
                }
            }
            // Every failure, including a bad reply code, retries init after 6 s.
            scheduleMessage(MSG_GET_INIT, 6000L)
        }

        override fun onSuccess(data: ByteArray) {
            val type = object : TypeToken<BaseResp<InitResponse>>() {}.type
            val str = String(data)
            val resp = JSONCompat.instance.fromJson<BaseResp<InitResponse>>(str, type)
            if (resp.code == 1 && resp.data != null) {
                val initData = resp.data!!
                mAppDataMng.saveInitResponse(initData)
                applyInitResponse(initData)
                // The server's interval is used as milliseconds, so 60000 schedules the next init
                // in 60 s.
                scheduleMessage(MSG_GET_INIT, initData.interval.toLong())
            } else {
                // A bad code goes into onError, so the fallback and retry follow the same path as
                // a network error.
                onError(CancellationException("resp err ${resp.code}"))
            }
        }
    }

    companion object {
        /**
         * These are distinct what codes that tell the message types apart in handleMessage.
         */
        private const val MSG_LOAD_CFG = 325137
        private const val MSG_GET_INIT = 56345
        private const val MSG_GET_CONFIG = 423434
        private const val MSG_GET_ANNOUNCEMENTS = 332133
        private const val TAG = "AppConfigMng"
        private const val KEY_FIRST_TIME = "_key_first_time_"
        // The init host; the setting points it elsewhere (e.g. at a stand-in of the back end)
        private val INIT_URL = System.getProperty("hhz.init.url", "https://init.example/base/init")
    }
}
