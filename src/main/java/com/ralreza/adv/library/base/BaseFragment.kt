/*
 * Fragment base that inflates the subclass's data-binding layout into mViewBind, unbinds it when
 * the view is destroyed, and reports each resume-to-pause span to MobclickAgent analytics as a
 * page; mForeground changes only through setForeground.
 */
package com.ralreza.adv.library.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garrotra.nonview.router.route.ICreatorInjector
import com.umeng.analytics.MobclickAgent

/**
 * 基类Fragment定义
 * ViewDataBinding继承于子类
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), ICreatorInjector {

    /** 布局资源文件ID */
    abstract fun layoutRes(): Int

    /** 视图容器 */
    lateinit var mViewBind: T
        protected set

    /** 当前是否在前台显示 */
    protected var mForeground = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = layoutRes()
        return if(layoutResId != 0) {
            mViewBind = DataBindingUtil.inflate(inflater, layoutResId, container, false)
            mViewBind.root
        } else {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        // The page name is the runtime subclass's simple name, so each subclass is tracked
        // separately.
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        // Ends the page before super.onPause, matching the start in onResume.
        MobclickAgent.onPageEnd(javaClass.simpleName)
        super.onPause()
    }

    override fun onDestroyView() {
        // Guard needed when layoutRes returned 0 and no binding was made.
        if(::mViewBind.isInitialized) mViewBind.unbind()
        super.onDestroyView()
    }

    fun setForeground(foreground: Boolean) {
        mForeground = foreground
    }

    override fun inject(bundle: Bundle) {

    }

}
