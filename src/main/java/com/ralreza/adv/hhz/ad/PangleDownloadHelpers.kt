package com.ralreza.adv.hhz.ad

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.NonNull
import com.ss.android.a.a.a.b
import com.ss.android.a.a.a.c_2
import com.ss.android.a.a.a.d
import com.ss.android.a.a.a.e
import com.ss.android.a.a.a.f
import com.ss.android.a.a.a.g
import com.ss.android.a.a.a.h
import com.ss.android.a.a.a.i
import com.ss.android.a.a.a.j
import com.ss.android.a.a.a.k
import com.ss.android.a.a.a.l
import com.ss.android.a.a.a.m
import com.ss.android.a.a.a.n
import com.ss.android.a.a.a.o
import com.ss.android.a.a.a.r
import com.ss.android.a.a.d.a_2
import com.ss.android.downloadlib.a.d_2
import com.ss.android.downloadlib.a.d.`a$1`
import com.ss.android.downloadlib.a.`j$1`
import com.ss.android.downloadlib.a.`j$2`
import com.ss.android.downloadlib.a.`j$3`
import com.ss.android.downloadlib.a.`j$4`
import com.ss.android.downloadlib.e_2
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

/**
 * Helpers around the Pangle SDK's obfuscated download library, once kept in the IAdLoader
 * companion. Nothing calls them; this file stays out of the build.
 */
object PangleDownloadHelpers {

        // Written only by initContext. It holds the application context so that no activity is
        // kept alive.
        private var appContext: Context? = null
        private var deepLinkHandler: f? = null
        private var downloadListener: c_2? = null
        private var downloadController: com.ss.android.downloadlib.a.a.d? = null
        private var appStatusChecker: k? = null
        private var downloadEventListener: d_2.c_2? = null
        private var downloadMonitor: n? = null
        private var downloadPolicy: h? = null
        private var logger: com.ss.android.a.a.c.a_2? = null
        private var adCache: b? = null
        private var linkHandler: j? = null
        private var downloadRouter: l? = null
        private var appDownloadListener: e? = null
        private var installHandler: com.ss.android.socialbase.appdownloader.c.h? = null
        private var appInstallObserver: r? = null
        private var fromConfig: a_2? = null
        private var downloadObserver: m? = null
        private var downloadNotifier: o? = null
        private var notifyHandler: d? = null
        private var adConfig: g? = null
        private var adDownloadConfig: d_2.b? = null
        private var extraJsonProvider: i? = null

        @JvmStatic
        fun initContext(context: Context?) {
            // Only the first non-null context is stored. Later calls are ignored, even if they
            // pass a different context.
            if (appContext == null && context != null && context.applicationContext != null) {
                appContext = context.applicationContext
            }
        }

        // Sends ad and download details with signed headers. It returns without sending when
        // downloadInfo is null, adConfig is unset or upload_secret_key is empty. Any failure while
        // building or sending is swallowed.
        @JvmStatic
        fun uploadDownloadInfo(
            downloadInfo: com.ss.android.socialbase.downloader.g.c_2?,
            adId: Long,
            extra: String?,
            appName: String?
        ) {
            if (downloadInfo == null) {
                return
            }
            if (adConfig == null) {
                return
            }
            val secretKey = getDownloadExtraJson().optString("upload_secret_key")
            if (TextUtils.isEmpty(secretKey)) {
                return
            }
            try {
                val headerMap = HashMap<String, String>()
                // Looked up once and cached, so later uploads reuse the same from value.
                if (fromConfig == null) {
                    fromConfig = a_2.a_3().a()
                }
                val from = fromConfig!!.a
                headerMap["from"] = from
                // The same timestamp string goes into the header and into the signed content, so
                // the two always match. For example, from "abc" at 1000 ms signs "abc|1000".
                val currentTimeMillis = System.currentTimeMillis()
                val timestamp = currentTimeMillis.toString()
                headerMap["timestamp"] = timestamp
                val stringBuilder = StringBuilder().append(from)
                stringBuilder.append('|')
                stringBuilder.append(timestamp)
                val content = stringBuilder.toString()
                // HMAC-SHA1 of "from|timestamp", keyed with the upload secret
                val base64: String = try {
                    val byteArray: ByteArray? = com.ss.android.downloadlib.f.i.a(
                        content.toByteArray(),
                        secretKey.toByteArray(),
                        "HmacSHA1"
                    )
                    // Flag 2 is Base64.NO_WRAP, which keeps line breaks out of the header value.
                    // If signing throws, the signature is empty and the request is still sent.
                    Base64.encodeToString(byteArray, 2)
                } catch (th: Exception) {
                    th.printStackTrace()
                    ""
                }
                headerMap["signature"] = base64
                val requestData = JSONObject()
                requestData.put("ad_id", adId)
                requestData.put("log_extra", extra)
                requestData.put("download_url", downloadInfo.qb())
                val requestInfo = JSONObject()
                requestInfo.put("app_name", downloadInfo.pb())
                requestInfo.put("package_name", appName)
                requestInfo.put("package_size", downloadInfo.ra())
                val headers = downloadInfo.h()
                // Only the first header named exactly "User-Agent" is copied. The match is
                // case-sensitive.
                if (headers != null && !headers.isEmpty()) {
                    for (header in headers) {
                        if (TextUtils.equals(header.a(), "User-Agent")) {
                            requestInfo.put("User-Agent", header.b())
                            break
                        }
                    }
                }
                // request_info is nested as a string rather than an object. The whole payload
                // travels in the info header.
                requestData.put("request_info", requestInfo.toString())
                headerMap["info"] = requestData.toString()
                e_2.a_2.a.b(`a$1`(headerMap))
            } catch (th2: Exception) {
            }
        }

