package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.ad.routeAction
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.databinding.DialogLoginGiftBinding
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.route.GiftAction
import com.ralreza.adv.hhz.ui.base.BaseDialog
import com.ralreza.adv.hhz.ui.widget.HButton

/**
 * The login gift: title, content and subtitle, and two buttons that route their actions.
 */
class LoginGiftDialog : BaseDialog<DialogLoginGiftBinding>() {

    companion object {
        /** data: the JSON of GiftAction.Params, kept in the arguments. */
        fun inst(data: String): DialogFragment = LoginGiftDialog().apply {
            arguments = bundleOf("data" to data)
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_login_gift

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val params: GiftAction.Params = JSONCompat.fromJson(requireArguments().getString("data")!!, GiftAction.Params::class.java)
        mViewBind.apply {
            vTitle.text = params.title
            vSubTitle.text = params.subTitle
            vContent.text = params.content
            bindButton(btn1, params.btn1Title, params.btn1Action)
            bindButton(btn2, params.btn2Title, params.btn2Action)
        }
    }

    private fun bindButton(button: HButton, title: String?, action: ActionBean?) {
        if (title.isNullOrBlank()) {
            button.visibility = View.GONE
            return
        }
        button.text = title
        button.setOnClickListener {
            action?.routeAction(requireActivity())
            dismiss()
        }
    }
}
