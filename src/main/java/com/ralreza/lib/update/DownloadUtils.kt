/*
 * Downloads a URL into a "Download" folder under the app's cache directory and reports progress,
 * the saved file or an error through OnDownloadListener. download chooses the file name and checks
 * the folder. If the file already exists, download reports it at once. Otherwise it starts an
 * asynchronous OkHttp call, and DownloadCallback streams the response body to disk. getInstance
 * lazily creates one shared instance without locking.
 */
package com.ralreza.lib.update

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtils {
    companion object {
        private var instance: DownloadUtils? = null

        fun getInstance(): DownloadUtils {
            if (instance == null) {
                instance =
                    DownloadUtils()
            }
            return instance!!
        }
    }

    fun download(context: Context, url: String, fileName: String?, listener: OnDownloadListener) {
        val name =
            when {
                // Uses the last path segment, so ".../a/app.apk" gives "app.apk". A URL ending in
                // "/" gives an empty name.
                fileName.isNullOrEmpty() -> {
                    try {
                        url.substring(url.lastIndexOf("/") + 1)
                    } catch (e: IndexOutOfBoundsException) {
                        null
                    }
                }
                else -> fileName
            }
        val fn = when {
            // An empty name falls back to the MD5 hex of the URL, so the same URL always maps to
            // the same file.
            name.isNullOrEmpty() -> when {
                url.isEmpty() -> ""
                else -> EncryptUtils.encryptMD5ToString(url.toByteArray())
            }
            else -> name
        }
        // The external cache can be null when that storage is unavailable, so the internal cache
        // is used instead.
        var file: File? = context.externalCacheDir
        if (file == null) {
            file = context.cacheDir
        }
        var cacheRoot: String? = null
        if (file != null) {
            val cfd = File(file, "Download")
            // mkdir creates only the last folder level. If it fails, cacheRoot stays null and the
            // error branch runs.
            if (cfd.exists() || cfd.mkdir()) {
                cacheRoot = cfd.absolutePath
            }
        }
        if (cacheRoot != null && fn != null) {
            val f = File(cacheRoot, fn)
            // Any existing file of that name is reported as success with no request, and
            // onProgress is not called.
            if (f.exists()) {
                val absoluteFile = f.absoluteFile
                listener.onSuccess(absoluteFile)
            } else {
                // A new client is built for each download. Only the connect timeout is set, to 10
                // seconds.
                val httpClient = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build()

                val request = Request.Builder()
                    .url(url)
                    .build()

                httpClient.newCall(request).enqueue(DownloadCallback(f, listener))
            }
        } else {
            // Reached when no cache folder could be used.
            listener.onError(Exception("读取SD卡失败"))
        }
    }

    interface OnDownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess(file: File)
        fun onError(e: Exception)
    }

    class DownloadCallback(private val targetFile: File, private val listener: OnDownloadListener) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener.onError(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // Any non-2xx status closes the response and reports its code. The target file is not
            // opened.
            if (!response.isSuccessful) {
                response.close()
                listener.onError(Exception("下载失败: " + response.code))
                return
            }
            try {
            // Opening the stream creates or truncates the target first. With a null body the
            // method returns, leaving the file empty and calling no listener method.
            targetFile.outputStream().use {
                val body = response.body
                if (body == null) {
                    return
                }
                // The length is -1 when unknown. In that case only the final 100 is reported.
                val contentLength = body.contentLength().toInt()
                body.byteStream().use { inputStream ->
                    val bytes = ByteArray(2048)
                    var len: Int
                    var total: Long = 0
                    var lastProgressUpdateTime = 0L
                    while (inputStream.read(bytes).also { len = it } != -1) {
                        it.write(bytes, 0, len)
                        total += len
                        val now = System.currentTimeMillis()
                        // Progress is reported at most about every 666 ms. The first chunk is
                        // always reported because the last update time starts at 0. For example,
                        // 250,000 of 1,000,000 bytes gives 25.
                        if (contentLength > 0 && now - lastProgressUpdateTime > 666) {
                            val progress = (100 * total / contentLength).toInt()
                            listener.onProgress(progress)
                            lastProgressUpdateTime = now
                        }
                    }
                    listener.onProgress(100)
                    listener.onSuccess(targetFile)
                }
            }
            } catch (e: IOException) {
                // Deletes the partial file so a later call does not mistake it for a finished
                // download.
                targetFile.delete()
                listener.onError(e)
            }
        }
    }
}
