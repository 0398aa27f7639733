/*
 * Shows an update prompt built from an UpdateInfo record, then downloads the APK it points to,
 * checks it and starts installation. The action button calls downloadPackage, which swaps the
 * buttons for a progress bar and starts DownloadUtils. The download listener turns each callback
 * into a Handler message, so every view change runs in messageCallback. A finished file is checked
 * against packMD5 before installApk opens the system installer, asking first for install
 * permission on Android O and later. The force flag and startProgress decide whether the user may
 * dismiss the dialog.
 */
package com.ralreza.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralreza.update.proto.UpdateProto

import java.io.File

/**
 * updateInfo supplies the title, body text, download URL, expected MD5 and force flag used
 * throughout the dialog.
 */
class UpdateDialog(context: Context, private val updateInfo: UpdateProto.UpdateInfo) : Dialog(context) {
    /**
     * Set by the first progress callback and never cleared; once true, back presses no longer
     * dismiss the dialog.
     */
    private var startProgress = false
    /**
     * Counts automatic re-downloads after a checksum mismatch and is never reset, so only the
     * first mismatch retries on its own; later ones wait for the user.
     */
    private var retryTimes = 0

    companion object {
        private const val REQUEST_INSTALL_CODE = 2020

        private const val MSG_PROGRESS = 1
        private const val MSG_INSTALL = 2
        private const val MSG_EXCEPTION = 3

        /**
         * Any exception from building or showing the dialog is caught and dropped, so the caller
         * gets no result either way.
         */
        fun show(context: Context, updateInfo: UpdateProto.UpdateInfo) {
            try {
                UpdateDialog(context, updateInfo).show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Applies every download event to the views; returning true marks each message as handled.
     */
    private val messageCallback = Handler.Callback { msg ->
        val context = this@UpdateDialog.context
        when (msg.what) {
            MSG_PROGRESS -> {
                // arg1 carries the percentage from onDownloading; for example, 42 sets the bar to
                // 42 and formats 42 into the progress text.
                findViewById<ProgressBar>(R.id.progressBarView).progress = msg.arg1
                findViewById<AppCompatTextView>(R.id.progressView).text = context.getString(R.string.app_current_progress, msg.arg1)
            }
            MSG_INSTALL -> {
                val apk = msg.obj as File
                val apkMD5 = updateInfo.packMD5
                // A false result means the file's MD5 differed from packMD5, so the file is
                // deleted before any retry.
                if (!install(context, apk, apkMD5)) {
                    apk.delete()
                    if (retryTimes == 0) {
                        ToastUtils.showLong("安装文件错误，正在尝试重新下载")
                        retryTimes++
                        downloadPackage(updateInfo)
                    } else {
                        ToastUtils.showLong("安装文件错误，稍后请重试")
                        findViewById<ProgressBar>(R.id.progressBarView).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.progressView).visibility = View.GONE
                        findViewById<AppCompatButton>(R.id.cancelView).visibility = View.VISIBLE
                        findViewById<AppCompatButton>(R.id.actionView).visibility = View.VISIBLE
                        findViewById<AppCompatButton>(R.id.actionView).text = "重新下载"
                    }
                    // Reset in both branches so the next download starts the bar from zero.
                    findViewById<ProgressBar>(R.id.progressBarView).progress = 0
                } else {
                    // The checksum matched and installation was attempted; the action button
                    // returns with a new label, and clicking it runs downloadPackage again.
                    findViewById<AppCompatButton>(R.id.actionView).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progressBarView).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.progressView).visibility = View.GONE
                    findViewById<AppCompatButton>(R.id.actionView).text = "立即安装"
                }
            }
            // A failed download shows a toast and closes the dialog; the exception in obj is not
            // read.
            MSG_EXCEPTION -> {
                ToastUtils.showLong("更新失败，请稍后再试")
                dismiss()
            }
        }
        true
    }

    /**
     * Handler(Callback) binds to the looper of the thread that creates the dialog, so listener
     * callbacks reach the views only through this queue.
     */
    private val handler = Handler(messageCallback)

