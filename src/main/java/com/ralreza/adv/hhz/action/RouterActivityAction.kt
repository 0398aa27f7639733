/*
 * Handles its route rule by opening the uri stored in the bundle.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import com.ralreza.adv.hhz.base.Router
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/activity/router")
class RouterActivityAction : BaseAction() {

    override fun handle(context: Context, bundle: Bundle) {
        val uri = bundle.getString("uri")
        // A missing or blank "uri" ends the call without navigating or reporting anything.
        if (uri.isNullOrBlank()) {
            return
        }
        Router.navigate(context, uri)
    }
}
