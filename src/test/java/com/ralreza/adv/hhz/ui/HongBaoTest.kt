package com.ralreza.adv.hhz.ui

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.pojo.OpenLuckHb
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.ui.dialog.HbDialog
import com.ralreza.adv.hhz.ui.dialog.HbDialog2
import com.ralreza.adv.hhz.ui.hb.HongBaoFragment
import com.ralreza.adv.hhz.ui.hbtime.HbTimeFragment
import com.ralreza.adv.hhz.ui.widget.HTextView
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import server.StubServer

/** Red packets: the lucky grid, opening a packet through its route action, the timed tab. */
@RunWith(RobolectricTestRunner::class)
class HongBaoTest {
    private val koin get() = GlobalContext.get()

    /** As the splash screen leaves it: config loaded, the device logged in. */
    private fun signIn(): StubServer {
        val server = TestServer.prepare()
        var configured = false
        koin.get<AppConfigMng>().requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) { configured = true }
        })
        TestServer.await("config") { configured }
        runBlocking { koin.get<AuthViewModel>().login() }
        return server
    }

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The grid's cells, the server's packets of this user, and a packet's route action through the router. */
    private fun grid(f: HongBaoFragment) = (0 until f.getViewBind().vGrid.adapter!!.itemCount).map {
        f.getViewBind().vGrid.findViewHolderForAdapterPosition(it)!!.itemView.tag as OpenLuckHb
    }

    private fun user(server: StubServer) = server.state.users[koin.get<UserDataMng>().getUserInfo()!!.uid]!!
    private fun packets(server: StubServer) = user(server).luckHbs

    private fun open(f: HongBaoFragment, cell: OpenLuckHb): View {
        val params = Uri.parse(cell.click!!.uri).getQueryParameter("params")
        RouteCompat.navigateToUriString(f.requireActivity(), "route://normal/action/hong_bao?params=" + Uri.encode(params))
        val dialog = f.parentFragmentManager.findFragmentByTag("HbDialog")!!.requireView()
        dialog.findViewById<View>(R.id.v_loading_indicator).performClick()
        return dialog
    }

    @Test
    fun openingAPacketCreditsItOnceAndMarksItsCell() {
        val server = signIn()
        val f = host(RouteCompat.route<HongBaoFragment>("route://normal/fragment/hongbao")!!)
        TestServer.await("the grid") { f.getViewBind().vGrid.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        val cells = grid(f)
        assertEquals(packets(server).map { it.id to it.opened }, cells.map { it.Id to (it.type == 1) })
        val remain = f.getViewBind().vRemain.text.toString().toInt()
        val cell = cells.first { it.type == 0 && packets(server).single { p -> p.id == it.Id }.rewardGated.not() }
        val packet = packets(server).single { it.id == cell.Id }
        val user = user(server)
        val gold = user.gold
        val dialog = open(f, cell)
        TestServer.await("the result") { dialog.findViewById<View>(R.id.layout_result).isShown }
        assertTrue(packet.opened)
        assertEquals(gold + packet.gold, user.gold)
        assertEquals(1, grid(f).single { it.Id == cell.Id }.type)
        assertEquals("${remain - 1}", f.getViewBind().vRemain.text.toString())

        open(f, cell)
        // the second dialog goes once the server's refusal reaches it
        val again = f.parentFragmentManager.fragments.last { it.tag == "HbDialog" }
        TestServer.await("the refusal") { !again.isAdded }
        assertEquals(gold + packet.gold, user.gold)
    }

    @Test
    fun reTappingTheSelectedTabReloadsItFromTheServerAndStopsItsIconsAnimation() {
        val server = signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        TestServer.await("the tabs") { main.mViewBind.tabsLayout.childCount > 0 }
        val tab = main.mViewBind.tabsLayout.getChildAt(0)
        val f = tab.getTag(R.id.tab_tag_fragment) as HongBaoFragment
        TestServer.await("the grid") { f.getViewBind().vGrid.adapter != null }
        val remain = f.getViewBind().vRemain.text.toString().toInt()
        synchronized(server.state) { packets(server).first { !it.opened }.opened = true } // opened elsewhere
        val icon = tab.findViewById<View>(R.id.icon).apply { startAnimation(RotateAnimation(0f, 360f)) }
        tab.performClick()
        TestServer.await("the reload") { f.getViewBind().vRemain.text.toString() == "${remain - 1}" }
        assertNull(icon.animation)
        screen.destroy()
    }

    @Test
    fun rewardGatedPacketOpensOnlyAfterItsRewardVideo() {
        val server = signIn()
        val f = host(RouteCompat.route<HongBaoFragment>("route://normal/fragment/hongbao")!!)
        TestServer.await("the grid") { f.getViewBind().vGrid.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        val cell = grid(f).first { it.type == 0 && packets(server).single { p -> p.id == it.Id }.rewardGated }
        val packet = packets(server).single { it.id == cell.Id }
        val dialog = open(f, cell)
        assertTrue(f.parentFragmentManager.findFragmentByTag("HbDialog") is HbDialog2)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(packet.opened || dialog.findViewById<View>(R.id.layout_result).isShown)
        // the spinner's tap routed the packet's reward video; when it has played, the reward
        // event opens the packet
        TestServer.await("the result") { dialog.findViewById<View>(R.id.layout_result).isShown }
        assertTrue(packet.opened)
        TestServer.await("the reward reported") { synchronized(server.state) { server.state.rewards[packet.gateExtra]!!.used } }
    }

    @Test
    fun timedTabCountsDownAndReloadsWhenAPacketComesDue() {
        val server = signIn()
        val v = host(RouteCompat.route<HbTimeFragment>("route://normal/fragment/hbtime")!!).getViewBind()
        TestServer.await("timed packets") { v.vList.adapter != null }
        val first = v.vList.adapter
        server.state.addTimeHb(System.currentTimeMillis() + 4900)
        v.refreshButton.performClick()
        TestServer.await("the refresh") { v.vList.adapter !== first }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sent = v.vHongBaoNum.text.toString().toInt()
        val waiting = v.vHongBaoRemain.text.toString().toInt()
        assertEquals("0:0", "${v.vHour.text}:${v.vMinute.text}")
        assertTrue(v.vSecond.text.toString().toInt() in 2..4)
        assertTrue((v.vList.layoutManager as LinearLayoutManager).reverseLayout)
        val seconds = mutableSetOf<String>()
        TestServer.await("the packet due") {
            seconds += v.vSecond.text.toString()
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            v.vHongBaoNum.text.toString() == "${sent + 1}"
        }
        assertTrue("0" in seconds)
        assertEquals("${waiting + 1}", v.vHongBaoRemain.text.toString())
        // the countdown turns to the server's next packet (the server runs for the whole suite, so
        // its schedule isn't fixed to this test's start); the last tick was at most a second ago
        val now = System.currentTimeMillis()
        val next = synchronized(server.state) { server.state.timeHbs.filter { it.dueAt > now }.minOf { it.dueAt } } / 1000 * 1000
        assertTrue(v.vMinute.text.toString() in listOf(now, now - 1000).map { "${(next - it) / 1000 % 3600 / 60}" })
    }

    @Test
    fun aNextPacketAlreadyPastIsNotReloadedOverAndOver() {
        val server = signIn()
        // the server's clock an hour behind: the next packet it names is already past here
        server.state.addTimeHb(System.currentTimeMillis() - 5000)
        server.state.clockBehindMs = 3_600_000
        try {
            val v = host(RouteCompat.route<HbTimeFragment>("route://normal/fragment/hbtime")!!).getViewBind()
            TestServer.await("timed packets") { v.vList.adapter != null }
            val loaded = v.vList.adapter
            repeat(10) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            assertTrue(loaded === v.vList.adapter)
        } finally {
            server.state.clockBehindMs = 0
        }
    }

    @Test
    fun withAnimationsOffTheRefreshButtonStillReloadsTheTimedTab() {
        val server = signIn()
        val v = host(RouteCompat.route<HbTimeFragment>("route://normal/fragment/hbtime")!!).getViewBind()
        TestServer.await("timed packets") { v.vList.adapter != null }
        ValueAnimator.setDurationScale(0f) // the device's "remove animations"
        try {
            repeat(2) {
                val loaded = v.vList.adapter
                // the server holds its answer while the refresh icon's frames run
                synchronized(server.state) {
                    v.refreshButton.performClick()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                }
                TestServer.await("refresh ${it + 1}") { v.vList.adapter !== loaded }
            }
        } finally {
            ValueAnimator.setDurationScale(1f)
        }
    }

    @Test
    fun theOpenedAmountNeverCountsPastTheReward() {
        val v = HTextView(RuntimeEnvironment.getApplication(), null)
        val seen = mutableListOf<Int>()
        HbDialog.CountMoney(null, v, 300).start()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            seen += v.text.toString().toIntOrNull() ?: 0
        }
        assertTrue("counted to ${seen.max()}", seen.max() <= 300)
        assertEquals("300", v.text.toString())
    }
}
