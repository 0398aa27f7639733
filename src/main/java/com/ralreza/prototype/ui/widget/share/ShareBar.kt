package com.ralreza.prototype.ui.widget.share

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralreza.adv.hhz.R
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.data.proto.ShareEnums
import com.ralreza.prototype.manager.PreferenceStore

/**
 * The targets a share can go to, at the bottom of the screen; a tap sends the share's content to
 * that target (PreferenceStore.share), cancel closes the bar.
 */
class ShareBar(private val activity: AppCompatActivity, private val info: ShareEnums.ShareBarInfo?,
               navigator: Navigator, private val store: PreferenceStore) {

    fun show(): AlertDialog {
        val info = info ?: ShareEnums.ShareBarInfo.getDefaultInstance()
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_share_bar, null)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        view.findViewById<TextView>(R.id.title).text = info.title
        val list = view.findViewById<LinearLayout>(R.id.list)
        for (target in info.targetsList) {
            list.addView(Button(activity).apply {
                text = target.name
                setOnClickListener {
                    dialog.dismiss()
                    store.share(activity, ShareEnums.ShareResult.newBuilder().setTarget(target).setTitle(info.title)
                            .setContent(info.content).setUrl(info.url).setImageUrl(info.imageUrl).build())
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
