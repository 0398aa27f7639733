/*
 * Base class for data-bound activities. bindLayout sets the content view and mViewBind, and
 * onDestroy unbinds it. The shared HttpMng is bound to the activity in onResume and released in
 * onPause. startLoading runs coroutine work behind a tappable loading overlay. onResume also
 * finishes an APK install that was put off for the unknown-sources permission, then shows dialogs
 * that BaseDialog queued.
 */
package com.ralreza.adv.hhz.ui.base

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.base.ExceptionHandler
import com.ralreza.adv.hhz.base.exceptionHandler
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.lib.base.AndroidBug54971Workaround
import com.ralreza.lib.base.SysUtils
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Resolved from Koin on first access and cached. NONE mode skips synchronization, so first
     * access from two threads at once could resolve it twice.
     */
    val httpMngLazy: Lazy<HttpMng> = lazy(LazyThreadSafetyMode.NONE) {
        get<HttpMng>()
    }

    lateinit var mViewBind: T

    private lateinit var loadingLayout: View

    /**
     * Mirrors whether the overlay is attached. setLoading returns early when asked for the state
     * it already has, so the overlay is never added or removed twice.
     */
    private var loading: Boolean = false

    /**
     * Set by installApk when install permission is missing on API 26+. Each onResume retries it
     * and clears it only once installs are allowed, so returning from settings without granting
     * keeps it pending.
     */
    private var pendingApkUri: Uri? = null

    override fun onPause() {
        MobclickAgent.onPause(this)
        httpMngLazy.value.releaseActivity(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        httpMngLazy.value.bindActivity(this)
        MobclickAgent.onResume(this)
        pendingApkUri?.also { uri ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()) {
                Intent(Intent.ACTION_VIEW).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    this@BaseActivity.startActivity(this)
                }
                pendingApkUri = null
            }
        }
        BaseDialog.showPendingDialogs(this)
    }

    fun startLoading(handler: ExceptionHandler? = null, execBlock: suspend CoroutineScope.() -> Unit) {
        // Failures from execBlock go to the given handler, or to the shared exceptionHandler when
        // none is passed, and both the failure and success paths hide the overlay. Cancellation
        // never reaches a CoroutineExceptionHandler, so the tap listener hides the overlay itself.
        val childScope = lifecycleScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                (handler ?: exceptionHandler).handleException(context, exception)
                setLoading(false)
            }
        }) {
            execBlock()
            setLoading(false)
        }
        // the overlay is shown only while the job still runs; tapping it cancels the job
        if (!childScope.isCompleted) {
            // lifecycleScope runs on Dispatchers.Main.immediate, so a block that never suspends
            // has already finished inside launch. For example, a block that returns at once shows
            // no overlay at all.
            setLoading(true) {
                setLoading(false)
                childScope.cancel()
            }
        }
    }

    /**
     * Turns the path into a content URI through the "<package>.file_provider" authority. If
     * installs are allowed, it starts the install at once. On API 26+ without permission, it
     * stores the URI and opens the settings screen so onResume can continue. Otherwise it only
     * shows a toast.
     */
    fun installApk(file: String) {
        val uri = SysUtils.getFileUri(this, "$packageName.file_provider", file)
        if (SysUtils.canRequestInstall(this)) {
            SysUtils.installApk(this, uri)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingApkUri = uri
            SysUtils.openUnknownSourcesSettings(this)
        } else {
            ToastCompat.showPlain("无法安装")
        }
    }

    /**
     * The overlay is inflated once, its progress bar is tinted, and then it is reused on every
     * call. It is added over the content frame for true and removed for false. Each show replaces
     * the click listener, and a null onClick clears it.
     */
    protected fun setLoading(loading: Boolean, onClick: ((View) -> Unit)? = null) {
        if (this.loading == loading) return
        this.loading = loading
        val view = findViewById<ViewGroup>(android.R.id.content)
        if (!this::loadingLayout.isInitialized) {
            loadingLayout = LayoutInflater.from(this).inflate(R.layout.layout_base_loading, view, false)
            loadingLayout.findViewById<ContentLoadingProgressBar>(R.id.pb_loading).indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(this, R.color.progressColor), PorterDuff.Mode.MULTIPLY)
        }
        if (loading) {
            loadingLayout.setOnClickListener(onClick)
            view.addView(loadingLayout)
        } else {
            view.removeView(loadingLayout)
        }
    }

    override fun onDestroy() {
        // mViewBind is set only by bindLayout, which a subclass may never call.
        if (this::mViewBind.isInitialized) {
            mViewBind.unbind()
        }
        super.onDestroy()
    }

    /**
     * This is the only place that sets mViewBind, so a subclass must call it before reading the
     * binding.
     */
    protected fun bindLayout(layout: Int) {
        mViewBind = DataBindingUtil.setContentView(this, layout)
        AndroidBug54971Workaround.assistActivity(this)
    }

}
