/*
 * Shows an update prompt built from a Resp, downloads the package, checks its MD5 and hands the
 * file to the system installer. The action button starts a download through DownloadUtils. Its
 * listener posts progress (code 1), the finished file (code 2) or an error (code 3) as messages to
 * a main-looper handler, so every view change runs on the UI thread. On a hash mismatch the file
 * is deleted and one automatic re-download is tried; after that the user must press the action
 * button again. Back presses are ignored for forced updates and after the first progress report.
 */
package com.ralreza.lib.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralreza.lib.base.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class UpdateDialog(context: Context, private val updateInfo: Resp) : Dialog(context) {
    /**
     * Counts automatic re-downloads after a failed hash check. It is never reset, so only the
     * first mismatch in this dialog's life retries by itself.
     */
    private var retryCount: Int = 0

    /**
     * Set by the first progress callback and never cleared; onBackPressed reads it to refuse
     * closing mid-download.
     */
    private var downloading = false

    /**
     * Dispatches on msg.what: 1 carries the percent in arg1, 2 carries the downloaded File in obj,
     * and 3 is an error. Returning true marks each message as handled.
     */
    private val callback = Handler.Callback handler@{ msg ->
        val context = this@UpdateDialog.context
        when (msg.what) {
            1 -> {
                findViewById<ProgressBar>(R.id.progressBarView).progress = msg.arg1
                val progressView = findViewById<AppCompatTextView>(R.id.progressView)
                progressView.text = context.getString(R.string.app_current_progress, msg.arg1)
            }
            2 -> {
                val file = msg.obj as File
                // verifyPackage also requests installation when the hash matches, so a true result
                // here means the installer was already asked for.
                if (!verifyPackage(context, file, updateInfo.packMD5)) {
                    file.delete()
                    // The first mismatch retries at once. Later ones restore the cancel and action
                    // buttons so the user can start a new download by hand.
                    if (retryCount == 0) {
                        ToastUtils.showLong("安装文件错误，正在尝试重新下载")
                        retryCount += 1
                        startDownload(updateInfo)
                    } else {
                        ToastUtils.showLong("安装文件错误，稍后请重试")
                        findViewById<ProgressBar>(R.id.progressBarView).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.progressView).visibility = View.GONE
                        findViewById<AppCompatButton>(R.id.cancelView).visibility = View.VISIBLE
                        findViewById<AppCompatButton>(R.id.actionView).visibility = View.VISIBLE
                        findViewById<AppCompatButton>(R.id.actionView).text = "重新下载"
                    }
                    // Resets the bar so the next attempt starts from zero instead of the last
                    // percent.
                    findViewById<ProgressBar>(R.id.progressBarView).progress = 0
                } else {
                    findViewById<AppCompatButton>(R.id.actionView).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progressBarView).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.progressView).visibility = View.GONE
                    findViewById<AppCompatButton>(R.id.actionView).text = "立即安装"
                }
            }
            3 -> {
                ToastUtils.showLong("更新失败，请稍后再试")
                dismiss()
            }
        }
        true
    }

    /**
     * Bound to the main looper, so messages sent from the download listener reach the views on the
     * UI thread, whichever thread calls the listener.
     */
    private val handler = Handler(Looper.getMainLooper(), callback)
    /**
     * Shared click handler. The progress bar and progress text are also routed here but match no
     * branch, so their clicks do nothing.
     */
    private val buttonClickListener: (view: View) -> Unit = { view ->
        when (view.id) {
            R.id.cancelView -> dismiss()
            R.id.actionView -> startDownload(updateInfo)
            // Opens packURL in an outside app for a manual download; any exception, for example no
            // app for the URL, is swallowed.
            R.id.failedView -> try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.packURL))
                // NEW_TASK lets startActivity succeed even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    private val downloadListener = object : DownloadUtils.OnDownloadListener {
        override fun onProgress(progress: Int) {
            downloading = true
            // The percent is placed in both arg1 and arg2; the handler reads only arg1.
            handler.obtainMessage(1, progress, progress, null).sendToTarget()
        }

        override fun onSuccess(file: File) {
            handler.obtainMessage(2, file).sendToTarget()
        }

        override fun onError(e: Exception) {
            handler.obtainMessage(3, e).sendToTarget()
        }
    }

    /**
     * Streams the file through an MD5 DigestInputStream, hex-encodes the digest and compares it
     * with md5; on a match it also starts installation. A null file, or a failed open or read,
     * leaves digest null.
     */
    fun verifyPackage(context: Context, file: File?, md5: String?): Boolean {
        val inputStream: FileInputStream? = try {
            if (file == null) null else FileInputStream(file)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        var digest: ByteArray? = null
        if (inputStream != null) {
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val digestInputStream = DigestInputStream(inputStream, messageDigest)
                // 0x40000 bytes is a 256 KiB read buffer.
                val buffer = ByteArray(0x40000)
                while ((digestInputStream.read(buffer)) > 0) ;
                digest = digestInputStream.messageDigest.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val targetMD5 = ConvertUtils.bytes2HexString(digest)
        // The hex is lowercased (AB becomes ab) but the comparison is case-sensitive, so an
        // expected value in uppercase never matches.
        if (TextUtils.equals(targetMD5.lowercase(), md5)) {
            try {
                // Install errors only raise a toast; the package still counts as verified, so the
                // caller shows the install state.
                installApk(context, file!!.absolutePath)
            } catch (e: Exception) {
                ToastUtils.showLong("无法打开升级包，请点击手动升级，或联系客服")
            }
            return true
        }
        return false
    }

    /**
     * On API 26 and above, without permission to install unknown apps, it opens that settings
     * screen for this package and returns without installing, so installation must be triggered
     * again later.
     */
    fun installApk(context: Context, absPath: String?) {
        if (TextUtils.isEmpty(absPath)) {
            return
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (!(context.packageManager.canRequestPackageInstalls())) {
                val uri = Uri.parse("package:" + context.packageName)
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                if (context is Activity) {
                    context.startActivityForResult(intent, 2020)
                } else {
                    context.startActivity(intent)
                }
                return
            }
        }
        // The isEmpty check above already returned for null, so this assertion holds.
        launchInstaller(context, absPath!!)
    }

    /**
     * Hides both buttons, shows the progress views and stops outside touches from closing the
     * dialog before the download begins. The file is named packMD5 plus .apk, so a null hash gives
     * null.apk.
     */
    private fun startDownload(resp: Resp) {
        findViewById<AppCompatButton>(R.id.actionView).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.cancelView).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressBarView).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.progressView).visibility = View.VISIBLE
        setCanceledOnTouchOutside(false)
        if ((resp.packURL?.isNotBlank() == true)) {
            DownloadUtils.getInstance().download(context, resp.packURL, resp.packMD5 + ".apk", downloadListener)
        } else {
            Toast.makeText(context, "更新信息错误", Toast.LENGTH_SHORT).show()
            this.dismiss()
        }
    }

    /**
     * From API 24 on, file URIs cannot be passed to other apps, so a FileProvider URI under
     * packageName + .file_provider is used, and the read grant lets the installer open it.
     */
    private fun launchInstaller(context: Context, absPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri: Uri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(context, context.packageName + ".file_provider", File(absPath))
        } else {
            Uri.fromFile(File(absPath))
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    override fun onBackPressed() {
        // Swallows back presses for forced updates and once a download has begun.
        if (updateInfo.force || downloading) {
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before the content is set, hence before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog)
        findViewById<AppCompatTextView>(R.id.contentView).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<AppCompatTextView>(R.id.titleView).text = updateInfo.title
        findViewById<AppCompatTextView>(R.id.contentView).text = updateInfo.content
        // A forced update hides cancel and, below, also blocks closing by touching outside.
        if (updateInfo.force) {
            findViewById<AppCompatButton>(R.id.cancelView).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.cancelView).setOnClickListener { e -> dismiss() }
        }
        setCanceledOnTouchOutside(!updateInfo.force)
        findViewById<AppCompatButton>(R.id.actionView).setOnClickListener { buttonClickListener(it) }
        findViewById<AppCompatTextView>(R.id.progressView).setOnClickListener { buttonClickListener(it) }
        findViewById<ProgressBar>(R.id.progressBarView).setOnClickListener { buttonClickListener(it) }
        findViewById<AppCompatTextView>(R.id.failedView).setOnClickListener { buttonClickListener(it) }
    }

    @Keep
    data class Resp(val title: String?, val content: String?, val packURL: String?, val packMD5: String?, val force: Boolean)

    @Keep
    data class Req(val from: Int)

    companion object {
        /**
         * Any exception from building or showing the dialog, for example when the activity window
         * is gone, is swallowed and no dialog appears.
         */
        fun show(context: Context, updateInfo: Resp) {
            try {
                val dialog = UpdateDialog(context, updateInfo)
                dialog.show()
            } catch (ignored: Exception) {
            }
        }
    }
}
