/*
 * Base activity that owns the data-binding object for its layout and can lay two extra views over
 * the window's content frame: a clickable loading layer, and a GIF in the bottom-end corner when
 * the launching intent carries an "extra" string. Subclasses call setContentLayout before touching
 * mDataBind. startLoading hands back a closure that removes the layer it added.
 */
package com.ralreza.adv.hhz.base

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.PorterDuff
import android.support.annotation.Keep
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.ralreza.adv.hhz.R
import com.ralreza.library.utils.ImageLoader
import pl.droidsonroids.gif.GifImageView

abstract class BaseActivity<T : ViewDataBinding> : Activity() {
    lateinit var mDataBind: T
        protected set
    private var mLoadingLayout: View? = null

    override fun onDestroy() {
        // The isInitialized check lets an activity that never called setContentLayout still be
        // destroyed, instead of throwing UninitializedPropertyAccessException.
        if (::mDataBind.isInitialized)
            mDataBind.n()
        super.onDestroy()
    }

    /**
     * 启动加载视图
     * @return 关闭加载视图的函数
     */
    fun startLoading(onClick: (view: View) -> Unit): () -> Unit {
        val vg = findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        // The layer is inflated once and reused; passing the parent with attachToRoot false gives
        // it that parent's layout params without attaching it yet.
        if (mLoadingLayout == null) {
            mLoadingLayout = LayoutInflater.from(this).inflate(R.layout.layout_base_loading, vg, false)
            mLoadingLayout!!.findViewById<ContentLoadingProgressBar>(R.id.pb_loading)
                    .indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
        }
        // Each call replaces the click listener, so the latest caller's handler is the one that
        // runs.
        mLoadingLayout?.setOnClickListener(onClick)
        // The parent check stops repeated calls from adding the same view a second time, which
        // ViewGroup would reject with an exception.
        if (mLoadingLayout!!.parent == null)
            vg.addView(mLoadingLayout)
        // The closure also drops the cached layer, so the next startLoading inflates a fresh one.
        return {
            vg.removeView(mLoadingLayout)
            mLoadingLayout = null
        }
    }

    protected fun setContentLayout(@LayoutRes layoutResId: Int) {
        mDataBind = DataBindingUtil.setContentView(this, layoutResId)
        // Parse failures are printed and turned into null, so a malformed extra only skips the GIF
        // rather than failing the activity.
        if (intent.hasExtra("extra"))
            showSplashGif(try {
                Router.parseIntentParams(intent, ViewParams::class.java, "extra")
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            })
    }

    private fun showSplashGif(params: ViewParams?) {
        if (params != null) {
            val gifImageView = GifImageView(this)
            val imageWidth = resources.getDimensionPixelSize(R.dimen.dimen64dp)
            val layoutParams = FrameLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            gifImageView.layoutParams = layoutParams
            findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT).addView(gifImageView)
            ImageLoader.loadImage(gifImageView, params.imageURL)
            gifImageView.setOnClickListener { Router.openWebPage(this, params.url) }
        }
    }

    @Keep
    private data class ViewParams @JSONCreator constructor(@JSONField(name = "imageURL") val imageURL: String,
                                                           @JSONField(name = "url") val url: String)
}
