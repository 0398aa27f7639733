/*
 * Shows a hong bao dialog on the top activity, choosing HbDialog when the params carry no
 * rewardAction and HbDialog2 when they do. Both receive the raw JSON string rather than the parsed
 * Params.
 */
package com.ralreza.adv.hhz.route

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.dialog.HbDialog
import com.ralreza.adv.hhz.ui.dialog.HbDialog2
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/hong_bao")
class HbDialogAction : BaseAction<HbDialogAction.Params>() {

    @Keep
    data class Params(
        val id: Int,
        val type: Int,
        val platform: Int,
        val adId: String?,
        val extra: String?,
        val rewardAction: ActionBean?
    )

    override fun execute(context: Context, data: String) {
        val activity = ActivityUtils.getTopActivity()
        /**
         * With no top activity nothing happens, and the params are not even parsed.
         */
        if (activity != null) {
            // The JSON is parsed here only to choose the dialog class.
            val params: Params = JSONCompat.fromJson(data, Params::class.java)
            if (params.rewardAction == null) {
                HbDialog.newInstance(data)
            } else {
                // The cast requires the top activity to be an AppCompatActivity; otherwise the
                // exception reaches BaseAction's toast.
                HbDialog2.newInstance(data)
            }.showNow((activity as AppCompatActivity).supportFragmentManager, "HbDialog")
        }
    }
}
