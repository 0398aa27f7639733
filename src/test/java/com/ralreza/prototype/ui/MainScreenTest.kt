package com.ralreza.prototype.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.ui.RouterActivity
import com.ralreza.prototype.data.proto.ActionProto.Action
import com.ralreza.prototype.data.proto.ActionProto.Action.OpenHbEvent
import com.ralreza.prototype.data.proto.AppProtos.DynamicData
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.ArticleProtos.Type
import com.ralreza.prototype.data.proto.ShareProtos.ShareArticle
import com.ralreza.prototype.ui.Screens.account
import com.ralreza.prototype.ui.Screens.app
import com.ralreza.prototype.ui.Screens.idle
import com.ralreza.prototype.ui.Screens.login
import com.ralreza.prototype.ui.activity.MainActivity
import com.ralreza.prototype.ui.activity.OAuthActivity
import com.ralreza.prototype.ui.fragment.MainFragment
import com.ralreza.prototype.ui.fragment.SplashFragment
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** The prototype's main screen (MainActivity, by explicit intent): splash, main, its events and links. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) =
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** The page a started intent opens in the hhz app's web screen (RouteCompat.openWeb). */
    private fun webPage(intent: Intent): String {
        assertEquals(RouterActivity::class.java.name, intent.component!!.className)
        val web = Uri.parse(intent.getStringExtra("uri"))
        return String(Base64.decode(web.getQueryParameter("params"), Base64.DEFAULT))
    }

    @Test
    fun splashUntilTheConfigThenTheMainScreen() {
        val server = TestServer.prepare()
        val page = server.page("hot")
        server.proto.accounts.push = DynamicData.newBuilder()
                .setArticle(ShareArticle.newBuilder().setId(7).setTitle("今日热点").setUrl(page)).build()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        shadowOf(sensors).addSensor(light)
        val controller = main()
        val a = controller.get()
        TestServer.await("the main screen") { a.supportFragmentManager.findFragmentByTag(MainFragment::class.java.simpleName) != null }
        idle()
        assertNull(a.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName))
        assertEquals("未登录", a.findViewById<TextView>(R.id.main_user).text.toString())
        assertFalse(server.proto.accounts.sensorTriggered)
        // the agreement on the first start
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(app.getSharedPreferences("agreement", Context.MODE_PRIVATE).getBoolean("accepted", false))
        // the article pushed with the config: its dialog opens the page
        TestServer.await("the push") { a.supportFragmentManager.findFragmentByTag("PlaneDialog") != null }
        idle()
        val push = a.supportFragmentManager.findFragmentByTag("PlaneDialog")!!.requireView()
        assertEquals("今日热点", push.findViewById<TextView>(R.id.message).text.toString())
        // the dialog's window is as wide as its layout (280dp), not its content
        val plane = a.supportFragmentManager.findFragmentByTag("PlaneDialog") as androidx.fragment.app.DialogFragment
        assertEquals((280 * app.resources.displayMetrics.density).toInt(), plane.dialog!!.window!!.attributes.width)
        push.findViewById<TextView>(R.id.first).performClick()
        idle()
        assertTrue(webPage(shadowOf(app).nextStartedActivity).contains(page))

        // the light sensor's first reading: later requests carry the flag
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, floatArrayOf(80f)).setTimestamp(1).build())
        assertFalse(shadowOf(sensors).hasListener(a))
        // the home key ends the span of use
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        a.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle()
        assertTrue(app.getSharedPreferences("com.ralreza.adv.hhz", Context.MODE_PRIVATE).getLong("use_time", 0) >= 3000)
        // back once asks again (and refreshes the tab tips), twice within a second leaves
        a.onBackPressed()
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        TestServer.await("the tab tips") { server.proto.accounts.sensorTriggered }
        a.onBackPressed()
        assertTrue(a.isFinishing)
        controller.destroy()
    }

    /** Links (route query, pb_route extra, mini-program data) and the open-red-envelope event. */
    @Test
    fun linksAndEventsGoWhereTheySay() {
        val server = TestServer.prepare()
        val page = server.page("hb")
        val login = Article.newBuilder().setType(Type.login).setEnabled(true).build()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?route=" + Uri.encode(Base64.encodeToString(login.toByteArray(), Base64.NO_WRAP))))
                .setClass(app, MainActivity::class.java)
        val controller = main(link)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OAuthActivity::class.java.name, started.component!!.className)
        assertEquals(login, Article.parseFrom(started.getByteArrayExtra("arg_base_route")))
        val web = Article.newBuilder().setType(Type.web).setEnabled(true).setUrl(page).build()
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra(MainActivity.PB_ROUTE, web.toByteArray()))
        idle()
        assertTrue(webPage(shadowOf(app).nextStartedActivity).contains(page))
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra(MainActivity.PB_ROUTE, web.toBuilder().setEnabled(false).build().toByteArray()))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("arg_mini", "oauth_dest_login:1"))
        idle()
        val mini = shadowOf(app).nextStartedActivity
        assertEquals(OAuthActivity::class.java.name, mini.component!!.className)
        assertEquals("oauth_dest_login:1", Article.parseFrom(mini.getByteArrayExtra("arg_base_route")).params.toStringUtf8())

        // a server action's red envelope: not logged in, it asks for the login; logged in, it opens its page
        val envelope = Action.newBuilder().setOpenHbEvent(OpenHbEvent.newBuilder().setUrl(page)).build()
        EventBus.getDefault().post(envelope)
        assertEquals(OAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val mobile = account(server, "secret1")
        login(server, mobile, "secret1")
        shadowOf(app).clearNextStartedActivities()
        // back on the main screen, the session's refresh brings the server's user and its next action
        TestServer.await("the main screen") { controller.get().supportFragmentManager.findFragmentByTag(MainFragment::class.java.simpleName) != null }
        val user = server.proto.accounts.accounts[mobile]!!.user
        user.info = user.info.toBuilder().setNickname("刷新后").build()
        user.actions.add(envelope)
        controller.pause().resume()
        TestServer.await("the refresh") { controller.get().findViewById<TextView>(R.id.main_user).text.toString() == "刷新后" }
        TestServer.await("the envelope's page") { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(webPage(shadowOf(app).nextStartedActivity).contains(page))
        controller.destroy()
    }

    @Test
    fun aBrokenLinkIsIgnoredAndARouteOpensOnceAcrossRecreation() {
        TestServer.prepare()
        val bad = Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?route=AB%3DC")).setClass(app, MainActivity::class.java)
        main(bad).destroy()
        assertNull(shadowOf(app).nextStartedActivity)
        val login = Article.newBuilder().setType(Type.login).setEnabled(true).build()
        val controller = main(Intent(app, MainActivity::class.java).putExtra(MainActivity.PB_ROUTE, login.toByteArray()))
        idle()
        assertEquals(OAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        shadowOf(app).clearNextStartedActivities()
        controller.recreate()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?route=" + Uri.encode(Base64.encodeToString(login.toByteArray(), Base64.NO_WRAP))))
                .setClass(app, MainActivity::class.java)
        val c2 = main(link)
        idle()
        assertEquals(OAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        shadowOf(app).clearNextStartedActivities()
        c2.recreate()
        idle()
        assertNull("deep link reopened on recreate", shadowOf(app).nextStartedActivity)
    }
}
