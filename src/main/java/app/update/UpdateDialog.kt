/*
 * Shows an update prompt with the title and notes from an UpdateInfo, then downloads, verifies and
 * installs the package. A tap on actionView runs startDownload, which swaps the buttons for
 * progress views and asks UpdateManager for the file. DownloadListenerImpl turns its callbacks
 * into messages on handler, and MessageHandler then updates progress, checks the MD5 through
 * installApk, retries or restores the buttons, or dismisses on failure. isForceUpdate hides the
 * cancel button, blocks outside-touch cancel and ignores back presses.
 */
package app.update

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import app.update.proto.UpdateProto
import com.ralreza.library.utils.AppUtils
import com.ralreza.library.utils.EncryptUtils
import com.ralreza.library.utils.ToastUtils
import com.ralreza.library.widget.HLTextView
import java.io.File

/**
 * 软件升级提示窗口
 *
 * @see UpdateChecker
 * */
internal class UpdateDialog(context: Context, private val updateInfo: UpdateProto.UpdateInfo) : Dialog(context) {
    /**
     * Counts automatic re-downloads after a checksum mismatch; only a mismatch while it is 0
     * retries by itself.
     */
    private var retryCount: Int = 0
    /**
     * Becomes true on the first progress callback and from then on blocks the back button in
     * onBackPressed.
     */
    private var downloading: Boolean = false
    private val callback = MessageHandler(this)
    /**
     * Bound to the Looper of the thread that constructs the dialog, so download callbacks from any
     * thread reach MessageHandler there.
     */
    private val handler = Handler(callback)

