package com.ralreza.adv.hhz.ui

import android.os.Bundle
import com.garrotra.nonview.router.anno.RouterRule
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.openPage
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.databinding.ActivityLoginBinding
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.ralreza.adv.hhz.web.handler.BindWxHandler
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Shown when the config asks for no auto-login and no user is stored: the licence link, and the
 * WeChat sign-in (the same path a page's bindWx takes; without auto-login it signs in through
 * /user/auth), which goes on to the main screen.
 */
@RouterRule("route://normal/activity/login")
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val authViewModel: AuthViewModel by inject()
    private val appDataMng: AppDataMng by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout(R.layout.activity_login)
        mViewBind.btnLicense.setOnClickListener {
            appDataMng.getAppConfig().openPage("license") { url -> RouteCompat.openWeb(this, url) }
        }
        mViewBind.btnLogin.setOnClickListener {
            // a failure is shown by startLoading's handler and leaves the screen to try again
            startLoading {
                val info = authViewModel.fetchAuthInfo()
                BindWxHandler(this@LoginActivity, this@LoginActivity).handleRequest(
                        JSONCompat.toJson(BindWxHandler.Params(info.key, info.secret)), CallBackFunction {
                    if (JSONObject(it).optBoolean("success")) {
                        RouteCompat.navigateToUriString(this@LoginActivity, "route://normal/activity/main")
                        finish()
                    }
                })
            }
        }
    }
}
