package app.update

import android.content.Context
import android.text.TextUtils
import com.ralreza.library.utils.EncryptUtils
import h.Call
import h.Callback
import h.OkHttpClient
import h.Request
import h.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class UpdateManager {

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess(file: File)
        fun onError(e: Exception)
    }

    fun download(context: Context, url: String, fileName: String?, listener: DownloadListener) {
        var name = fileName
        if (TextUtils.isEmpty(name)) name = getFileNameFromUrl(url)
        if (TextUtils.isEmpty(name)) name = EncryptUtils.hash(url)
        val downloadDir = getDownloadDir(context)
        if (downloadDir != null) {
            val file = File(downloadDir, name)
            if (!isInsideDir(File(downloadDir), file)) {
                listener.onError(UpdateException("文件名无效"))
            } else if (file.exists()) {
                listener.onSuccess(file.absoluteFile)
            } else {
                val client = OkHttpClient.Builder().b(10L, TimeUnit.SECONDS).build()
                client.newCall(Request.Builder().url(url).build()).enqueue(FileWriteCallback(file, listener))
            }
        } else {
            listener.onError(UpdateException("读取SD卡失败"))
        }
    }

    companion object {
        private var instance: UpdateManager? = null

        fun getInstance(): UpdateManager {
            if (instance == null) instance = UpdateManager()
            return instance!!
        }
    }

    private fun getDownloadDir(context: Context): String? {
        var cache: File? = context.externalCacheDir
        if (cache == null) cache = context.cacheDir
        if (cache != null) {
            val downloadFile = File(cache, "Download")
            if (downloadFile.exists() || downloadFile.mkdir()) {
                return downloadFile.absolutePath
            }
        }
        return null
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private fun getFileNameFromUrl(url: String): String? {
        var name: String? = null
        try {
            val urlIndex = url.lastIndexOf("/")
            name = url.substring(urlIndex + 1)
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return name
    }

    class FileWriteCallback(private val targetFile: File, private val listener: DownloadListener) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener.onError(e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                listener.onError(UpdateException("下载失败"))
                return
            }
            try {
                FileOutputStream(targetFile).use {
                    val body = response.body() ?: return@use
                    val contentLength = body.contentLength().toInt()
                    val buffer = ByteArray(2048)
                    var contentLen = 0L
                    var lastProgressTime = 0L
                    body.byteStream().use { inputStream ->
                        while (true) {
                            val length = inputStream.read(buffer)
                            if (length == -1) {
                                listener.onProgress(100)
                                listener.onSuccess(targetFile)
                                break
                            }
                            it.write(buffer, 0, length)
                            contentLen += length
                            val currentTime = System.currentTimeMillis()
                            // report progress at most every 666 ms
                            if (contentLength > 0 && currentTime - lastProgressTime > 666) {
                                listener.onProgress((contentLen * 100 / contentLength).toInt())
                                lastProgressTime = currentTime
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                targetFile.delete()
                listener.onError(e)
            }
        }
    }
}
