/*
 * Base for data-binding activities. Subclasses bind their layout through initDataBind, and the
 * resume and pause hooks report to the injected HttpMng and the analytics agent. startLoading runs
 * a coroutine in the lifecycle scope while one lazily built overlay, tracked by a visibility flag,
 * covers the content view.
 */
package com.ralreza.adv.library.base

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.ralreza.adv.library.ExceptionHandler
import com.ralreza.adv.library.R
import com.ralreza.adv.library.defaultCoroutineExceptionHandler
import com.ralreza.adv.library.http.HttpMng
import com.ralreza.base.AndroidBug54971Workaround
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    private lateinit var mLoadingLayout: View
    private var mLoadingLayoutVisible = false
    /**
     * Set only by initDataBind, and reading it before that call throws, which is why onDestroy
     * checks isInitialized.
     */
    protected lateinit var mViewBind: T

    private val mHttpMng: HttpMng by inject()

    protected fun initDataBind(@LayoutRes layoutResID: Int) {
        mViewBind = DataBindingUtil.setContentView(this, layoutResID)
        AndroidBug54971Workaround.assistActivity(this)
    }

    override fun onResume() {
        super.onResume()
        mHttpMng.onActivityResume(this)
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        // Hooks run before super here and after super in onResume, mirroring that order.
        MobclickAgent.onPause(this)
        mHttpMng.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        if (::mViewBind.isInitialized) {
            mViewBind.unbind()
        }
        super.onDestroy()
    }


    protected fun setLoading(show: Boolean, listener: ((v: View) -> Unit)? = null) {
        // Calls with the current state are ignored, so the overlay is never added twice or removed
        // when absent.
        if (mLoadingLayoutVisible == show) return

        mLoadingLayoutVisible = show

        val content = findViewById<ViewGroup>(android.R.id.content)
        if (!::mLoadingLayout.isInitialized) {
            // Inflated once against the content view for its layout params but not attached, and
            // every later show reuses this view.
            mLoadingLayout = LayoutInflater.from(this)
                    .inflate(R.layout.layout_base_loading, content, false)
            //修改loading动画颜色
            val pbView = mLoadingLayout.findViewById<ContentLoadingProgressBar>(R.id.pb_loading)
            pbView.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.progressColor), PorterDuff.Mode.MULTIPLY)
        }

        if (show) {
            // A null listener clears the click listener left from a previous show.
            mLoadingLayout.setOnClickListener(listener?.let {
                return@let View.OnClickListener(it)
            })
            content.addView(mLoadingLayout)
        } else {
            content.removeView(mLoadingLayout)
        }
    }

    fun startLoading(handler: ExceptionHandler? = null, execBlock: suspend CoroutineScope.() -> Unit) {

        val exceptionHandler = CoroutineExceptionHandler { context, exception ->
            (handler ?: defaultCoroutineExceptionHandler).handle(context, exception)
            setLoading(false)
        }

        val job = lifecycleScope.launch(exceptionHandler) {
            execBlock()
            setLoading(false)
        }

        // When called on the main thread, lifecycleScope starts the block immediately, so a block
        // that finishes without suspending is already complete here and no overlay is shown.
        if (!job.isCompleted) {
            setLoading(true) {
                // Cancelling does not reach the exception handler, so the overlay must be hidden
                // here.
                setLoading(false)
                job.cancel()
            }
        }
    }

}
