package com.ralreza.adv.hhz.route

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import com.garrotra.nonview.router.RouterConfiguration
import com.garrotra.nonview.router.module.ActionRouteRule
import com.garrotra.nonview.router.module.ActivityRouteRule
import com.garrotra.nonview.router.module.CreatorRouteRule
import com.garrotra.nonview.router.module.RouteCreator
import com.garrotra.nonview.router.route.ActionSupport
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.ralreza.adv.hhz.ui.dialog.PosterDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class HostActivity : BaseActivity<ViewDataBinding>()

/** Stands where a follow-up action's route leads: records the tag of each URI it is sent. */
class Recorder : ActionSupport() {
    override fun onRouteTrigger(context: Context, bundle: Bundle) {
        tags += bundle.getString("tag")!!
    }

    companion object : RouteCreator {
        val tags = mutableListOf<String>()
        private var registered = false
        fun register() {
            tags.clear()
            if (!registered) RouterConfiguration.get().addRouteCreator(this)
            registered = true
        }

        override fun createActionRouteRules() = mapOf("route://test/action/record" to ActionRouteRule(Recorder::class.java))
        override fun createActivityRouteRules() = emptyMap<String, ActivityRouteRule>()
        override fun createCreatorRouteRule() = emptyMap<String, CreatorRouteRule>()
    }
}

/** Each action run as the router runs it: onRouteTrigger with Base64 JSON in "params". */
@RunWith(RobolectricTestRunner::class)
class RouteActionTest {
    private lateinit var activity: HostActivity

