/*
 * A layout-only dialog that removes itself whenever it is paused.
 */
package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.databinding.DialogLoadRewardBinding
import com.ralreza.adv.hhz.ui.base.BaseDialog

class LoadRewardDialog : BaseDialog<DialogLoadRewardBinding>() {
    override fun getLayoutRes(): Int = R.layout.dialog_load_reward

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Allowing state loss avoids an exception if the state has already been saved.
        this.dismissAllowingStateLoss()
    }

}
