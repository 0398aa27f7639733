/*
 * Writes debug-only logs. Each message is formatted with String.format and sent to logcat, and
 * writeToFile also appends timestamped lines to one file per tag under the app's external files
 * directory. With debug false, nothing is logged or written. init must run before writeToFile,
 * because appContext is lateinit and reading it earlier throws. Files are cached per tag in
 * logFiles, so the directory is resolved only once for each tag.
 */
package com.ralreza.adv.hhz.compat

import android.app.Application
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

object LogCompat {
    val instance get() = this
    lateinit var appContext: Application
    var debug = false
    private val timeFormatter = SimpleDateFormat("HH:mm:ss",
            Locale.CHINA)
    private val logFiles = mutableMapOf<String, File>()

    fun init(app: Application, debug: Boolean) {
        appContext = app
        this.debug = debug
    }

    /**
     * A mismatch between the format and its args is caught here and reported under the LogCompat
     * tag instead of reaching the caller.
     */
    private fun println(priority: Int, tag: String, message: String, vararg args: Any?) {
        if (debug) {
            try {
                val msg = String.format(message, *args)
                Log.println(priority, tag, msg)
            } catch (e: Exception) {
                Log.e("LogCompat", Log.getStackTraceString(e))
            }
        }
    }

    fun error(tag: String, format: String, vararg args: Any?) {
        println(Log.ERROR, tag, format, *args)
    }

    fun warn(tag: String, format: String, vararg args: Any?) {
        println(Log.WARN, tag, format, *args)
    }

    fun info(tag: String, format: String, vararg args: Any?) {
        println(Log.INFO, tag, format, *args)
    }

    fun writeToFile(tag: String, format: String, vararg args: Any?) {
        // Unlike println, the formatting here is outside any try and runs before the debug check,
        // so a bad format throws even when logging is off.
        val msg = String.format(format, *args)
        if (debug) {
            Log.e("LogCompat", msg)
            var file = if (!logFiles.containsKey(tag)) {
                val dir = appContext.getExternalFilesDir(null)
                val file = File(dir, "hhz_logs")
                // If the directory can't be created, the result is null and nothing is cached, so
                // the next call for that tag tries again.
                if (file.exists() || file.mkdirs()) {
                    File(file, tag).apply {
                        logFiles[tag] = this
                    }
                } else {
                    null
                }
            } else {
                logFiles[tag]
            }
            file?.run {
                var os: FileOutputStream? = null;
                try {
                    // Opened in append mode and closed after each message, so every call adds one
                    // line such as "14:03:09#> text" to the end of the tag's file.
                    os = FileOutputStream(this, true)
                    os.write(timeFormatter.format(System.currentTimeMillis()).toByteArray())
                    os.write("#> ".toByteArray())
                    os.write(msg.toByteArray())
                    os.write("\n".toByteArray())
                } catch (ignore: Exception) {

                } finally {
                    try {
                        os?.close()
                    } catch (ignore: Exception) {

                    }
                }
            }
        }
    }
}
