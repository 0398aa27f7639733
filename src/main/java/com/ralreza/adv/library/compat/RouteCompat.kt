/*
 * Builds route URIs from the route scheme, a normal or security host, and a type and name path,
 * and opens them through Router. routeTo parses a URI and opens it with optional extras. create
 * builds an instance from a route and injects extras only when that instance accepts them. openWeb
 * nests a web-fragment route, with Base64 JSON params, inside the uri query parameter of the
 * router activity route.
 */
package com.ralreza.adv.library.compat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.ralreza.adv.library.web.FragmentWeb
import com.garrotra.nonview.router.Router
import com.garrotra.nonview.router.route.ICreatorInjector

object RouteCompat {

    const val SCHEME = "route"
    const val PREFIX_NORMAL = "$SCHEME://normal"
    const val PREFIX_SECURITY = "$SCHEME://security"

    const val MODULE_COMM_ACTION_CLOSE = "$PREFIX_NORMAL/action/close"

    const val MODULE_MAIN_ENTRY = "$PREFIX_NORMAL/activity/main"
    const val MODULE_LOGIN = "$PREFIX_NORMAL/activity/login"
    const val MODULE_WEB = "$PREFIX_NORMAL/fragment/web"
    const val MODULE_HONGBAO = "$PREFIX_NORMAL/fragment/hongbao"
    const val MODULE_HBTIME = "$PREFIX_NORMAL/fragment/hbtime"
    const val MODULE_USER = "$PREFIX_NORMAL/fragment/user"
    const val MODULE_ROUTE = "$PREFIX_NORMAL/activity/router"
    const val MODULE_ROUTE_S = "$PREFIX_SECURITY/activity/router"
    const val MODULE_AUTH_OAUTH = "$PREFIX_NORMAL/activity/oauth"
    const val MODULE_ACTION_REWARD = "$PREFIX_NORMAL/action/reward"
    const val MODULE_ACTION_HONG_BAO = "$PREFIX_NORMAL/action/hong_bao"

    const val MODULE_ARTICLE = "$PREFIX_NORMAL/fragment/article"

    const val ACTION_SHARE = "$PREFIX_NORMAL/action/share_wx"
    const val ACTION_ALERT_NORMAL = "$PREFIX_NORMAL/action/alert"
    const val ACTION_ACTIVITY_VIEW = "$PREFIX_NORMAL/action/activity_view"
    const val ACTION_TOAST = "$PREFIX_NORMAL/action/toast"
    const val ACTION_LOGIN_GIFT = "$PREFIX_NORMAL/action/login_gift"

    const val ACTION_REFRESH_USER = "$PREFIX_SECURITY/action/refresh_user"

    const val ACTION_START_REQUEST = "$PREFIX_NORMAL/action/start_request"

    const val ACTION_POSTER_NORMAL = "$PREFIX_NORMAL/action/poster"

    const val ACTION_CHECK_VERSION = "$PREFIX_NORMAL/action/check_ver"

    const val ACTION_INTERSTITIAL = "$PREFIX_NORMAL/action/interstitial"

    const val ACTION_CLIPBOARD = "$PREFIX_NORMAL/action/clipboard"

    /**
     * The string is parsed with Uri.parse and then goes through the Uri overload, so both forms
     * open the same way.
     */
    fun routeTo(context: Context, uriString: String, extras: Bundle? = null) = routeTo(context, Uri.parse(uriString), extras)

    fun routeTo(context: Context, uri: Uri, extras: Bundle? = null) {
        Router.create(uri).addExtras(extras).open(context)
    }

    /**
     * Returns null when the router gives no instance; extras are injected only when they are
     * non-null and the instance implements ICreatorInjector, and are otherwise dropped.
     */
    fun <T> create(uriString: String, extras: Bundle? = null) = Router.createInstanceRouter(uriString).createInstance<T>()?.apply {
        if (extras != null && this is ICreatorInjector) {
            (this as ICreatorInjector).inject(extras)
        }
    }

    fun openWeb(context: Context, url: String) {
        // The params become JSON and then Base64 with DEFAULT flags; appendQueryParameter
        // percent-encodes the '+', '/', '=' and line breaks this can contain.
        val fragmentStr = JSONCompat.toJson(FragmentWeb.FragmentWebParams(url))
        val fragment = Uri.parse(MODULE_WEB).buildUpon()
            .appendQueryParameter("params", String(Base64.encode(fragmentStr.toByteArray(), Base64.DEFAULT)))
            .build()
        // The whole web URI becomes the uri query of MODULE_ROUTE, so the router activity gets it
        // as one encoded value.
        val route = Uri.parse(MODULE_ROUTE).buildUpon().appendQueryParameter("uri", fragment.toString()).build()
        routeTo(context, route)
    }

    fun refreshUserInfo(context: Context?) {
        // A null context returns quietly and no refresh is routed.
        if (context == null) return
        RouteCompat.routeTo(context, ACTION_REFRESH_USER)
    }

}