    companion object {

        private val MSG_PROGRESS = 1
        private val MSG_DOWNLOADED = 2
        private val MSG_FAILED = 3

        // Any exception from building or showing the dialog is swallowed, so the caller gets
        // neither a dialog nor an error.
        fun show(context: Context, updateInfo: UpdateProto.UpdateInfo) {
            try {
                UpdateDialog(context, updateInfo).show()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onBackPressed() {
        /**强制更新，禁止在下载过程关闭窗口*/
        if (updateInfo.isForceUpdate || downloading) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R2.layout.dialog)
        val contentView = findViewById<AppCompatTextView>(R2.id.contentView)
        contentView.movementMethod = ScrollingMovementMethod.getInstance()

        val titleView = findViewById<AppCompatTextView>(R2.id.titleView)
        titleView.text = updateInfo.title
        contentView.text = updateInfo.content

        if (updateInfo.isForceUpdate) {
            val cancelView = findViewById<AppCompatButton>(R2.id.cancelView)
            cancelView.visibility = View.GONE
        } else {
            val cancelView = findViewById<AppCompatButton>(R2.id.cancelView)
            cancelView.setOnClickListener(CancelClickListener(this))
        }
        setCanceledOnTouchOutside(!updateInfo.isForceUpdate)

        val actionView = findViewById<AppCompatButton>(R2.id.actionView)
        // The same listener is set on four views, but actionListener only has branches for
        // actionView and failedView, so taps on the progress views do nothing.
        actionView.setOnClickListener(actionListener)

        val progressView = findViewById<AppCompatTextView>(R2.id.progressView)
        progressView.setOnClickListener(actionListener)

        val progressBar = findViewById<ProgressBar>(R2.id.progressBarView)
        progressBar.setOnClickListener(actionListener)

        val failedView = findViewById<HLTextView>(R2.id.failedView)
        failedView.setOnClickListener(actionListener)
    }

    /**
     * Returns true only when the checksum check fails, either because the expected MD5 is empty or
     * because it differs from the file's. If the install call throws, a toast is shown and false
     * is still returned.
     */
    private fun installApk(context: Context, file: File, md5: String): Boolean {
        var hasError = false
        val fileMD5 = EncryptUtils.md5(file)
        if (TextUtils.isEmpty(md5) || !TextUtils.equals(fileMD5, md5)) {
            hasError = true
        } else {
            try {
                AppUtils.installApk(context, file.absolutePath)
            } catch (e: Exception) {
                ToastUtils.show(context, "无法打开升级包，请点击手动升级，或联系客服")
            }
        }
        return hasError
    }

    private fun startDownload(info: UpdateProto.UpdateInfo) {
        val actionView = findViewById<AppCompatButton>(R2.id.actionView)
        actionView.visibility = View.GONE
        val cancelView = findViewById<AppCompatButton>(R2.id.cancelView)
        cancelView.visibility = View.GONE
        val progressBar = findViewById<ProgressBar>(R2.id.progressBarView)
        progressBar.visibility = View.VISIBLE
        val progressView = findViewById<AppCompatTextView>(R2.id.progressView)
        progressView.visibility = View.VISIBLE

        setCanceledOnTouchOutside(false)

        val manager = UpdateManager.getInstance()
        // The file is named after the expected MD5, so a package whose MD5 is abc is saved as
        // abc.apk.
        manager.download(context, info.packURL, info.packMD5 + ".apk", downloadListener)
    }


    private val downloadListener = DownloadListenerImpl(this)

    private val actionListener: (View) -> Unit = {
        val id = it.id
        when {
            id == R2.id.actionView -> startDownload(updateInfo)
            id == R2.id.cancelView -> dismiss()
            id == R2.id.failedView -> {
                try {
                    // Opens packURL in whatever app handles ACTION_VIEW; a failure such as no
                    // matching app is ignored.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.packURL))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val context = it.context
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        }
    }


    internal class DownloadListenerImpl(private val dialog: UpdateDialog) : UpdateManager.DownloadListener {

        override fun onSuccess(file: File) {
            // Codes 1, 2 and 3 match the cases in MessageHandler.handleMessage. Posting through
            // handler moves the view work off the download callback's thread.
            dialog.handler.obtainMessage(2, file).sendToTarget()
        }

        override fun onProgress(i: Int) {
            dialog.downloading = true
            // The percentage goes into both arg1 and arg2, but MessageHandler reads only arg1.
            dialog.handler.obtainMessage(1, i, i, null).sendToTarget()
        }

        override fun onError(e: Exception) {
            dialog.handler.obtainMessage(3, e).sendToTarget()
        }
    }


    internal class MessageHandler(private val dialog: UpdateDialog) : Handler.Callback {


        override fun handleMessage(message: android.os.Message): Boolean {
            val context = dialog.context ?: return true
            when (message.what) {
                1 -> {
                    /**progress*/
                    val progressBar = dialog.findViewById<ProgressBar>(R2.id.progressBarView)
                    progressBar.progress = message.arg1
                    val progressView = dialog.findViewById<AppCompatTextView>(R2.id.progressView)
                    progressView.text = context.getString(R2.string.app_current_progress, message.arg1)
                }
                2 -> {
                    /**success，校验并打开安装*/
                    val file = message.obj as File
                    val hasError = dialog.installApk(context, file, dialog.updateInfo.packMD5)
                    // A bad file is deleted. With retryCount 0 the dialog downloads again and
                    // retryCount becomes 1. A later mismatch, including one after the user taps
                    // 重新下载, brings back the action button instead, since retryCount stays at 1.
                    if (hasError) {
                        file.delete()
                        if (dialog.retryCount == 0) {
                            ToastUtils.show(context, "安装文件错误，正在尝试重新下载")
                            dialog.retryCount++
                            dialog.startDownload(dialog.updateInfo)
                        } else {
                            ToastUtils.show(context, "安装文件错误，稍后请重试")
                            val actionView = dialog.findViewById<AppCompatButton>(R2.id.actionView)
                            actionView.visibility = View.VISIBLE
                            val progressBar = dialog.findViewById<ProgressBar>(R2.id.progressBarView)
                            progressBar.visibility = View.GONE
                            val progressView = dialog.findViewById<AppCompatTextView>(R2.id.progressView)
                            progressView.visibility = View.GONE
                            val downloadBtn = dialog.findViewById<AppCompatButton>(R2.id.actionView)
                            downloadBtn.setText("重新下载")
                        }
                        val progressBar = dialog.findViewById<ProgressBar>(R2.id.progressBarView)
                        // Runs on both mismatch paths, after any retry has started, so the bar
                        // restarts from zero.
                        progressBar.progress = 0
                    } else {
                        // installApk has already handed the file to the installer by now; the
                        // action button comes back labelled 立即安装.
                        val actionView = dialog.findViewById<AppCompatButton>(R2.id.actionView)
                        actionView.visibility = View.VISIBLE
                        val progressBar = dialog.findViewById<ProgressBar>(R2.id.progressBarView)
                        progressBar.visibility = View.GONE
                        val progressView = dialog.findViewById<AppCompatTextView>(R2.id.progressView)
                        progressView.visibility = View.GONE
                        val downloadBtn = dialog.findViewById<AppCompatButton>(R2.id.actionView)
                        downloadBtn.setText("立即安装")
                    }
                }
                3 -> {
                    /**failed*/
                    ToastUtils.showText(context, "更新失败，请稍后再试")
                    // A failed download shows a toast and closes the dialog, even when the update
                    // is forced.
                    dialog.dismiss()
                }
            }

            return true
        }
    }


    internal class CancelClickListener(private val dialog: UpdateDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

}
