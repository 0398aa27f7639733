package com.ralreza.prototype.readtask

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.View
import com.ralreza.adv.hhz.R
import com.ralreza.prototype.ui.base.BaseDialogFragment

class ReadTaskTipsDialog : BaseDialogFragment(), View.OnClickListener {
    private var listener: ((View) -> Unit)? = null

    override val layoutId: Int
        get() = R.layout.dialog_read_task_tips

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    /**
     * Both buttons report the clicked view and then dismiss, so callers tell them apart by view
     * id.
     */
    override fun onClick(v: View) {
        listener?.invoke(v)
        dismiss()
    }

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: (View) -> Unit) {
            val dialog = ReadTaskTipsDialog()
            dialog.listener = listener
            dialog.show(fragmentManager, "ReadTaskTipsDialog")
        }
    }
}
