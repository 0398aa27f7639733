/*
 * Writes formatted messages to logcat at four levels, and appends timestamped lines to one file
 * per tag under the app's external files directory. The logcat methods need no setup, but init
 * must run before f, which reads the stored Application. Each tag's file is resolved once and then
 * served from a table.
 */
package com.ralreza.adv.library.compat

import android.app.Application
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

object LogCompat {

    /**
     * Hours, minutes and seconds only, so file lines carry no date.
     */
    private val mFormatter = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
    /**
     * A tag is cached only once its File is created; a failed mkdirs stores nothing, so the next
     * call tries again.
     */
    private val mLogFileTable = mutableMapOf<String, File?>()
    private lateinit var mAppContext: Application

    fun init(application: Application) {
        mAppContext = application
    }

    fun d(tag: String, format: String, vararg args: Any) = log(Log.DEBUG, tag, format, *args)

    fun i(tag: String, format: String, vararg args: Any) = log(Log.INFO, tag, format, *args)

    fun w(tag: String, format: String, vararg args: Any) = log(Log.WARN, tag, format, *args)

    fun e(tag: String, format: String, vararg args: Any) = log(Log.ERROR, tag, format, *args)

    private fun log(type: Int, tag: String, format: String, vararg args: Any) {
        try {
            // A bad format or argument mismatch is swallowed here, so the message is dropped and
            // nothing is thrown.
            val message = String.format(format, *args)
            Log.println(type, tag, message)
        } catch (e: Exception) {
            // ignore
        }
    }

    fun f(tag: String, format: String, vararg args: Any) {
        // Both existence branches build File(root, tag) and cache it; only a failed mkdirs gives
        // null, which skips the write.
        val file = if (!mLogFileTable.containsKey(tag)) {
            val root = File(mAppContext.getExternalFilesDir(null), "hhz_logs")
            val f: File? = if (!root.exists()) {
                if (root.mkdirs()) File(root, tag).also { mLogFileTable[tag] = it } else null
            } else File(root, tag).also { mLogFileTable[tag] = it }
            f
        } else {
            mLogFileTable[tag]
        }
        file?.apply {
            // Opened in append mode and closed after each call; format "hi" at 14:03:22 writes
            // "14:03:22#> hi". Unlike log, format or IO errors here reach the caller.
            FileOutputStream(this, true).use {
                it.write(mFormatter.format(System.currentTimeMillis()).toByteArray())
                it.write("#> ".toByteArray())
                it.write(String.format(format, *args).toByteArray())
                it.write("\n".toByteArray())
            }
        }
    }


}
