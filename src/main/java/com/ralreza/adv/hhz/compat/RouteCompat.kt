/*
 * Builds router URIs and opens them through the router library. openWeb puts the web fragment's
 * settings into JSON, encodes that JSON as Base64 and stores it in the params query of a fragment
 * URI. That URI is then nested as the uri query of a router activity URI, which is what gets
 * opened. route creates an instance from a URI without navigating, and it injects the bundle only
 * when the instance implements ICreatorInjector.
 */
package com.ralreza.adv.hhz.compat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.ralreza.adv.hhz.web.FragmentWeb
import com.garrotra.nonview.router.InstanceRouter
import com.garrotra.nonview.router.Router
import com.garrotra.nonview.router.route.ICreatorInjector

object RouteCompat {
    fun refreshUser(context: Context?) {
        // A null context makes this a no-op rather than an error.
        if (context == null) return
        navigateToUriString(context, "route://security/action/refresh_user")
    }

    /**
     * The hideStatusBar and hideToolbar flags are read from the target URL's own query and default
     * to false when absent.
     */
    fun openWeb(context: Context, url: String) {
        FragmentWeb.FragmentWebParams(
                url,
                Uri.parse(url).getBooleanQueryParameter("hideStatusBar", false),
                Uri.parse(url).getBooleanQueryParameter("hideToolbar", false)
        ).run {
            JSONCompat.toJson(this)?.run {
                // DEFAULT Base64 may include line breaks, but appendQueryParameter percent-encodes
                // them and the DEFAULT decode on the converter side accepts them.
                Base64.encodeToString(toByteArray(), Base64.DEFAULT)
            }
        }?.run {
            Uri.parse("route://normal/fragment/web").buildUpon()
                    .appendQueryParameter("params", this)
                    .build()
        }?.run {
            Uri.parse("route://normal/activity/router").buildUpon()
                    .appendQueryParameter("uri", this.toString())
                    .build()
        }?.run {
            navigate(context, this, null)
        }
    }

    /**
     * The cast to T is unchecked, so a wrong T shows up as a ClassCastException where the caller
     * uses the result.
     */
    fun <T> route(uriString: String, bundle: Bundle? = null): T? =
            InstanceRouter(Uri.parse(uriString)).createInstance<Any?>()?.run {
                if (this is ICreatorInjector && bundle != null) {
                    inject(bundle)
                }
                this
            } as T?

    fun navigate(context: Context, uri: Uri, bundle: Bundle?) {
            Router(uri)
                    .addExtras(bundle).open(context)
    }

    fun navigateToUriString(context: Context, uriString: String, bundle: Bundle? = null) {
            Router(Uri.parse(uriString))
                    .addExtras(bundle).open(context)
    }
}
