package com.ralreza.adv.hhz

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralreza.adv.hhz.ui.MainActivity
import com.ralreza.adv.hhz.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README: `mvn -B test -Dtest=AppRun`; not part of the test run): starts the
 * server stand-in, boots the app under Robolectric from HHZApp and the launcher SplashActivity,
 * lets the real flow run (config, licence, login, main screen, each of its tabs) and writes a PNG
 * of each screen it reaches to target/screens/, printing its file and its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File("target/screens").apply { mkdirs() }
    private var shots = 0

    @Test
    fun run() {
        val server = TestServer.prepare()
        println("server stand-in at ${server.url()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val licence = splash.findViewById<View>(R.id.dialog_license)!!
        TestServer.await("licence") { licence.visibility == View.VISIBLE }
        snap(splash, "splash-licence")
        splash.findViewById<View>(R.id.btn_ok)!!.performClick()

        var intent = shadowOf(app).nextStartedActivity
        TestServer.await("main screen") {
            intent = intent?.takeIf { it.component?.className == MainActivity::class.java.name } ?: shadowOf(app).nextStartedActivity
            intent != null
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = main.mViewBind.tabsLayout
        TestServer.await("tabs") { tabs.childCount > 0 }
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).performClick()
            settle(2500)
            snap(main, "main-tab$i")
        }
    }

    /** Lets the app work for [ms] (its requests, timers and images). */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        TestServer.await("screen", ms + 1000) { System.currentTimeMillis() > end }
    }

    private fun snap(activity: Activity, name: String) {
        // the content as laid out (it may run below the window here: Robolectric's window has no
        // status bar, which the app's translucent-status layout counts in)
        val root = activity.findViewById<View>(android.R.id.content)!!
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (c in 0 until v.childCount) collect(v.getChildAt(c))
        }
        collect(root)
        println("screen ${file.path}: ${activity.javaClass.simpleName}: " + texts.joinToString(" | "))
    }
}
