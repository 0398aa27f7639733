/*
 * Shows the bitmap poster in a dialog with a transparent window background. Tapping the poster
 * runs clickAction on the current top activity and then dismisses the dialog. The close button is
 * wired only when closeAction is set before the view is created.
 */
package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.ad.routeAction
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.databinding.DialogPosterBinding
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.base.BaseDialog

class PosterDialog : BaseDialog<DialogPosterBinding>() {
    //海报
    lateinit var bitmap: Bitmap
    //海报点击事件（跳转）
    var clickAction: ActionBean? = null
    //关闭触发事件
    var closeAction: ActionBean? = null

    override fun getLayoutRes(): Int = R.layout.dialog_poster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBind.apply {
            // Throws UninitializedPropertyAccessException if bitmap was not assigned before the
            // view was created.
            secondPoster.setImageBitmap(bitmap)
            secondPoster.setOnClickListener {
                clickAction?.apply {
                    // Routes through ActivityUtils' top activity rather than this dialog's host
                    // activity.
                    routeAction(ActivityUtils.getTopActivity())
                }
                // Runs even when clickAction is null, so every tap closes the poster.
                dismissAllowingStateLoss()
            }
            // This is checked once, at view creation; setting closeAction later does not show the
            // button, and otherwise btnClose keeps its layout visibility.
            if (closeAction != null) {
                btnClose.visibility = View.VISIBLE
                btnClose.setOnClickListener {
                    closeAction?.apply {
                        routeAction(ActivityUtils.getTopActivity())
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A fully transparent window background, so that only the poster and the close button
        // appear.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        return dialog
    }

}
