package com.ralreza.prototype.ui.dialog

import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.base.ActionListener
import com.ralreza.prototype.base.DeviceIdProvider
import com.ralreza.prototype.dagger.AppModule2
import com.ralreza.prototype.data.model.MorningAward
import com.ralreza.prototype.data.proto.ActionProto.Action
import com.ralreza.prototype.network.ApiCallback
import com.ralreza.prototype.network.okhttp.OkHttpService
import com.ralreza.prototype.ui.base.BaseActivity
import com.ralreza.prototype.ui.fragment.accountOf
import com.ralreza.prototype.ui.fragment.openSearch
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The stand-alone dialogs, each doing its own job; the red packet as a server action brings it. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        TestServer.prepare()
    }

    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun host() = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private fun text(dialog: DialogFragment, id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aRedPacketActionShowsTheDialogThatOpensThePacketOnce() {
        val search = openSearch()
        val account = accountOf(search)
        val client = OkHttpService(app, DeviceIdProvider(app, AppModule2(app).provideSharedPreferences()), ActionListener(EventBus.getDefault()), account)
        var session: String? = null
        client.postBytes("user/deviceLogin", ByteArray(0), object : ApiCallback {
            override fun onSuccess(code: Int, message: String?, data: ByteArray?, extra: String?) { session = extra }
        })
        // a new device's login reply carries a red packet: the top screen shows it
        TestServer.await("login") { session != null }
        account.saveSession(session)
        val fm = search.requireActivity().supportFragmentManager
        TestServer.await("the packet") { fm.findFragmentByTag("DismantleRedDialog")?.view != null }
        val dialog = fm.findFragmentByTag("DismantleRedDialog") as DismantleRedDialog
        assertEquals("新人红包", text(dialog, R.id.text21))
        // tapped: it spins while the server opens it, then turns to the reward
        dialog.dismantle.performClick()
        assertTrue(dialog.animating)
        assertEquals(View.INVISIBLE, dialog.close.visibility)
        TestServer.await("the reward") { dialog.root2.visibility == View.VISIBLE }
        assertFalse(dialog.animating)
        assertEquals("恭喜发财", text(dialog, R.id.text22))
        assertTrue(Regex("[1-9]\\.\\d\\d").matches(text(dialog, R.id.money)))
        dialog.action.performClick()
        idle()
        assertNull(fm.findFragmentByTag("DismantleRedDialog"))

        // the same packet again: the server refuses, the dialog goes back to its idle state with the reason
        val item = Action.RedPacketItem.newBuilder().setTitle("新人红包").setName("n").setTips("t")
        EventBus.getDefault().post(Action.newBuilder().setRedPacketItem(item).build())
        idle()
        val again = fm.findFragmentByTag("DismantleRedDialog") as DismantleRedDialog
        again.dismantle.performClick()
        TestServer.await("refused") { !again.animating }
        assertEquals(View.VISIBLE, again.close.visibility)
        assertEquals(View.VISIBLE, again.root1.visibility)
        assertEquals("红包已经拆过了", ShadowToast.getTextOfLatestToast())
        again.close.performClick()
        idle()
        assertNull(fm.findFragmentByTag("DismantleRedDialog"))
    }

    @Test
    fun eachDialogShowsItsTextsAndAnswersItsButtons() {
        val fm = host().supportFragmentManager
        val clicks = mutableListOf<Int>()
        // exit reminder: big figure but its last character, tips as rows, no exit button without a label
        ExitRemindDialog.showDialog(fm, "<b>别走</b>", "99", "%", "#FF0000", listOf("a", "b"), "继续", "", false) { clicks += it.id }
        idle()
        val exit = fm.findFragmentByTag("Exit") as ExitRemindDialog
        assertFalse(exit.isCancelable)
        assertEquals("别走", text(exit, R.id.title))
        val content = exit.requireView().findViewById<TextView>(R.id.content)
        val span = (content.text as Spanned).getSpans(0, 3, RelativeSizeSpan::class.java).single()
        assertEquals(2, (content.text as Spanned).getSpanEnd(span))
        assertEquals(0xFFFF0000.toInt(), content.currentTextColor)
        assertEquals(2, exit.requireView().findViewById<LinearLayout>(R.id.list_tips).childCount)
        assertEquals(View.GONE, exit.requireView().findViewById<View>(R.id.exit).visibility)
        exit.requireView().findViewById<View>(R.id.button).performClick()
        idle()
        assertEquals(listOf(R.id.button), clicks)
        assertNull(fm.findFragmentByTag("Exit"))

        // the packet prompt: title, name, tips; dismantling tells the listener and closes
        val told = mutableListOf<String>()
        val prompt = object : HoneBaoDismantleDialog.HoneBaoDismantleListener {
            override fun onDismantle(dialogFragment: DialogFragment) { told += "dismantle" }
            override fun onCancel(dialogFragment: DialogFragment) { told += "cancel" }
        }
        HoneBaoDismantleDialog.showDialog(fm, false, "小红", "早起红包", "拆开看看", prompt)
        idle()
        val dismantle = fm.findFragmentByTag(HoneBaoDismantleDialog::class.java.name) as HoneBaoDismantleDialog
        assertFalse(dismantle.isCancelable)
        assertEquals(listOf("早起红包", "小红", "拆开看看"), listOf(R.id.text11, R.id.text21, R.id.text31).map { text(dismantle, it) })
        dismantle.requireView().findViewById<View>(R.id.dismantle).performClick()
        idle()
        assertEquals(listOf("dismantle"), told)
        assertNull(fm.findFragmentByTag(HoneBaoDismantleDialog::class.java.name))

        // the packet's result: its texts, money and button; the button confirms and closes
        val result = object : HoneBaoMantleDialog.OnActionListener {
            override fun onCancel(dialog: DialogFragment) { told += "result cancel" }
            override fun onConfirm(dialog: DialogFragment) { told += "confirm" }
        }
        HoneBaoMantleDialog.showMantleDialog(fm, true, "小红", "早起红包", "已到账", "8.88", "收下", result)
        idle()
        val mantle = fm.findFragmentByTag(HoneBaoMantleDialog::class.java.name) as HoneBaoMantleDialog
        assertEquals(listOf("早起红包", "小红", "已到账", "8.88", "收下"),
                listOf(R.id.text12, R.id.text22, R.id.text32, R.id.money, R.id.action).map { text(mantle, it) })
        assertFalse(mantle.isCancelable)
        mantle.requireView().findViewById<View>(R.id.action).performClick()
        idle()
        assertEquals(listOf("dismantle", "confirm"), told)
        assertNull(fm.findFragmentByTag(HoneBaoMantleDialog::class.java.name))

        // loading: a spinner in a square
        val loading = LoadingDialog(fm.fragments.firstOrNull()?.requireContext() ?: app).also { it.show() }
        val spinner = (loading.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout).getChildAt(0) as ProgressBar
        assertEquals(spinner.layoutParams.width, spinner.layoutParams.height)
        assertTrue(loading.isShowing)
        loading.dismiss()
    }

    @Test
    fun theMorningAwardRecordShowsTheRoundAndTheUsersDays() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val fm = host.get().supportFragmentManager
        val day = MorningAward.AwardInfo.AwardDay.newBuilder()
        val info = MorningAward.AwardInfo.newBuilder().setTitle("第12期").setStatusText("进行中，明早开奖").setAwardTotal("1000元")
                .setCarveUp("瓜分").setSingleAward("1.2元").setJoinMember("830人").setCarveMember("800人")
                .setBeginDate("05:00").setEndDate("08:00")
                .addDay(day.setStatus(MorningAward.AwardInfo.AwardDay.Status.timeout).setTitle("一"))
                .addDay(day.setStatus(MorningAward.AwardInfo.AwardDay.Status.signable).setTitle("二"))
                .addDay(day.setStatus(MorningAward.AwardInfo.AwardDay.Status.normal).setTitle("三")).build()
        val joined = MorningAward.JoinStatus.newBuilder().setJoined(true).setMultiple("x2").setJoinTime("06:01").setAward("2.4元").addSigned(1).build()
        MorningAwardRecordDialog.showRecord(fm, info, joined)
        idle()
        val record = fm.findFragmentByTag(MorningAwardRecordDialog::class.java.simpleName) as MorningAwardRecordDialog
        assertEquals("第12期", text(record, R.id.start_date))
        assertEquals("进行中", text(record, R.id.status))
        assertEquals(app.getString(R.string.record_join_title), text(record, R.id.join_status))
        assertEquals(View.VISIBLE, record.requireView().findViewById<View>(R.id.date_table).visibility)
        val days = record.requireView().findViewById<TableRow>(R.id.sign_info)
        assertEquals(listOf("一", "二", "三"), (0..2).map { (days.getChildAt(it) as TextView).text.toString() })
        // the signed day is drawn white on its circle; an overdue one too, the others grey
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0xFF9A9A9A.toInt()), (0..2).map { (days.getChildAt(it) as TextView).currentTextColor })
        record.requireView().findViewById<View>(R.id.close).performClick()
        idle()
        assertNull(fm.findFragmentByTag(MorningAwardRecordDialog::class.java.simpleName))
        // not logged in: the round, and the prompt to log in; not joined: its title
        MorningAwardRecordDialog.showRecord(fm, info, null)
        idle()
        assertEquals(app.getString(R.string.big_award_unlogin), text(fm.findFragmentByTag(MorningAwardRecordDialog::class.java.simpleName) as DialogFragment, R.id.join_status))
        // a turned screen recreates the dialog, which shows the same round
        host.recreate()
        idle()
        val again = host.get().supportFragmentManager.findFragmentByTag(MorningAwardRecordDialog::class.java.simpleName) as DialogFragment
        assertEquals("第12期", text(again, R.id.start_date))
        assertEquals(app.getString(R.string.big_award_unlogin), text(again, R.id.join_status))
    }
}
