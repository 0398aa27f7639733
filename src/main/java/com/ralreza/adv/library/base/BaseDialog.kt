/*
 * DialogFragment base that inflates the subclass's data-binding layout into mViewBind and unbinds
 * it when the view is destroyed; it also drops the title and makes the window background
 * transparent.
 */
package com.ralreza.adv.library.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.garrotra.nonview.router.route.ICreatorInjector

/**
 * 基类DialogFragment定义
 * ViewDataBinding继承于子类
 */
abstract class BaseDialog<T : ViewDataBinding> : DialogFragment(), ICreatorInjector {

    /** 布局资源文件ID */
    abstract fun layoutRes(): Int

    /** 视图容器 */
    lateinit var mViewBind: T
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default; the style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = layoutRes()
        // A zero layout id yields no view and leaves mViewBind uninitialised, so reading it would
        // throw.
        return if(layoutResId != 0) {
            mViewBind = DataBindingUtil.inflate(inflater, layoutResId, container, false)
            mViewBind.root
        } else {
            null
        }
    }

    override fun onDestroyView() {
        if(::mViewBind.isInitialized) mViewBind.unbind()
        super.onDestroyView()
    }

    override fun getDialog(): Dialog? {
        // Runs on every access; the dialog is null before it exists or after it is gone.
        val dialog = super.getDialog()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun inject(bundle: Bundle) {
    }

}