    private val downloadListener = object : DownloadUtils.OnDownloadListener {
        override fun onDownloadSuccess(file: File) {
            handler.obtainMessage(MSG_INSTALL, file).sendToTarget()
        }

        // The same value goes into both arg1 and arg2; only arg1 is read.
        override fun onDownloading(progress: Int) {
            startProgress = true
            handler.obtainMessage(MSG_PROGRESS, progress, progress).sendToTarget()
        }

        override fun onDownloadFailed(e: Exception) {
            handler.obtainMessage(MSG_EXCEPTION, e).sendToTarget()
        }
    }

    /**
     * Shared by four views in onCreate; clicks on the progress bar and the progress text match no
     * branch and do nothing.
     */
    private val buttonClickListener: (View) -> Unit = { view: View ->
        when (view.id) {
            R.id.actionView -> {
                downloadPackage(updateInfo)
            }
            R.id.cancelView -> {
                dismiss()
            }
            R.id.failedView -> {
                try {
                    // Opens the package URL in any app that handles it, for a manual download; if
                    // no app can, the exception is ignored.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.packURL))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog)
        findViewById<AppCompatTextView>(R.id.contentView).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<AppCompatTextView>(R.id.titleView).text = updateInfo.title
        findViewById<AppCompatTextView>(R.id.contentView).text = updateInfo.content
        // A forced update hides the cancel button, and the next step also blocks dismissal by an
        // outside touch.
        if (updateInfo.force) {
            findViewById<AppCompatButton>(R.id.cancelView).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.cancelView).setOnClickListener { dismiss() }
        }
        setCanceledOnTouchOutside(!updateInfo.force)
        findViewById<AppCompatButton>(R.id.actionView).setOnClickListener(buttonClickListener)
        findViewById<AppCompatTextView>(R.id.progressView).setOnClickListener(buttonClickListener)
        findViewById<ProgressBar>(R.id.progressBarView).setOnClickListener(buttonClickListener)
        findViewById<AppCompatTextView>(R.id.failedView).setOnClickListener(buttonClickListener)
        val context = context
        UpdateUtils(context).hashCode()
    }

    override fun onBackPressed() {
        if (!updateInfo.force && !startProgress) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true whenever the checksum matches, even if starting the installer fails, which only
     * shows a toast; it returns false only on a mismatch. The computed hash is lowercased, so
     * packMD5 must be lowercase hex to match.
     */
    private fun install(context: Context, file: File, md5: String): Boolean {
        val fileMd5 = EncryptUtils.encryptMD5File2String(file).lowercase()
        if (TextUtils.equals(fileMd5, md5)) {
            try {
                installApk(context, file.absolutePath)
            } catch (e: Exception) {
                ToastUtils.showLong("无法打开升级包，请点击手动升级，或联系客服")
            }
            return true
        }
        return false
    }

    private fun downloadPackage(updateInfo: UpdateProto.UpdateInfo) {
        findViewById<AppCompatButton>(R.id.actionView).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.cancelView).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressBarView).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.progressView).visibility = View.VISIBLE
        setCanceledOnTouchOutside(false)
        // The saved file is named after the expected MD5; for example, packMD5 "abc" gives
        // "abc.apk".
        DownloadUtils.get().download(context, updateInfo.packURL, updateInfo.packMD5 + ".apk", downloadListener)
    }

    private fun installApk(context: Context, apkPath: String) {
        if (TextUtils.isEmpty(apkPath)) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, installing packages needs a per-app user permission; without it the
            // settings screen opens instead and no install starts in this call.
            if (context.packageManager.canRequestPackageInstalls()) {
                startInstall(context, apkPath)
            } else {
                val packageURI = Uri.parse("package:${context.packageName}")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                if (context is Activity) {
                    // An Activity context can receive the result under REQUEST_INSTALL_CODE; other
                    // contexts only open the settings screen.
                    context.startActivityForResult(intent, REQUEST_INSTALL_CODE)
                } else {
                    context.startActivity(intent)
                }
            }
        } else {
            startInstall(context, apkPath)
        }
    }

    private fun startInstall(context: Context, apkPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // From Android N, file URIs may not be shared with other apps, so FileProvider builds a
        // content URI; the authority packageName + ".file_provider" must match the provider
        // declared in the manifest.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".file_provider", File(apkPath))
        } else {
            Uri.fromFile(File(apkPath))
        }
        // Lets the installer read the content URI built above.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
