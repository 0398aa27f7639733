/*
 * Handles the login_gift route by showing a LoginGiftDialog on the current top activity, passing
 * the route's raw data string straight to the dialog.
 */
package com.ralreza.adv.hhz.route

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.dialog.LoginGiftDialog
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/login_gift")
@Deprecated(message = "dsfasd")
class GiftAction : BaseAction<GiftAction.Params>() {


    data class Params(
        val title :String?,
        val subTitle: String?,
        val content: String?,
        val btn1Title:String?,
        val btn1Action : ActionBean?,
        val btn2Title:String?,
        val btn2Action : ActionBean?
    )

    override fun execute(context: Context, data: String) {
        val activity = ActivityUtils.getTopActivity()
        /**
         * With no activity in front, the action does nothing.
         */
        if(activity == null) return;
        /**
         * Requires the top activity to be an AppCompatActivity; showNow adds the dialog, tagged
         * login_gift, immediately.
         */
        LoginGiftDialog.inst(data)
            .showNow((activity as AppCompatActivity).supportFragmentManager,"login_gift");
    }

}
