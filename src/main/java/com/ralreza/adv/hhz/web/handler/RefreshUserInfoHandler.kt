/*
 * Opens the refresh-user route from the top activity. It never calls function, so the page gets no
 * reply. With no top activity, nothing happens.
 */
package com.ralreza.adv.hhz.web.handler

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.compat.RouteCompat
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler

/**
 * 刷新用户信息
 */
class RefreshUserInfoHandler : BaseBridgeHandler() {
  override fun handleRequest(data: String, function: CallBackFunction?) {
    val activity = ActivityUtils.getTopActivity()
    if (activity != null) {
      RouteCompat.navigateToUriString(activity, "route://security/action/refresh_user")
    }
  }
}
