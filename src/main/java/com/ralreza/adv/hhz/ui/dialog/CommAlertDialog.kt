/*
 * Shows an alert built from params, where each of the title, content, negative button and positive
 * button is hidden when its text is null or blank. Otherwise the text is shown, and a button click
 * runs that button's action and then dismisses the dialog. params is read only in onViewCreated,
 * so it must be set before the view is created.
 */
package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.ad.routeAction
import android.os.Bundle
import android.view.View
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.databinding.DialogAlertBinding
import com.ralreza.adv.hhz.route.AlertAction
import com.ralreza.adv.hhz.ui.base.BaseDialog

class CommAlertDialog : BaseDialog<DialogAlertBinding>() {
    /**
     * If this is still null when the view is created, every element is hidden.
     */
    var params: AlertAction.AlertParams? = null

    override fun getLayoutRes(): Int = R.layout.dialog_alert

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBind.apply {
            // For example, a title of " " counts as blank, so vTitle is hidden rather than shown
            // empty.
            if (params?.title.isNullOrBlank()) {
                vTitle.visibility = View.GONE
            } else {
                vTitle.text = params?.title
            }
            if (params?.content.isNullOrBlank()) {
                vContent.visibility = View.GONE
            } else {
                vContent.text = params?.content
            }
            if (params?.negTitle.isNullOrBlank()) {
                btnCancel.visibility = View.GONE
            } else {
                btnCancel.text = params?.negTitle
                // The action runs before dismiss, so requireActivity is called while the fragment
                // is still attached; a null negClick only dismisses.
                btnCancel.setOnClickListener {
                    params?.negClick?.routeAction(requireActivity())
                    this@CommAlertDialog.dismiss()
                }
            }
            if (params?.posTitle.isNullOrBlank()) {
                btnConfirm.visibility = View.GONE
            } else {
                btnConfirm.text = params?.posTitle
                // Follows the same order as the cancel button: route posClick, then dismiss.
                btnConfirm.setOnClickListener {
                    params?.posClick?.routeAction(requireActivity())
                    this@CommAlertDialog.dismiss()
                }
            }
        }
    }

}
