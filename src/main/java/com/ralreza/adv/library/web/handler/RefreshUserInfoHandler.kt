/*
 * Ignores its data and callback and routes the top activity to the refresh-user action; with no
 * top activity the call is silently dropped.
 */
package com.ralreza.adv.library.web.handler

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.library.compat.RouteCompat
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler

class RefreshUserInfoHandler : BaseBridgeHandler() {
    override fun handler(data: String, function: CallBackFunction?) {
        ActivityUtils.getTopActivity()?.let { activity ->
            RouteCompat.routeTo(activity, "route://security/action/refresh_user")
        }
    }
}
