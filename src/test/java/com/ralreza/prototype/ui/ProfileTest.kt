package com.ralreza.prototype.ui

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.WeChat
import com.ralreza.prototype.ui.Screens.account
import com.ralreza.prototype.ui.Screens.app
import com.ralreza.prototype.ui.Screens.click
import com.ralreza.prototype.ui.Screens.code
import com.ralreza.prototype.ui.Screens.idle
import com.ralreza.prototype.ui.Screens.login
import com.ralreza.prototype.ui.Screens.newMobile
import com.ralreza.prototype.ui.Screens.start
import com.ralreza.prototype.ui.Screens.text
import com.ralreza.prototype.ui.Screens.type
import com.ralreza.prototype.ui.activity.BindPhoneActivity
import com.ralreza.prototype.ui.activity.ProfileActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile (UserInfoFragment in ProfileActivity): nickname, sex, birthday, avatar, phone, WeChat. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The bottom sheet the row opened. */
    private fun sheet(a: Activity) =
            (a.supportFragmentManager().findFragmentByTag("BottomPopupDialog") as DialogFragment).requireDialog()

    private fun Activity.supportFragmentManager() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager

    private fun png(w: Int, h: Int): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun profileEditsAvatarAndBindings() {
        val server = TestServer.prepare()
        val mobile = account(server, "secret1")
        login(server, mobile, "secret1")
        val user = server.proto.accounts.accounts[mobile]!!.user
        val controller = start(ProfileActivity::class.java)
        val a = controller.get()
        idle()
        assertEquals(user.info.nickname, text(a, R.id.nickname_value))

        click(a, R.id.nickname)
        sheet(a).findViewById<EditText>(R.id.nickname_view).setText("小明")
        sheet(a).findViewById<View>(R.id.confirm).performClick()
        TestServer.await("the nickname") { text(a, R.id.nickname_value) == "小明" }
        assertEquals("小明", user.info.nickname)
        click(a, R.id.nickname)
        sheet(a).findViewById<EditText>(R.id.nickname_view).setText("   ")
        sheet(a).findViewById<View>(R.id.confirm).performClick()
        idle()

        click(a, R.id.sex)
        sheet(a).findViewById<View>(R.id.female).performClick()
        TestServer.await("the sex") { text(a, R.id.sex_value) == "女" }
        assertEquals("女", user.info.sex)

        click(a, R.id.birth)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2000, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.await("the birthday") { text(a, R.id.birth_value) == "2000-01-01" }
        assertEquals(Calendar.getInstance().apply { clear(); set(2000, 0, 1) }.timeInMillis / 1000, user.info.birthday)
        assertEquals("小明", user.info.nickname) // an edit keeps the others

        // the album's picture, cropped (square) and uploaded
        click(a, R.id.avatar)
        sheet(a).findViewById<View>(R.id.picture).performClick()
        idle()
        val album = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        val picture = File(a.cacheDir, "album.png").apply { writeBytes(png(300, 200)) }
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        TestServer.await("the upload") { server.proto.accounts.avatars[user.id] != null }
        TestServer.await("the avatar") { user.info.avatar.contains("avatar_${user.id}_") }
        // the camera's photo, through the FileProvider
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildContentProvider(FileProvider::class.java).create(android.content.pm.ProviderInfo().apply {
            authority = "com.ralreza.adv.hhz.fileprovider"
            grantUriPermissions = true
        })
        val before = server.proto.accounts.avatars[user.id]
        click(a, R.id.avatar)
        sheet(a).findViewById<View>(R.id.photo).performClick()
        idle()
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        a.contentResolver.openOutputStream(output)!!.use { it.write(png(120, 160)) }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        TestServer.await("the second upload") { server.proto.accounts.avatars[user.id] !== before }

        // bind the phone: its own screen, mobile and code
        click(a, R.id.bind_phone)
        val phone = newMobile()
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val b = bind.get()
        type(b, R.id.mobile, phone)
        click(b, R.id.verify_code_btn)
        type(b, R.id.verify_code, code(server, phone))
        click(b, R.id.do_bind)
        TestServer.await("bound") { b.isFinishing }
        bind.destroy()
        assertEquals(phone, user.info.phone)
        assertEquals(phone, text(a, R.id.phone))
        assertFalse(a.findViewById<View>(R.id.bind_phone).isClickable)

        // bind WeChat: WeChat's answer carries the code it issued
        shadowOf(app).clearNextStartedActivities()
        click(a, R.id.bind_wechat)
        WeChat.answer(app, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = server.state.issueWxCode("wx-profile") })
        TestServer.await("WeChat bound") { text(a, R.id.wechat) == "已绑定：微信用户wx-profile" }
        assertEquals("微信用户wx-profile", user.info.weChat)
        assertTrue(server.proto.accounts.accounts[mobile]!!.user === user)

        // a sheet open when the screen is re-created (rotation) closes; the row opens a new one
        click(a, R.id.sex)
        controller.recreate()
        val r = controller.get()
        idle()
        assertNull(r.supportFragmentManager().findFragmentByTag("BottomPopupDialog"))
        click(r, R.id.sex)
        sheet(r).findViewById<View>(R.id.male).performClick()
        TestServer.await("the sex again") { text(r, R.id.sex_value) == "男" }
        controller.destroy()
    }
}