        // Tries the open URL first and falls back to the v() value only when the result code is 2.
        // Returns true only for codes 1 and 3, after the download listener is notified.
        @JvmStatic
        fun handleDeepLinkOpen(@NonNull adInfo: com.ss.android.downloadlib.a.b.d.a_2): Boolean {
            val deeplinkOpenUrl = adInfo.b.x()?.a()
            var result = com.ss.android.downloadlib.f.a_2.a(deeplinkOpenUrl)
            if (result.a() == 2) {
                // The open-fail event is logged only when a URL was actually present.
                if (!TextUtils.isEmpty(deeplinkOpenUrl)) {
                    com.ss.android.downloadlib.e.a_2.a_3.a.a(
                        "deeplink_url_open_fail",
                        buildOpenUrlJson(deeplinkOpenUrl),
                        adInfo
                    )
                }
                result = com.ss.android.downloadlib.f.a_2.b(getContext(), adInfo.b.v())
            }
            // The click event is sent when the lookup on adInfo.a returns null and
            // link_ad_click_event is 1, which is also its default.
            if (com.ss.android.downloadlib.a.b.d.b.a.d(adInfo.a) == null && getDownloadExtraJson().optInt(
                    "link_ad_click_event",
                    1
                ) == 1
            ) {
                com.ss.android.downloadlib.e.a_2.a_3.a.a(adInfo.a, 0)
            }
            when (result.a()) {
                1 -> com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_url_open", adInfo)
                3 -> com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_app_open", adInfo)
                4 -> {
                    com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_app_open_fail", adInfo)
                    return false
                }

                else -> {
                    com.ss.android.downloadlib.f.i.b()
                    return false
                }
            }
            getDownloadListener().a(getContext(), adInfo.b, adInfo.d, adInfo.c, adInfo.b.v())
            return true
        }

        // Acts only when d() is 1 or 2 and a() is non-empty. Codes 1 and 3 are handled the same
        // way; any other code logs a failure and returns false.
        @JvmStatic
        fun handleAppDeepLink(
            deeplinkOpenUrl: String?,
            @NonNull adModel: com.ss.android.downloadad.a.b.a_2
        ): Boolean {
            val downloadStatus = adModel.d()
            if (downloadStatus != 2 && downloadStatus != 1) {
                return false
            }

            if (TextUtils.isEmpty(adModel.a())) {
                return false
            }
            com.ss.android.socialbase.downloader.notification.b.a().e(adModel.J())
            com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_url_app", adModel)
            val result = com.ss.android.downloadlib.f.a_2.a(adModel.a()).a()
            when (result) {
                1 -> {
                    com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_open_success", adModel)
                    getDownloadListener().a(getContext(), adModel.n(), null, null, deeplinkOpenUrl)
                    return true
                }

                3 -> {
                    com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_open_success", adModel)
                    getDownloadListener().a(getContext(), adModel.n(), null, null, deeplinkOpenUrl)
                    return true
                }

                else -> {
                    com.ss.android.downloadlib.e.a_2.a_3.a.a("deeplink_open_fail", adModel)
                    return false
                }
            }
        }

        @JvmStatic
        fun buildOpenUrlJson(deeplinkOpenUrl: String?): JSONObject {
            // A null URL leaves the key out. If putOpt throws, an empty object is returned.
            return JSONObject().also {
                try {
                    it.putOpt("open_url", deeplinkOpenUrl)
                } catch (e: Exception) {
                }
            }
        }

