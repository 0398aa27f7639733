/*
 * Copies params.content to the clipboard as plain text, then, if present, shows tips as a toast
 * and routes the follow-up ActionBean through routeAction.
 */
package com.ralreza.adv.hhz.route

import com.ralreza.adv.hhz.ad.routeAction
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.Keep
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.pojo.ActionBean
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/clipboard")
class ClipboardAction : BaseAction<ClipboardAction.Params>() {

    @Keep
    data class Params(
        val content: String,
        val tips: String?,
        val action: ActionBean?
    )

    override fun execute(context: Context, data: String) {
        val params: Params = fromJson(data, Params::class.java)
        val content = params.content
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        /**
         * YTKY is only the clip's label; the copied text is content.
         */
        clipboard.setPrimaryClip(ClipData.newPlainText("YTKY", content))

        /**
         * The toast and the follow-up action are each skipped when their field is null; the copy
         * has already happened either way.
         */
        params.tips?.apply {
            ToastCompat.showPlain(this)
        }

        /**
         * routeAction runs with the ActionBean as receiver, so a copy can chain into another
         * routed action.
         */
        params.action?.apply {
            routeAction(context)
        }
    }
}
