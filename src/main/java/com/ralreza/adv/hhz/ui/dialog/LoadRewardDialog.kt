package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.databinding.DialogLoadRewardBinding
import com.ralreza.adv.hhz.ui.base.BaseDialog

class LoadRewardDialog : BaseDialog<DialogLoadRewardBinding>() {
    override val layoutRes: Int
        get() = R.layout.dialog_load_reward

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * The dialog closes as soon as the screen pauses, allowing state loss.
     */
    override fun onPause() {
        super.onPause()
        isDismissed = true
        this.dismissAllowingStateLoss()
    }

}