        // Deletes downloaded files older than download_file_expire_hours for their id, then calls
        // j on the downloader for that id.
        @JvmStatic
        fun cleanExpiredFiles() {
            val downloadInfoList =
                com.ss.android.socialbase.appdownloader.d_2.j().a(getContext())
            if (downloadInfoList != null && downloadInfoList.size > 0) {
                for (i in downloadInfoList.indices) {
                    val downloadInfo = downloadInfoList[i]
                    val file =
                        File(downloadInfo.sb(), downloadInfo.tb())
                    val lastModified = file.lastModified()
                    // Multiplying by a Long avoids Int overflow. For example, 48 hours gives
                    // 172,800,000 ms.
                    var expireTime =
                        com.ss.android.socialbase.downloader.k.a_2.a(downloadInfo.nb())
                            .a("download_file_expire_hours", 0) * 3600000L
                    // Zero or negative hours fall back to 604,800,000 ms, which is 7 × 24 ×
                    // 3,600,000.
                    if (expireTime <= 0) {
                        // default: 7 days
                        expireTime = 604800000L
                    }
                    // Only regular files count. A missing file fails isFile before its
                    // lastModified of 0 could make it look expired.
                    if (file.isFile && file.exists() && System.currentTimeMillis() - lastModified >= expireTime) {
                        writeFlagAndDelete(file)
                        com.ss.android.socialbase.downloader.downloader.f.a(
                            getContext()
                        ).j(downloadInfo.nb())
                    }
                }
            }
        }