    @Before
    fun setUp() {
        TestServer.prepare()
        Recorder.register()
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    @After
    fun forgetFileProviderRoots() {
        // FileProvider keeps its roots for the process, but Robolectric gives each test new dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Sends route://normal/action/NAME with Base64 JSON params through the app's router. */
    private fun trigger(name: String, json: String) {
        val params = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        RouteCompat.navigateToUriString(activity, "route://normal/action/$name?params=" + Uri.encode(params))
    }

    private fun record(tag: String) = """{"uri":"route://test/action/record?tag=$tag"}"""

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The texts of the toasts shown so far, plain or custom (ToastCompat.show draws its own view). */
    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { t ->
        (t.view as? TextView ?: t.view?.findViewById(android.R.id.message))?.text?.toString()
    }

    private fun loadConfig() {
        var config: AppConfig? = null
        GlobalContext.get().get<AppConfigMng>().requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) {
                config = appConfig
            }
        })
        TestServer.await("config") { config != null }
    }

    @Test
    fun alertShowsItsTextsAndRoutesTheButton() {
        trigger("alert", """{"title":"提示","content":"内容","posTitle":"好","posClick":${record("pos")}}""")
        val root = activity.supportFragmentManager.findFragmentByTag("alert")!!.requireView()
        assertEquals("提示", text(root, R.id.v_title))
        assertEquals("内容", text(root, R.id.v_content))
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_cancel).visibility)
        root.findViewById<View>(R.id.btn_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("pos"), Recorder.tags)
    }

    @Test
    fun loginGiftShowsItsTextsAndRoutesTheButtons() {
        trigger("login_gift", """{"title":"登录礼","subTitle":"新人","content":"+100","btn1Title":"领取","btn1Action":${record("b1")}}""")
        val root = activity.supportFragmentManager.findFragmentByTag("login_gift")!!.requireView()
        assertEquals("登录礼", text(root, R.id.v_title))
        assertEquals("新人", text(root, R.id.v_sub_title))
        assertEquals("+100", text(root, R.id.v_content))
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_2).visibility)
        root.findViewById<View>(R.id.btn_1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("b1"), Recorder.tags)
        assertNull(activity.supportFragmentManager.findFragmentByTag("login_gift"))
    }

    @Test
    fun browserOpensTheUri() {
        trigger("activity_view", """{"uri":"http://example.org/a"}""")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.android.browser", intent.component!!.packageName)
        assertEquals(Uri.parse("http://example.org/a"), intent.data)
    }

    @Test
    fun clipboardCopiesTellsAndRoutes() {
        trigger("clipboard", """{"content":"hhz_service","tips":"已复制","action":${record("clip")}}""")
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("hhz_service", clip.getItemAt(0).text.toString())
        assertTrue("已复制" in toasts())
        assertEquals(listOf("clip"), Recorder.tags)
    }

    @Test
    fun closeFinishesCountActivities() {
        val below = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val top = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        trigger("close", """{"count":2}""")
        assertTrue(top.isFinishing)
        assertTrue(below.isFinishing)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun installOpensTheInstallerThroughTheFileProvider() {
        val apk = File(activity.cacheDir, "Download/app.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        trigger("install", """{"apkPath":"${apk.path}"}""")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.ralreza.adv.hhz.file_provider", intent.data!!.authority)
    }

    @Test
    fun posterShowsTheImageAndRoutesItsClose() {
        val url = TestServer.server.img("poster", "E53935", 300, 450)
        trigger("poster", """{"url":"$url","close":${record("close")}}""")
        TestServer.await("poster") { activity.supportFragmentManager.fragments.any { it is PosterDialog } }
        val root = activity.supportFragmentManager.fragments.first { it is PosterDialog }.requireView()
        assertNotNull(root.findViewById<ImageView>(R.id.v_image).drawable)
        root.findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("close"), Recorder.tags)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PosterDialog })
    }

    @Test
    fun startRequestPostsUnderTheOverlayThenRunsTheReplyAction() {
        loadConfig()
        val koin = GlobalContext.get()
        CoroutineScope(Dispatchers.Default).launch { koin.get<AuthViewModel>().login() }
        TestServer.await("login") { koin.get<UserDataMng>().getUserInfo() != null }
        // the check-in button's request; its reply's action toasts the gold
        trigger("start_request", """{"url":"/task/checkin","data":{}}""")
        assertNotNull(activity.findViewById(R.id.pb_loading))
        TestServer.await("reply") { activity.findViewById<View>(R.id.pb_loading) == null }
        TestServer.await("toast") { "签到成功，获得${TestServer.server.state.checkinGold}金币" in toasts() }
    }

    @Test
    fun shareWxSaysWhenWeChatCannotTakeIt() {
        loadConfig()
        val thumb = TestServer.server.img("share", "E53935", 120, 120)
        trigger("share_wx", """{"scene":0,"type":0,"title":"红包赚","content":"一起来","thumbURL":"$thumb","url":"http://example.org/invite"}""")
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("share"))
        TestServer.await("share") { activity.supportFragmentManager.findFragmentByTag("share") == null }
        assertTrue("分享失败，请确认已安装微信" in toasts())
    }

    @Test
    fun toastShowsThenRoutes() {
        trigger("toast", """{"custom":false,"msg":"你好","gravity":1,"action":${record("toast")}}""")
        assertTrue("你好" in toasts())
        assertEquals(listOf("toast"), Recorder.tags)
    }

    @Test
    fun notificationPostsTheStickyNoticeThatOpensSplash() {
        trigger("notification", """{"text":"整点红包已发放","btnText":"去领取"}""")
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        val notification = shadowOf(manager).getNotification(43524245)
        assertTrue(notification.flags and android.app.Notification.FLAG_NO_CLEAR != 0)
        assertTrue(shadowOf(notification.contentIntent).isImmutable)
        val started = shadowOf(notification.contentIntent).savedIntent
        assertEquals(com.ralreza.adv.hhz.ui.splash.SplashActivity::class.java.name, started.component!!.className)
        val content = notification.contentView.apply(activity, null)
        assertEquals("整点红包已发放", text(content, R.id.v_sub_title))
        assertEquals("去领取", text(content, R.id.btn_notify))
    }
}
