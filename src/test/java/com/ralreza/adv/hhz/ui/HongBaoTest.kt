package com.ralreza.adv.hhz.ui

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralreza.adv.hhz.ShadowGifDrawableInit
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.ui.hbtime.HbTimeFragment
import com.blankj.utilcode.util.Utils
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** Red packets: the lucky grid, opening a packet through its route action, the timed tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGifDrawableInit::class])
class HongBaoTest {
    private val koin get() = GlobalContext.get()

    /** As the splash screen leaves it: permissions granted, config loaded, the device logged in. */
    private fun signIn(): StubServer {
        val server = TestServer.prepare()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Utils.init(RuntimeEnvironment.getApplication()) // what utilcode's provider does on a device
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

    @Test
    fun timedTabCountsDownAndReloadsWhenAPacketComesDue() {
        val server = signIn()
        val v = host(HbTimeFragment()).getViewBind()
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
        assertEquals("59", v.vMinute.text.toString())
    }
}
