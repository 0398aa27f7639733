/*
 * A base fragment that inflates a subclass's data-binding layout and, when the route bundle
 * carried an "extra" entry, wraps it in a shared frame with an optional bottom bar and corner
 * image. inject runs first: it Base64-decodes the "extra" string, parses the JSON into ExtraParams
 * and then passes the bundle to parseArguments. onCreateView reads extraParams, so the wrapper
 * only appears if inject ran before the view was created. Every configured click action is handed
 * to IAdLoader.routeAction with the host activity. onResume and onPause report page start and end
 * to Umeng analytics under the runtime class's simple name.
 */
package com.ralreza.adv.hhz.ui.base

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.base.loggingHandler
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.databinding.LayoutBaseFragmentBinding
import com.ralreza.adv.hhz.pojo.BottomBar
import com.ralreza.adv.hhz.pojo.RightCorner
import com.garrotra.nonview.router.route.ICreatorInjector
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), ICreatorInjector {

    /**
     * Assigned in onCreateView, so reading it (or calling getViewBind) before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mViewBind: T

    /**
     * Inflated only when extraParams is non-null, so it is never touched on the plain path.
     */
    private lateinit var baseViewBind: LayoutBaseFragmentBinding

    private var extraParams: ExtraParams? = null

    abstract fun getLayoutRes(): Int

    private var viewCache: HashMap<Any, Any>? = null

    fun getViewBind(): T = mViewBind

    override fun inject(bundle: Bundle) {
        if (bundle.containsKey("extra")) {
            // The bytes are turned back into text with the platform default charset before JSON
            // parsing.
            val bytes = Base64.decode(bundle.getString("extra"), Base64.DEFAULT)
            val bm = String(bytes)
            extraParams = JSONCompat.fromJson(bm, ExtraParams::class.java)
        }
        parseArguments(bundle)
    }

    /** Reads the route's arguments; a page with @Arg fields injects them here. */
    open fun parseArguments(bundle: Bundle) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the root is either returned as-is or added into
        // the wrapper's container below.
        mViewBind = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)!!
        if (extraParams != null) {
            baseViewBind = DataBindingUtil.inflate(inflater, R.layout.layout_base_fragment, container, false)!!
            baseViewBind.lifecycleOwner = viewLifecycleOwner
            // 底部栏和角标
            val bottomBar = extraParams!!.bottomBar
            if (bottomBar != null) {
                baseViewBind.button.setOnClickListener {
                    if (bottomBar.closeAfterClick) {
                        // Clearing the bound bottomBar updates the wrapper's binding, while the
                        // action below still runs from the captured bottomBar object.
                        baseViewBind.bottomBar = null
                    }
                    bottomBar.click?.run { IAdLoader.routeAction(this, requireActivity()) }
                }
                baseViewBind.bottomBar = bottomBar
            }
            val rightCorner = extraParams!!.rightCorner
            if (rightCorner != null) {
                baseViewBind.closeView.setOnClickListener {
                    rightCorner.close?.run { IAdLoader.routeAction(this, requireActivity()) }
                    baseViewBind.rightCorner = null // 隐藏角标
                }
                baseViewBind.vImage.setOnClickListener {
                    rightCorner.click?.run { IAdLoader.routeAction(this, requireActivity()) }
                }
                // 加载角标图片
                if (rightCorner.iconURL != null) {
                    // GIF URLs go through loadGif; any other URL is fetched as a bitmap off the
                    // main thread.
                    if (rightCorner.iconURL.endsWith(".gif")) {
                        PicassoCompat.loadGif(baseViewBind.vImage, rightCorner.iconURL)
                    } else {
                        lifecycleScope.launch(loggingHandler) {
                            val bitmap = withContext(Dispatchers.IO) {
                                PicassoCompat.fetchBitmap(rightCorner.iconURL)
                            } as Bitmap?
                            if (bitmap != null) {
                                val dp = resources.displayMetrics.density
                                baseViewBind.vImage.apply {
                                    updateLayoutParams {
                                        // Integer division happens before scaling: a 300x150
                                        // bitmap at density 2 gives 300/3*2 = 200 by 150/3*2 = 100
                                        // pixels, and a width of 301 also gives 200.
                                        width = (bitmap.width / 3 * dp).toInt()
                                        height = (bitmap.height / 3 * dp).toInt()
                                    }
                                    setImageBitmap(bitmap)
                                }
                            }
                        }
                    }
                    // bottomSpace is scaled by density and added to the existing bottom margin,
                    // e.g. 10 at density 3 adds 30 pixels. This runs at once, before the async
                    // bitmap sizing finishes.
                    val offset = (rightCorner.bottomSpace * resources.displayMetrics.density).toInt()
                    baseViewBind.vImage.apply {
                        (layoutParams as FrameLayout.LayoutParams).setMargins(marginStart, marginTop, marginEnd, marginBottom + offset)
                    }
                }
                baseViewBind.rightCorner = rightCorner
            }

            // The page's own root is inserted at index 0, ahead of any children the wrapper layout
            // already holds.
            baseViewBind.container.addView(mViewBind.root, 0)

            return baseViewBind.root
        }
        return mViewBind.root
    }

    override fun onDestroyView() {
        // Guarded because onDestroyView can run without mViewBind having been assigned, e.g. if
        // onCreateView failed.
        if (::mViewBind.isInitialized) {
            mViewBind.unbind()
        }
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    // 子类可按需重写
    open fun onVisibleChanged(visible: Boolean) {}

    @Keep
    data class ExtraParams(
            val rightCorner: RightCorner? = null,
            val bottomBar: BottomBar? = null
    )

    /**
     * No-op while viewCache is null; called from onDestroyView after the superclass call.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }
}
