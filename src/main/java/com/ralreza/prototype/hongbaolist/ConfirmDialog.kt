package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralreza.adv.hhz.R
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBao
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup
import com.ralreza.prototype.ui.base.BaseDialogFragment

/**
 * Asks for a red envelope's password before the grab.
 */
object ConfirmDialog {
    interface ConfirmListener {
        fun onConfirmed(dialog: HongBaoConfirmDialog, password: String)

        fun onCancelled(dialog: HongBaoConfirmDialog)
    }

    @JvmStatic
    fun fire(manager: FragmentManager?, group: HongBaoGroup, hongBao: HongBao, listener: ConfirmListener) {
        val dialog = HongBaoConfirmDialog()
        dialog.arguments = Bundle().apply {
            putString("arg_title", group.title)
            putByteArray("arg_hongbao", hongBao.toByteArray())
        }
        dialog.listener = listener
        dialog.show(manager ?: return, "ConfirmDialog")
    }
}

/**
 * The envelope's name and content, the seconds left before it opens (when it has not), the
 * password, and confirm / cancel, which go to the listener.
 */
class HongBaoConfirmDialog : BaseDialogFragment(), View.OnClickListener {
    var listener: ConfirmDialog.ConfirmListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_hong_bao_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hongBao = HongBao.parseFrom(requireArguments().getByteArray("arg_hongbao"))
        view.findViewById<TextView>(R.id.title).text = hongBao.name
        view.findViewById<TextView>(R.id.content).text = if (hongBao.timeLeft > 0)
            getString(R.string.prototype_time_left, hongBao.timeLeft) else hongBao.content
        view.findViewById<View>(R.id.confirm).setOnClickListener(this)
        view.findViewById<View>(R.id.cancel).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val listener = listener ?: return dismiss()
        if (v.id == R.id.confirm) {
            listener.onConfirmed(this, requireView().findViewById<EditText>(R.id.password).text.toString())
        } else {
            listener.onCancelled(this)
        }
    }
}