        /** Overwrites the file's content before deleting it. */
        @JvmStatic
        fun writeFlagAndDelete(file: File) {
            var out: FileOutputStream? = null
            // If the write fails, the error is logged and the file is still deleted. Any other
            // Throwable is rethrown after closing, so the delete is skipped.
            try {
                out = FileOutputStream(file)
                out.write("1".toByteArray())
                out.close()
            } catch (th2: Exception) {
                th2.printStackTrace()
                try {
                    out?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (th: Throwable) {
                try {
                    out?.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                throw th
            }
            file.delete()
        }

        // Checks APK downloads, found by MIME type. A file is deleted once it is older than
        // download_complete_file_expire_hours (default 7 days), or earlier if i.e returns true for
        // its path.
        @JvmStatic
        fun cleanCompletedApks() {
            val apkList = com.ss.android.socialbase.downloader.downloader.f
                .a(getContext())
                .b(
                    "application/vnd.android.package-archive"
                )
            if (apkList != null && apkList.isNotEmpty()) {
                for (i in apkList.indices) {
                    val downloadInfo = apkList[i]
                    if (downloadInfo != null) {
                        val filePath =
                            downloadInfo.rb() + File.separator.toString() + downloadInfo.ob()
                        val file = File(filePath)
                        if (file.exists()) {
                            val diffMillis = System.currentTimeMillis() - file.lastModified()
                            val expireHours =
                                com.ss.android.socialbase.downloader.k.a_2.a(downloadInfo.nb())
                                    .a("download_complete_file_expire_hours", 0)
                            var expireMillis = expireHours * 3600000L
                            if (expireMillis <= 0) {
                                // default: 7 days
                                expireMillis = 604800000L
                            }
                            // The delete is skipped only when the file is still young and i.e
                            // returns false.
                            var flag = true
                            if (diffMillis < expireMillis && !com.ss.android.downloadlib.f.i.e(
                                    getContext(),
                                    filePath
                                )
                            ) {
                                flag = false
                            }

                            if (flag) {
                                writeFlagAndDelete(file)
                            }
                        }
                    }
                }
            }
        }


        // Removes the external cache directory itself as well as its contents. A null context, or
        // a null result from getExternalCacheDir, does nothing.
        @JvmStatic
        fun clearExternalCache(context: Context?) {
            val externalCacheDir: File? = if (context == null) {
                null
            } else {
                context.getExternalCacheDir()
            }
            if (externalCacheDir != null) {
                try {
                    deleteRecursively(externalCacheDir.path)
                } catch (th: Exception) {
                    th.printStackTrace()
                }

            }

        }

        // Children are removed before their directory, because File.delete fails on a non-empty
        // directory. A missing path, or a null listing, returns without deleting anything.
        @JvmStatic
        fun deleteRecursively(path: String) {
            var subPath: String
            val file = File(path)
            if (file.exists()) {
                if (file.isFile) {
                    file.delete()
                } else {
                    val list = file.list() ?: return
                    for (name in list) {
                        name ?: continue
                        val subBuilder = StringBuilder(path)
                        // Avoids a doubled separator when the path already ends with one.
                        if (path.endsWith(File.separator) as Boolean == false) {
                            subBuilder.append(File.separator)
                        }
                        subPath = subBuilder.append(name).toString()
                        val subFile = File(subPath)
                        if (subFile.isFile()) {
                            subFile.delete()
                        }
                        if (subFile.isDirectory()) {
                            deleteRecursively(subPath)
                        }

                    }
                    file.delete()
                }
            }
        }

        // Throws until initContext has received a non-null context.
        @JvmStatic
        fun getContext(): Context {
            return appContext ?: throw IllegalArgumentException("Context is null")
        }

        @JvmStatic
        fun getDownloadController(): com.ss.android.downloadlib.a.a.d? {
            return downloadController
        }

        @NonNull
        @JvmStatic
        fun getDownloadListener(): c_2 {
            // Created on first use and returned unchanged on every later call.
            if (downloadListener == null) {
                downloadListener = `j$1`()
            }
            return downloadListener!!
        }

        @NonNull
        @JvmStatic
        fun getAdDownloadHandler(): k {
            if (appStatusChecker == null) {
                appStatusChecker = com.ss.android.downloadlib.c.a_2()
            }
            return appStatusChecker!!
        }

        @NonNull
        @JvmStatic
        fun getTaskEventHandler(): h {
            if (downloadPolicy == null) {
                downloadPolicy = com.ss.android.downloadlib.c.b()
            }
            return downloadPolicy!!
        }

        @JvmStatic
        fun getAppDownloadHandler(): com.ss.android.socialbase.appdownloader.c.h {
            if (installHandler == null) {
                installHandler = `j$2`()
            }
            return installHandler!!
        }

        @NonNull
        @JvmStatic
        fun getDownloadExtraJson(): JSONObject {
            // The provider is created once, but it is queried again on every call.
            if (extraJsonProvider == null) {
                extraJsonProvider = `j$3`()
            }
            return com.ss.android.downloadlib.f.i.a(
                extraJsonProvider!!.a(),
                JSONObject()
            )
        }

        @NonNull
        @JvmStatic
        fun getLogHandler(): com.ss.android.a.a.c.a_2 {
            if (logger == null) {
                logger = `j$4`()
            }
            return logger!!
        }

        @JvmStatic
        fun isMarketUri(uri: Uri?): Boolean{
            val scheme = uri?.scheme ?: return false
            if (TextUtils.isEmpty(scheme)) {
                return false
            }
            // The scheme comparison is case-sensitive, which is why the vivo and go schemes appear
            // in two spellings.
            return "market" == scheme || "appmarket" == scheme || "oaps" == scheme ||
                "oppomarket" == scheme || "mimarket" == scheme || "vivomarket" == scheme ||
                "vivoMarket" == scheme || "gomarket" == scheme || "goMarket" == scheme ||
                "mstore" == scheme || "samsungapps" == scheme
        }

        @JvmStatic
        fun isDeepLinkAd(model: com.ss.android.a.a.b.c_2): Boolean{
            return model.t() && model is com.ss.android.downloadad.a.a.c_2 && model.y() == 1
        }

        @JvmStatic
        fun isFeatureEnabled(): Boolean{
            return false
        }

        // Status 1 counts as both active and pending. Status 0 is pending only, and 6 is neither.
        @JvmStatic
        fun isActiveStatus(status: Int): Boolean{
            return status == 1 || status == 2 || status == 3 || status == 4 || status == 5 || status == 7 || status == 8
        }

        @JvmStatic
        fun isPendingStatus(status: Int): Boolean{
            return status == 0 || status == 1
        }

        @JvmStatic
        fun isPatchUpdateEnabled(
            config: com.ss.android.socialbase.downloader.k.a_2?,
            mimeType: String?
        ): Boolean{
            // A null config disables the check. The apk_update_handler_enable setting defaults to
            // 1, and the MIME type must match exactly.
            if (config == null || config.a("apk_update_handler_enable", 1) != 1) {
                return false
            }
            return "application/ttpatch" == mimeType
        }

        @JvmStatic
        fun optLongValue(
            jsonObject: JSONObject?,
            key: String
        ): Long{
            // The value is read as a string, so both 42 and "42" give 42. A missing key, an empty
            // value, non-numeric text or a decimal such as 1.5 all give 0.
            if (jsonObject == null) {
                return 0
            }
            val optString = jsonObject.optString(key)
            try {
                return optString.toLong()
            } catch (e: NumberFormatException) {
                return 0
            }

        }
}
