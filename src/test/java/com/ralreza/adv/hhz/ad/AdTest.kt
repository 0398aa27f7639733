package com.ralreza.adv.hhz.ad

import android.os.Looper.getMainLooper
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.AdConfig
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.dialog.LoadRewardDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import standin.AdViews

/** Ads through AdMng and the ad route actions, against the SDK stand-ins and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdTest {
    /** The screen the ads show on, until the app's own screens build. */
    class Host : AppCompatActivity()

    class HongBaoObserver {
        val codes = mutableListOf<Int>()

        @BusUtils.Bus(tag = "_Hong_Bao_")
        fun onHongBao(event: HongBaoEvent) {
            codes += event.code
        }
    }

    private val koin get() = GlobalContext.get()
    private val adMng get() = koin.get<AdMng>()
    private lateinit var server: StubServer
    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout

    @Before
    fun start() {
        server = TestServer.prepare()
        var fetched: AppConfig? = null
        koin.get<AppConfigMng>().requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) {
                fetched = appConfig
            }
        })
        // the config arrives once the init reply has set the hosts
        TestServer.await("config") { fetched != null }
        runBlocking { koin.get<AuthViewModel>().login() }
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
    }

    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Sends route://normal/action/NAME with Base64 JSON params through the app's router. */
    private fun route(name: String, json: String) = RouteCompat.navigateToUriString(activity,
        "route://normal/action/$name?params=" + Uri.encode(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)))

    @Test
    fun splashShowsThenEnds() {
        var ended = false
        val cfg = runBlocking { koin.get<AdModel>().fetchAdConfig(0, AdModel.AdType.SPLASH) }
        adMng.createSplashAd(activity, container, cfg, object : SplashAdCallback {
            override fun onShown() {
                ended = true
            }

            override fun onClicked() {
            }
        }).load()
        idle()
        assertNotNull(container.find("Splash"))
        assertFalse(ended)
        idle(AdViews.SPLASH_MS)
        assertTrue(ended)
    }

    @Test
    fun bannerLoaderPutsItsViewIntoTheContainer() {
        for (platform in listOf(1, 2, 3, 99)) {
            val slot = FrameLayout(activity).also { container.addView(it) }
            val cfg = runBlocking { koin.get<AdModel>().fetchAdConfig(platform, AdModel.AdType.BANNER) }
            adMng.createBannerLoader(cfg).load(activity, slot)
            TestServer.await("banner of platform $platform") {
                slot.find("AD") != null || slot.findViewById<View>(R.id.v_banner)?.isShown == true
            }
        }
    }

    @Test
    fun rewardVideoCreditsTheUser() {
        val user = server.state.users[koin.get<UserDataMng>().getUserInfo()!!.uid]!!
        val gold = synchronized(server.state) { user.gold }
        val observer = HongBaoObserver().also { BusCompat.register(it) }
        val slot = server.state.adSlots.first { it.adType == 4 && it.platform == 1 }.adId
        route("reward", """{"platform":1,"codeId":"$slot","extra":"task:video","rewardName":"金币","rewardAmount":30}""")
        // the video is still loading: the wait dialog is up, and goes once the video shows
        assertTrue(activity.supportFragmentManager.findFragmentByTag("reward") is LoadRewardDialog)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("reward"))
        assertNotNull(activity.window.decorView.find("Reward"))
        idle(AdViews.VIDEO_MS)
        TestServer.await("gold credited") { synchronized(server.state) { user.gold } == gold + server.state.rewardTasks["task:video"]!! }
        assertEquals(listOf(HongBaoEvent.UI_REWARD), observer.codes)
        BusCompat.unregister(observer)
    }

    @Test
    fun baiduInterstitialShowsAgainAfterItIsClosed() {
        adMng.initAdConfigs(listOf(AdConfig(AdModel.AdType.INTERSTITIAL.ordinal, 3, "slot-3-3")))
        idle()
        repeat(2) {
            route("interstitial", """{"platform":3}""")
            idle()
            assertNotNull(activity.window.decorView.find("Interstitial"))
            // closing reloads the ad for the same slot
            activity.window.decorView.find("X")!!.performClick()
            idle()
            assertNull(activity.window.decorView.find("Interstitial"))
        }
    }

    @Test
    fun failedFlowLoadFallsBackToTheInHouseAd() {
        val results = mutableListOf<Boolean>()
        val loader = adMng.createLoader(AdConfigResponse(1))!!
        loader.load(activity, container, object : OnFlowAdCallback {
            override fun onResult(success: Boolean) {
                results += success
            }
        })
        loader.show("")
        TestServer.await("in-house ad") { container.find("红包赚") != null }
        assertTrue(false in results)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun adNetInterstitialAskedForWhileItLoadsShowsOnceLoaded() = interstitialAskedForWhileItLoads(2)

    @Test
    fun baiduInterstitialAskedForWhileItLoadsShowsOnceLoaded() = interstitialAskedForWhileItLoads(3)

    private fun interstitialAskedForWhileItLoads(platform: Int) {
        adMng.initAdConfigs(listOf(AdConfig(AdModel.AdType.INTERSTITIAL.ordinal, platform, "slot-$platform-3")))
        // the preload is still in flight when the route asks to show
        route("interstitial", """{"platform":$platform}""")
        idle()
        assertNotNull(activity.window.decorView.find("Interstitial"))
    }

    @Test
    fun bannerLoadedTwiceKeepsOneLayout() {
        for (platform in listOf(1, 2, 3)) {
            val slot = FrameLayout(activity).also { container.addView(it) }
            val loader = adMng.createBannerLoader(AdConfigResponse(platform, adId = "slot-$platform-2"))
            loader.load(activity, slot)
            loader.load(activity, slot)
            idle()
            assertEquals("platform $platform", 1, slot.childCount)
        }
    }
}
