package com.ralreza.prototype.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.ui.activity.OAuthActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ProtoAccountApi
import server.StubServer

/** Taps and typing on the prototype's screens, and accounts on the stand-in. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()
    private var nextMobile = 13800000000L

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun newMobile() = (nextMobile++).toString()

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)

    /** A tap, and what it posts on the main looper (ButterKnife lets the next tap through then). */
    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    /** A mobile registered on the stand-in with this password. */
    fun account(server: StubServer, password: String): String {
        val mobile = newMobile()
        server.proto.accounts.accounts[mobile] = ProtoAccountApi.Account(password, server.proto.newUser(null))
        return mobile
    }

    fun <A : Activity> start(type: Class<A>): ActivityController<A> =
            Robolectric.buildActivity(type, Intent(app, type)).setup()

    /** Logs in on the login screen, as a screen that needs the user opens it. */
    fun login(server: StubServer, mobile: String, password: String) {
        val login = start(OAuthActivity::class.java)
        val a = login.get()
        type(a, R.id.mobile, mobile)
        type(a, R.id.password, password)
        click(a, R.id.do_login)
        TestServer.await("login") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        login.destroy()
    }

    /** The verify code the stand-in sent to the mobile (as the SMS carries it). */
    fun code(server: StubServer, mobile: String): String {
        TestServer.await("the code for $mobile") { server.proto.accounts.codes[mobile] != null }
        return server.proto.accounts.codes[mobile]!!.code
    }
}
