/*
 * Handles the alert route by parsing the decoded JSON into AlertParams and showing a
 * CommAlertDialog, which is given those params, on whichever activity is currently on top.
 */
package com.ralreza.adv.hhz.route

import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.dialog.CommAlertDialog
import com.garrotra.nonview.router.anno.RouterRule

/*
* route://normal/action/alert
*
* params:
* {
*   "title": "标题",
*   "content": "内容",
*   "posTitle": "确定按钮标题",
*   "posClick": {},
*   "negTitle": "取消按钮标题",
*   "negClick": {},
* }
*
*/
@RouterRule("route://normal/action/alert")
class AlertAction : BaseAction<AlertAction.AlertParams>() {


    /**
     * Only title and content are required; the button titles and their ActionBean click actions
     * are nullable with null defaults, and how a null one is shown is left to CommAlertDialog.
     */
    @Keep
    data class AlertParams(
        val title: String,
        val content: String,
        val posTitle: String? = null,
        val posClick: ActionBean? = null,
        val negTitle: String? = null,
        val negClick: ActionBean? = null,
    )

    override fun execute(context: Context, data: String) {
        val params: AlertParams = fromJson(data, AlertParams::class.java)

        CommAlertDialog().apply {
            // The params are set before showNow so the dialog already holds them when it is added.
            // The top activity must be a FragmentActivity, otherwise the cast throws and
            // BaseAction shows that as a toast.
            this.params = params
        }.showNow((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, "alert")
    }

}
