package com.ralreza.adv.hhz.web.handler

import android.os.Looper
import android.provider.Settings
import androidx.databinding.ViewDataBinding
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.WeChat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.wxapi.WXEntryActivity
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A page's bindWx through the WeChat SDK; the test plays WeChat's answer with the SDK's own sender. */
@RunWith(RobolectricTestRunner::class)
class BindWxHandlerTest {
    class Holder : BaseActivity<ViewDataBinding>()

    private val app = RuntimeEnvironment.getApplication()
    private var result: String? = null

    private val server = TestServer.prepare()
    private val page = """{"appid":"${server.state.wxAppId}","secret":"${server.state.wxSecret}"}"""

    /** Signs the device in (as the app does before a page can bind) and asks the page's bindWx. */
    private fun bindFromPage(device: String): Pair<BindWxHandler, Int> {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        val koin = GlobalContext.get()
        var config: AppConfig? = null
        koin.get<AppConfigMng>().requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) { config = appConfig }
        })
        TestServer.await("config") { config != null }
        val holder = Robolectric.buildActivity(Holder::class.java).setup().get()
        var signedIn = false
        holder.startLoading { koin.get<AuthViewModel>().login(); signedIn = true }
        TestServer.await("login") { signedIn }

        val handler = BindWxHandler(holder, holder)
        handler.handleRequest(page, CallBackFunction { result = it })
        return handler to koin.get<UserDataMng>().getUserInfo()!!.uid
    }

    private fun answer(resp: SendAuth.Resp) = WeChat.answer(app, resp)

    private fun ok(openId: String) = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = server.state.issueWxCode(openId) }

    @Test
    fun pageBindsWeChatToTheUser() {
        val (_, uid) = bindFromPage("dev-wx-bind")
        answer(ok("wx-open-1"))

        TestServer.await("bindWx result") { result != null }
        assertTrue(JSONObject(result!!).getBoolean("success"))
        assertEquals(uid, server.state.userByWx("wx-open-1")!!.uid)
    }

    @Test
    fun refusedAnswersChangeNothing() {
        val (handler, uid) = bindFromPage("dev-wx-refuse")
        answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(JSONObject(result!!).getBoolean("success"))
        result = null

        // WeChat agrees, but the identity is another user's: the server refuses the bind
        synchronized(server.state) { server.state.register().wxOpenId = "wx-taken" }
        handler.handleRequest(page, CallBackFunction { result = it })
        answer(ok("wx-taken"))
        TestServer.await("bindWx result") { result != null }
        assertFalse(JSONObject(result!!).getBoolean("success"))
        assertNull(server.state.users[uid]!!.wxOpenId)
    }

    @Test
    fun oauthRouteOpensWeChatsEntry() {
        RouteCompat.navigateToUriString(app, "route://normal/activity/oauth")
        assertEquals(WXEntryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
