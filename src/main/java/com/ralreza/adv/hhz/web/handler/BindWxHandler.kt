/*
 * Bridge handler that runs WeChat authorization and reports { success } back to the page.
 * handleRequest registers this object on the bus, keeps the callback and the parsed params, and
 * sends a SendAuth request. WeChat's result arrives as an Intent on the "_Bind_Wx_" bus tag.
 * onWxInfo unregisters and passes that Intent to the WeChat API, which calls onResp. Both calls
 * need params.appid, so handleRequest must run before onWxInfo.
 */
package com.ralreza.adv.hhz.web.handler

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ralreza.adv.hhz.base.ExceptionHandler
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.coroutines.CoroutineContext
import org.koin.java.KoinJavaComponent

/**
 * 功能： 绑定微信
 * 参数：
 *      { appid: Wx_AppId, secret: Wx_Secret }
 *
 * 返回：
 *      成功： { success: true }
 *      失败： { success: false }
 */
class BindWxHandler(val mContext: Context, val mHolder: BaseActivity<*>) : BaseBridgeHandler(), IWXAPIEventHandler {

  /**
   * These hold the state of the latest request. A second request replaces both.
   */
  var params: Params? = null
  var callback: CallBackFunction? = null

  @Keep
  @BusUtils.Bus(tag = "_Bind_Wx_", threadMode = BusUtils.ThreadMode.MAIN)
  fun onWxInfo(intent: Intent) {
    // The unregister is posted, so it runs after the current bus delivery returns rather than
    // during it.
    ThreadUtils.getMainHandler().post { BusCompat.unregister(this@BindWxHandler) }

    // The !! throws if no request has set params yet.
    val api = WXAPIFactory.createWXAPI(mContext, params!!.appid, true)
    api.handleIntent(intent, this)
  }

  private val authViewModelLazy = KoinJavaComponent.inject(AuthViewModel::class.java)

  override fun handleRequest(data: String, function: CallBackFunction) {
    BusCompat.register(this)

    callback = function
    params = JSONCompat.fromJson(data, Params::class.java)

    val api = WXAPIFactory.createWXAPI(mContext, params!!.appid, true)
    // WeChat answers only apps registered with it (the SDK's guide: registerApp before sendReq)
    api.registerApp(params!!.appid)

    val req = SendAuth.Req()
    // The state is the current time in milliseconds, as a string.
    req.state = System.currentTimeMillis().toString()
    req.scope = "snsapi_userinfo"
    api.sendReq(req)
  }

  override fun onResp(resp: BaseResp) {
    if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
      val response = resp as SendAuth.Resp

      // Denial and cancellation show a toast. Every other non-OK code only reports failure.
      when (response.errCode) {
        BaseResp.ErrCode.ERR_AUTH_DENIED -> {
          ToastCompat.showPlain("已拒绝授权")
          callback?.onResult("{\"success\":false}")
        }
        BaseResp.ErrCode.ERR_USER_CANCEL -> {
          ToastCompat.showPlain("已取消授权")
          callback?.onResult("{\"success\":false}")
        }
        BaseResp.ErrCode.ERR_OK -> {
          // With no params the page gets no reply at all.
          if (params == null) {
            return
          }
          // Success is reported only if wxauth returns normally. A thrown exception goes to the
          // handler, which reports failure instead.
          mHolder.startLoading(object : ExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
              callback?.onResult("{\"success\":false}")
            }
          }) {
            authViewModelLazy.value.wxauth(response)
            callback?.onResult("{\"success\": true}")
          }
        }
        else -> callback?.onResult("{\"success\":false}")
      }
    }
  }

  /**
   * Only responses are handled. Incoming requests are ignored.
   */
  override fun onReq(req: BaseReq) {
  }

  @Keep
  data class Params(val appid: String?, val secret: String?)

}
