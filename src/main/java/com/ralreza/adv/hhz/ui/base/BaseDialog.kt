/*
 * Base class for data-bound dialog fragments that cannot be cancelled, with a transparent window
 * background and an adjustable dim. A static queue holds dialogs until a BaseActivity can show
 * them. showOrQueue tries the top activity and queues the dialog if that fails.
 * BaseActivity.onResume calls showPendingDialogs, which shows and then empties the queue.
 * viewDestroyed reports whether the view has been torn down.
 */
package com.ralreza.adv.hhz.ui.base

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
import com.blankj.utilcode.util.ActivityUtils
import com.garrotra.nonview.router.route.ICreatorInjector

abstract class BaseDialog<T : ViewDataBinding> : DialogFragment(), ICreatorInjector {

    protected lateinit var mViewBind: T

    /**
     * Read in onCreateDialog, so a subclass must set it before the dialog is created.
     */
    protected var dimAmount = 0.6f

    /**
     * Does nothing unless a subclass overrides it.
     */
    override fun inject(bundle: Bundle) {

    }

    companion object {
        /**
         * Kept in the companion object, so queued dialogs outlive any single activity until a
         * BaseActivity resumes.
         */
        private val pendingDialogs = mutableListOf<DialogFragment>()

        fun showOrQueue(dialog: DialogFragment) {
            val activity = ActivityUtils.getTopActivity()
            var shown = false
            if (activity is BaseActivity<*>) {
                try {
                    // The dialog's toString() is used as the tag. Any exception from show, for
                    // example after the activity's state was saved, is swallowed and the dialog is
                    // queued instead.
                    dialog.show(activity.supportFragmentManager, dialog.toString())
                    shown = true
                } catch (e: Exception) {
                }
            }
            // shown later from BaseActivity.onResume
            if (!shown) {
                pendingDialogs += dialog
            }
        }

        fun showPendingDialogs(activity: BaseActivity<*>) {
            if (pendingDialogs.isNotEmpty()) {
                // Every queued dialog is shown on the resuming activity, and the list is cleared
                // afterwards. An exception from show propagates and leaves the list uncleared.
                pendingDialogs.forEach {
                    it.show(activity.supportFragmentManager, it.toString())
                }
                pendingDialogs.clear()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelability is turned off here for the fragment and again on the dialog in
        // onCreateDialog, so neither back presses nor outside taps dismiss it.
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setDimAmount(dimAmount)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    protected abstract fun getLayoutRes(): Int

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutRes = getLayoutRes()
        // A layout of 0 yields no view and leaves mViewBind unset, which onDestroyView checks.
        return if (layoutRes != 0) {
            mViewBind = DataBindingUtil.inflate(inflater, layoutRes, container, false)
            mViewBind.root
        } else {
            null
        }
    }

    /**
     * Set when the view is destroyed and never reset, so it stays true even if the view is created
     * again later.
     */
    private var _viewDestroyed = false

    val viewDestroyed: Boolean
        get() = _viewDestroyed

    override fun onDestroyView() {
        if (this::mViewBind.isInitialized) {
            mViewBind.unbind()
        }
        _viewDestroyed = true
        super.onDestroyView()
    }

}
