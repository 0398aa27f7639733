package com.ralreza.prototype.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.ui.Screens.account
import com.ralreza.prototype.ui.Screens.click
import com.ralreza.prototype.ui.Screens.code
import com.ralreza.prototype.ui.Screens.idle
import com.ralreza.prototype.ui.Screens.newMobile
import com.ralreza.prototype.ui.Screens.start
import com.ralreza.prototype.ui.Screens.text
import com.ralreza.prototype.ui.Screens.type
import com.ralreza.prototype.ui.activity.OAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The prototype's login screen (OAuthActivity): login, register, reset password, and their rules. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun loginWithMobileAndPasswordReturnsToTheCaller() {
        val server = TestServer.prepare()
        val mobile = account(server, "secret1")
        val a = start(OAuthActivity::class.java).get()
        type(a, R.id.mobile, mobile)
        type(a, R.id.password, "wrong12")
        click(a, R.id.do_login)
        TestServer.await("refusal") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(a.isFinishing)
        type(a, R.id.password, "secret1")
        click(a, R.id.do_login)
        TestServer.await("login") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(server.proto.sessions.containsValue(server.proto.accounts.accounts[mobile]!!.user))
    }

    @Test
    fun registerWithAVerifyCodeLogsIn() {
        val server = TestServer.prepare()
        val a = start(OAuthActivity::class.java).get()
        click(a, R.id.to_register)
        val mobile = newMobile()
        type(a, R.id.mobile, mobile)
        click(a, R.id.verify_code_btn)
        type(a, R.id.verify_code, code(server, mobile))
        type(a, R.id.password, "secret1")
        click(a, R.id.do_register)
        TestServer.await("registered") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val user = server.proto.accounts.accounts[mobile]!!.user
        assertEquals(mobile, user.info.phone)
        assertTrue(server.proto.sessions.containsValue(user))
    }

    @Test
    fun resetPasswordThenLoginWithTheNewOne() {
        val server = TestServer.prepare()
        val mobile = account(server, "secret1")
        val a = start(OAuthActivity::class.java).get()
        click(a, R.id.to_reset_pwd)
        type(a, R.id.reset_pwd_mobile, mobile)
        click(a, R.id.verify_code_btn)
        type(a, R.id.verify_code, code(server, mobile))
        type(a, R.id.reset_pwd_password, "newpass1")
        type(a, R.id.reset_pwd_new_pwd, "newpass1")
        click(a, R.id.do_reset_pwd)
        TestServer.await("reset") { server.proto.accounts.accounts[mobile]!!.password == "newpass1" }
        TestServer.await("back to the login") { a.findViewById<View>(R.id.do_login) != null }
        type(a, R.id.mobile, mobile)
        type(a, R.id.password, "newpass1")
        click(a, R.id.do_login)
        TestServer.await("login") { a.isFinishing }
    }

    /** The resend countdown: given back when the send fails, else 60 s from the send, kept across screens. */
    @Test
    fun verifyCodeCountdown() {
        val server = TestServer.prepare()
        val a = start(OAuthActivity::class.java).get()
        click(a, R.id.to_register)
        type(a, R.id.mobile, "123")
        click(a, R.id.verify_code_btn)
        TestServer.await("refusal") { ShadowToast.getTextOfLatestToast() == "手机号格式不正确" }
        assertTrue(a.findViewById<View>(R.id.verify_code_btn).isClickable)
        assertEquals("获取验证码", text(a, R.id.verify_code_btn))

        val mobile = newMobile()
        type(a, R.id.mobile, mobile)
        click(a, R.id.verify_code_btn)
        code(server, mobile)
        assertFalse(a.findViewById<View>(R.id.verify_code_btn).isClickable)
        val first = text(a, R.id.verify_code_btn)
        assertTrue(first, first.matches(Regex("获取验证码（(60|59)）")))
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(first, text(a, R.id.verify_code_btn))
        // the reset screen shares the time: its countdown goes on
        a.onBackPressed()
        idle()
        click(a, R.id.to_reset_pwd)
        assertTrue(text(a, R.id.verify_code_btn).matches(Regex("获取验证码（5\\d）")))
        assertFalse(a.findViewById<View>(R.id.verify_code_btn).isClickable)
    }

    /** A wrong code is refused; a used-up code asks for a new one (the captcha row); reset's passwords must match. */
    @Test
    fun codesAndPasswordsAreChecked() {
        val server = TestServer.prepare()
        val a = start(OAuthActivity::class.java).get()
        click(a, R.id.to_register)
        val mobile = newMobile()
        type(a, R.id.mobile, mobile)
        click(a, R.id.verify_code_btn)
        val sent = code(server, mobile)
        type(a, R.id.verify_code, if (sent == "000000") "000001" else "000000")
        type(a, R.id.password, "secret1")
        click(a, R.id.do_register)
        TestServer.await("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(a.isFinishing)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layout_captcha).visibility)
        server.proto.accounts.codes.remove(mobile) // the code expired
        click(a, R.id.do_register)
        TestServer.await("captcha") { a.findViewById<View>(R.id.layout_captcha).visibility == View.VISIBLE }
        assertNotNull(code(server, mobile))
        assertFalse(server.proto.accounts.accounts.containsKey(mobile))

        val registered = account(server, "secret1")
        a.onBackPressed()
        idle()
        click(a, R.id.to_reset_pwd)
        type(a, R.id.reset_pwd_mobile, registered)
        type(a, R.id.verify_code, "123456")
        type(a, R.id.reset_pwd_password, "newpass1")
        type(a, R.id.reset_pwd_new_pwd, "newpass2")
        click(a, R.id.do_reset_pwd)
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast())
        assertEquals("secret1", server.proto.accounts.accounts[registered]!!.password)
    }
}
