package com.ralreza.adv.hhz.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.WeChat
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.ui.splash.SplashActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The app's start, from the launcher's SplashActivity to the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.prepare()
    private val device = "dev-start-" + System.nanoTime()
    private val records = server.state.channelRecords.size

    /** The install (0), open (1) and launch (2) records the server took since the test began. */
    private fun channelTypes() = synchronized(server.state) { server.state.channelRecords.drop(records).map { it.type } }

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
    }

    /** Starts the activity the app asked for last, as the system would. */
    private inline fun <reified T : Activity> next(): T {
        var intent: Intent? = null
        TestServer.await("start of ${T::class.java.simpleName}") {
            shadowOf(app).nextStartedActivity?.let { if (it.component?.className == T::class.java.name) intent = it }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().also { started += it }.get()
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().also { started += it }.get()

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** The test's screens go as the system would take them (they unregister from the bus). */
    @After
    fun tearDown() {
        started.forEach { if (!it.get().isDestroyed) it.destroy() }
    }

    private fun MainActivity.tabTitles() = (0 until mViewBind.tabsLayout.childCount)
        .map { mViewBind.tabsLayout.getChildAt(it).findViewById<android.widget.TextView>(R.id.title).text.toString() }

    @Test
    fun firstStartShowsTheLicenceOnceAndReachesTheServersTabs() {
        val splash = launch()
        val licence = splash.findViewById<View>(R.id.dialog_license)!!
        TestServer.await("licence") { licence.visibility == View.VISIBLE }
        TestServer.await("install record") { channelTypes() == listOf(0) }
        splash.findViewById<View>(R.id.btn_ok)!!.performClick()
        val main = next<MainActivity>()
        TestServer.await("tabs") { main.mViewBind.tabsLayout.childCount > 0 }
        assertEquals(server.state.tabs.map { it.title }, main.tabTitles())
        assertTrue(main.mViewBind.tabsLayout.getChildAt(0).isSelected)

        // the next start goes straight on (no licence), through the splash ad, and counts as an open
        val again = launch()
        TestServer.await("splash ad") { again.isFinishing }
        assertEquals(View.GONE, again.findViewById<View>(R.id.dialog_license)!!.visibility)
        TestServer.await("open record") { channelTypes() == listOf(0, 1) }
    }

    @Test
    fun aDeclinedLicenceIsAskedAgainOnTheNextStart() {
        val splash = launch()
        TestServer.await("licence") { splash.findViewById<View>(R.id.dialog_license)!!.visibility == View.VISIBLE }
        splash.findViewById<View>(R.id.btn_no)!!.performClick()
        assertTrue(splash.isFinishing)
        assertEquals(null, GlobalContext.get().get<UserDataMng>().getUserInfo())

        val again = launch()
        TestServer.await("licence again") { again.findViewById<View>(R.id.dialog_license)!!.visibility == View.VISIBLE }
    }

    @Test
    fun withoutAutoLoginTheLoginScreenSignsInWithWeChat() {
        synchronized(server.state) { server.state.autoLogin = false }
        try {
            val splash = launch()
            TestServer.await("licence") { splash.findViewById<View>(R.id.dialog_license)!!.visibility == View.VISIBLE }
            splash.findViewById<View>(R.id.btn_ok)!!.performClick()
            val login = next<LoginActivity>()
            login.mViewBind.btnLogin.performClick()
            TestServer.await("sign-in request") { login.findViewById<View>(R.id.pb_loading) == null }
            // WeChat answers the sign-in; the SDK hands its answer to WXEntryActivity
            val code = server.state.issueWxCode("wx-login-$device")
            WeChat.answer(app, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code })
            next<MainActivity>()
            assertEquals(server.state.userByWx("wx-login-$device")!!.uid,
                GlobalContext.get().get<UserDataMng>().getUserInfo()!!.uid)
        } finally {
            synchronized(server.state) { server.state.autoLogin = true }
        }
    }

    @Test
    fun aLoggedOutReplyLeadsToANewLogin() {
        val splash = launch()
        TestServer.await("licence") { splash.findViewById<View>(R.id.dialog_license)!!.visibility == View.VISIBLE }
        splash.findViewById<View>(R.id.btn_ok)!!.performClick()
        val main = next<MainActivity>()
        val users = GlobalContext.get().get<UserDataMng>()
        val uid = users.getUserInfo()!!.uid
        val token = users.getUserToken()
        synchronized(server.state) { server.state.users[uid]!!.sessions.clear() } // logged out on the server

        RouteCompat.refreshUser(main)
        TestServer.await("new login") { users.getUserToken() != token && server.state.authenticate(uid, users.getUserToken()) != null }
    }
}
