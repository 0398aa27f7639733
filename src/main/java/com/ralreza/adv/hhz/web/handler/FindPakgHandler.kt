/*
 * Answers whether the package named by the "pakg" field is installed, replying {"isInstalled":
 * true|false}. A missing "pakg" throws instead of replying.
 */
package com.ralreza.adv.hhz.web.handler

import com.blankj.utilcode.util.AppUtils
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler
import org.json.JSONObject

/**
 * 查询本地包名是否安装
 */
class FindPakgHandler : BaseBridgeHandler() {
  override fun handleRequest(data: String, function: CallBackFunction) {
    val result = JSONObject()
    val params = JSONObject(data)

    if (!params.has("pakg")) {
      throw Exception("need param pakg!!!")
    }

    result.put("isInstalled", AppUtils.isAppInstalled(params.getString("pakg")))

    function.onResult(result.toString())
  }
}
