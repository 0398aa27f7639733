package com.ralreza.adv.hhz.web

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.webkit.WebResourceRequest
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.RouterActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val server = TestServer.prepare()
    private val app = RuntimeEnvironment.getApplication()
    private var uid = 0
    private lateinit var activity: RouterActivity

    /** Config loaded, device signed in. */
    @Before
    fun start() {
        val koin = GlobalContext.get()
        var config: AppConfig? = null
        koin.get<AppConfigMng>().requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) { config = appConfig }
        })
        TestServer.await("config") { config != null }
        runBlocking { koin.get<AuthViewModel>().login() }
        uid = koin.get<UserDataMng>().getUserInfo()!!.uid
    }

    /** RouteCompat.openWeb → RouterActivity → FragmentWeb: the page's (system) web view. */
    private fun openWeb(url: String): android.webkit.WebView {
        RouteCompat.openWeb(app, url)
        return open(shadowOf(app).nextStartedActivity)
    }

    private fun open(intent: Intent): android.webkit.WebView {
        activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single() as FragmentWeb
        return page.getViewBind().webView.bridgeView.view as android.webkit.WebView
    }

    @Test
    fun pageOpenedByRouteLoadsItsUrlAndGetsAppJsWithTheUser() {
        val url = server.page("cash")
        val view = openWeb(url)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        fun appJs(host: String) = shadowOf(view).webViewClient.shouldInterceptRequest(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$host/js/app/app.js")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })!!.data.reader().readText()
        val js = appJs(server.url())
        assertTrue(js.contains("window.WebViewJavascriptBridge = {"))
        assertTrue(js, js.contains("window.\$app.user={\"uid\":$uid,"))
        // a page of another host gets the bridge, but neither the user nor the config
        val other = appJs("https://elsewhere.example")
        assertTrue(other.contains("window.WebViewJavascriptBridge = {") && !other.contains("user={") && !other.contains("config={"))
    }

    /** What bridge.js does for `callHandler(name, data, cb)` (as the library's BridgeTest): signal, then hand over the queue. */
    private fun pageCalls(view: android.webkit.WebView, name: String, data: String, callbackId: String) {
        val client = shadowOf(view).webViewClient
        client.onPageFinished(view, view.url)
        client.shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/")
        client.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" +
            Uri.encode("[{\"handlerName\":\"$name\",\"data\":$data,\"callbackId\":\"$callbackId\"}]"))
    }

    /** The app's last message to the page, unescaped, once it holds [part]. */
    private fun pageReceives(view: android.webkit.WebView, part: String): String {
        TestServer.await(part) { shadowOf(view).lastLoadedUrl.replace("\\", "").contains(part) }
        return shadowOf(view).lastLoadedUrl.replace("\\", "")
    }

    @Test
    fun startRequestReturnsTheServersJson() {
        // the tab route, with a page name from the config
        val view = open(Intent(app, RouterActivity::class.java).putExtra("uri", "route://normal/fragment/web?url=cash"))
        assertEquals(server.page("cash"), shadowOf(view).lastLoadedUrl)
        pageCalls(view, "startRequest", "{\"url\":\"/user/getUserInfo\",\"data\":null}", "cb_1")
        val reply = pageReceives(view, "\"responseId\":\"cb_1\"")
        assertTrue(reply, reply.contains("\"code\":1") && reply.contains("\"uid\":$uid,"))
    }

    @Test
    fun navigateBackReachesTheHostWhichClosesThePage() {
        pageCalls(openWeb(server.page("cash")), "navigateBack", "{}", "cb_3")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun navigateToOpensThatUrlAsANewWebPage() {
        pageCalls(openWeb(server.page("cash")), "navigateTo", "{\"url\":\"${server.page("invite")}\"}", "cb_4")
        assertEquals(server.page("invite"), shadowOf(open(shadowOf(app).nextStartedActivity)).lastLoadedUrl)
    }

    @Test
    fun appEventsReachThePage() {
        val view = openWeb(server.page("cash"))
        shadowOf(view).webViewClient.onPageFinished(view, view.url)
        BusCompat.postHongBao(HongBaoEvent(1, 1, 5))
        pageReceives(view, "{\"code\":1,\"type\":1,\"id\":5}\",\"handlerName\":\"onHongBaoEvent\"")
    }

    @Test
    fun downloadSavesTheFileAndReportsItsEnd() {
        // as on a device: the storage has room
        ShadowStatFs.registerStats(app.externalCacheDir, 1000, 1000, 1000)
        val apk = ByteArray(3000) { it.toByte() }
        server.state.addPackage(70, "7.0", apk)
        val view = openWeb(server.page("cash"))
        pageCalls(view, "download", "{\"url\":\"${server.url()}/download/70.apk\"}", "cb_2")
        val file = Regex("\"file\":\"([^\"]+)\"").find(pageReceives(view, "\"responseId\":\"cb_2\""))!!.groupValues[1]
        pageReceives(view, "\"status\":3}") // onDownloadProgress: done
        assertArrayEquals(apk, File(file).readBytes())
    }

    @Test
    fun linkWithABarePercentIsLeftToTheWebView() {
        val view = openWeb(server.page("cash"))
        assertFalse(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://page.example/sale?off=50%"))
    }
}
