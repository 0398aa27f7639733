package com.ralreza.adv.hhz.ui

import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.AndroidApp
import com.ralreza.adv.hhz.pojo.RespFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App-wide calls: the server's notifications (its reply carries the notification action, which
 * HttpMng routes), a tap on one, and the list of installed apps.
 */
class GlobalModel(private val httpMng: HttpMng, private val appDataMng: AppDataMng) {

    suspend fun fetchAppNotifications() {
        val resp = httpMng.request("/global/getNotification", null, Any::class.java)
        if (resp.code != 1) throw RespFailure(resp)
    }

    suspend fun clickAppNotification() {
        val resp = httpMng.request("/global/clickNotification", null, Any::class.java)
        if (resp.code != 1) throw RespFailure(resp)
    }

    /**
     * Uploads the installed apps when they differ from the list sent last.
     */
    suspend fun uploadApps() {
        val apps = withContext(Dispatchers.IO) {
            AppUtils.getAppsInfo().map { AndroidApp(it.name, it.packageName) }
        }
        if (apps == appDataMng.getInstalledApps()) return
        val resp = httpMng.request("/global/uploadApps", UploadAppsParams(apps), Any::class.java)
        if (resp.code != 1) throw RespFailure(resp)
        appDataMng.saveInstalledApps(ArrayList(apps))
    }

    @Keep
    data class UploadAppsParams(val apps: List<AndroidApp>)
}
