/*
 * Opens params.uri with ACTION_VIEW, first aiming at the com.android.browser activity and falling
 * back to any app that handles the URI when that component does not resolve.
 */
package com.ralreza.adv.hhz.route

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/activity_view")
class BrowserAction : BaseAction<BrowserAction.Params>() {


    @Keep
    data class Params(
        val uri: String,
    )


    override fun execute(context: Context, data: String) {
        val params: Params = fromJson(data, Params::class.java)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.component = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        /**
         * NEW_TASK is set because context may not be an Activity.
         */
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(params.uri)
        if (intent.resolveActivity(context.packageManager) == null) {
            // Clearing the component makes the intent implicit, so the system picks a handler; if
            // none exists, startActivity throws ActivityNotFoundException, which BaseAction shows
            // as a toast.
            intent.component = null
        }

        context.startActivity(intent)
    }
}
