/*
 * Opens a share dialog from the route's JSON payload. The parsed Params go to a new ShareDialog,
 * which is shown at once on the top activity's fragment manager under the tag "share".
 */
package com.ralreza.adv.hhz.route

import android.content.Context

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ui.dialog.ShareDialog
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/share_wx")
class ShareAction : BaseAction<ShareAction.Params>() {

    @Keep
    data class Params(
        val scene: Int,
        val type: Int,
        val title: String?,
        val content: String?,
        val imageURLs: List<String>?,
        val thumbURL: String?,
        val url: String?,
    )

    override fun execute(context: Context, data: String) {
        val params = fromJson(data, Params::class.java)
        /**
         * When no activity is on top, the parsed parameters are dropped and nothing is shown.
         */
        ActivityUtils.getTopActivity()?.let {
            ShareDialog().apply {
                this.params = params
            }.showNow(
                (it as AppCompatActivity).supportFragmentManager,
                "share"
            )
        }
    }
}
