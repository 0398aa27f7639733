/*
 * Downloads a URL into a Download folder under the app's cache directory and reports through
 * OnDownloadListener. download picks a file name and resolves the folder with prepareDownloadDir.
 * If a file of that name already exists, it is reported as a success at once, with no request.
 * Otherwise an OkHttp call is enqueued, and DownloadCallback streams the body into that file on
 * OkHttp's background thread, so progress and result arrive off the calling thread.
 */
package com.ralreza.update

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.EncryptUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtils private constructor(){

    interface OnDownloadListener {
        /**
         * 下载中
         *
         * @param progress 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 成功
         */
        fun onDownloadSuccess(file: File)

        /**
         * 失败
         */
        fun onDownloadFailed(e: Exception)
    }

    companion object {
        private var downloadUtils: DownloadUtils? = null
        /**
         * Creates the shared instance on the first call and returns that same instance afterwards.
         */
        fun get(): DownloadUtils {
            if(downloadUtils == null) {
                downloadUtils = DownloadUtils()
            }
            return downloadUtils!!
        }
    }

    /**
     * @param context  上下文
     * @param url      下载链接
     * @param fileName 文件名
     * @param listener 下载监听
     */
    fun download(context: Context, url: String, fileName: String?, listener: OnDownloadListener) {
        var tempName = fileName
        // The name falls back from the given name to the URL's last path segment, then to the MD5
        // hex of the URL; the last step covers URLs ending in a slash, where the segment is empty.
        if(TextUtils.isEmpty(tempName)) {
            tempName = getNameFromUrl(url)
        }
        if(TextUtils.isEmpty(tempName)) {
            tempName = EncryptUtils.encryptMD5ToString(url)
        }
        val downloadDir = prepareDownloadDir(context)
        if(downloadDir != null && tempName != null) {
            val targetFile = File(downloadDir, tempName)
            if(targetFile.exists()) {
                listener.onDownloadSuccess(targetFile.absoluteFile)
            } else {
                // A new client with a 10-second connect timeout is built for every download.
                val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
                client.newCall(Request.Builder().url(url).build()).enqueue(DownloadCallback(targetFile, listener))
            }
        } else {
            listener.onDownloadFailed(UpdateException("读取SD卡失败"))
        }
    }

    /**
     * Falls back to the internal cache when the external cache is unavailable. mkdir creates only
     * the Download folder itself, and null is returned if no directory can be used, which download
     * reports as a failure.
     */
    private fun prepareDownloadDir(context: Context) : String? {
        var cacheDir = context.externalCacheDir
        if(cacheDir == null) { // 找不到 SD 卡
            cacheDir = context.cacheDir
        }
        if (cacheDir != null) {
            val downloadDir = File(cacheDir, "Download")
            if(downloadDir.exists() || downloadDir.mkdir()) {
                return downloadDir.absolutePath
            }
        }
        return null
    }

    private fun getNameFromUrl(url: String) : String? {
        try {
            // With no slash, lastIndexOf is -1 and the whole URL becomes the name.
            return url.substring(url.lastIndexOf("/") + 1)
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }

    class DownloadCallback(private val targetFile: File,
                           private val listener: OnDownloadListener) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener.onDownloadFailed(e)
        }
        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                listener.onDownloadFailed(UpdateException("下载失败: " + response.code))
                return
            }
            try {
            FileOutputStream(targetFile).use {
                val body = response.body
                if (body != null) {
                    val total = body.contentLength().toInt() // 总大小
                    body.byteStream().use { source ->
                        val buffer = ByteArray(2048)
                        var len = source.read(buffer)
                        var current : Long = 0
                        var latestTime : Long = 0
                        while(len != -1) {
                            it.write(buffer, 0, len)
                            current += len
                            val currentTime = System.currentTimeMillis()
                            // Progress is reported at most once per 666 ms, and only when the
                            // length is known; latestTime starts at 0, so the first chunk always
                            // reports, e.g. 2048 of 10000 bytes gives 20.
                            if (total > 0 && currentTime - latestTime > 666) {
                                val progress = (current * 100 / total).toInt()
                                listener.onDownloading(progress)
                                latestTime = currentTime
                            }
                            len = source.read(buffer)
                        }
                        // 100 is sent even when the length was unknown and no earlier progress was
                        // reported.
                        listener.onDownloading(100)
                        listener.onDownloadSuccess(targetFile)
                    }
                }
            }
            } catch (e: IOException) {
                // The file is deleted so that a later download() does not find it and report it as
                // already downloaded.
                targetFile.delete()
                listener.onDownloadFailed(e)
            }
        }
    }
}
