/*
 * Reports install, open and launch events to a channel endpoint, each as a small JSON object
 * holding one integer type. The constructor builds an OkClient only when Utils.getChannel returns
 * non-null, and that client turns each payload into JSON through a Gson taken from GsonUtils.
 * setBaseUrl must receive a non-blank URL before any event is sent. Until then, or when no client
 * exists, send drops the event silently. A flag in shared preferences tells the first install
 * apart from later opens.
 */
package com.ralreza.lib.statistic

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralreza.lib.base.OkCallback
import com.ralreza.lib.base.OkClient
import com.ralreza.lib.base.UidMaker
import com.ralreza.lib.base.Utils

class Statistic(application: Application, uid: UidMaker) {
    companion object {
        // Client key, placeholder values
        private val cipherKey = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    private val prefs: SharedPreferences = application.getSharedPreferences("com.ralreza.lib.statistic", Context.MODE_PRIVATE)
    /**
     * Stays null when no channel is found, so every later send is skipped.
     */
    private var client: OkClient? = null
    private var baseUrl: String? = null

    init {
        if (Utils.getChannel(application) != null) {
            this.client = object : OkClient(application, cipherKey, uid) {

                override fun serialize(data: Any): String {
                    // Prefer the delegate Gson, else the shared default one, created on first use
                    var gson: Gson? = GsonUtils.getGson("delegateGson")
                    if (gson == null) {
                        gson = GsonUtils.getGson("defaultGson")
                        if (gson == null) {
                            gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
                            GsonUtils.setGson("defaultGson", gson)
                        }
                    }
                    return gson!!.toJson(data)
                }
            }
        }
    }

    /**
     * A null or blank url is ignored, so any earlier valid value is kept.
     */
    fun setBaseUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            baseUrl = url
        }
    }

    fun sendInstallOrOpen() {
        val params: ChannelStatisticsParams
        // A missing key reads as true, so the first call on a device reports type 0 and clears the
        // flag. Every later call reports 1. The flag is cleared before the request is queued, so a
        // failed first report is not retried as 0.
        val firstInstall = prefs.getBoolean("_first_install_", true)
        if (firstInstall) {
            prefs.edit().putBoolean("_first_install_", false).apply()
            params = ChannelStatisticsParams(0)
        } else {
            params = ChannelStatisticsParams(1)
        }
        send(params)
    }

    fun sendLaunch() {
        // Always type 2, whatever was sent before.
        val params = ChannelStatisticsParams(2)
        send(params)
    }

    private fun send(params: ChannelStatisticsParams) {
        if (baseUrl.isNullOrBlank()) {
            return
        }
        if (client != null) {
            // The URL is the base with "/api/channel" appended. The response body or error is only
            // logged.
            client!!.enqueue("$baseUrl/api/channel", params, null, false, object : OkCallback {
                override fun onSuccess(data: ByteArray) {
                    Log.i("Statistic", "### ${String(data)}")
                }

                override fun onError(err: Exception) {
                    Log.i("Statistic", "### ${err.localizedMessage}")
                }
            })
        }
    }

    @Keep
    data class ChannelStatisticsParams(val type: Int)
}
