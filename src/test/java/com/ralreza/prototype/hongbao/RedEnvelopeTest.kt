package com.ralreza.prototype.hongbao

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup
import com.ralreza.prototype.hongbao.Screens.app
import com.ralreza.prototype.hongbao.Screens.await
import com.ralreza.prototype.hongbao.Screens.dialog
import com.ralreza.prototype.hongbao.Screens.idle
import com.ralreza.prototype.hongbao.Screens.open
import com.ralreza.prototype.hongbao.Screens.rows
import com.ralreza.prototype.hongbao.Screens.state
import com.ralreza.prototype.hongbao.Screens.text
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity
import com.ralreza.prototype.hongbaolist.HongBaoConfirmDialog
import com.ralreza.prototype.hongbaolist.HongBaoListActivity
import com.ralreza.prototype.hongbaolist.HongBaoListFragment
import com.ralreza.prototype.hongbaolist.RankListFragment
import com.ralreza.prototype.hongbaolist.ResultDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ProtoHongBaoApi
import server.ProtoHongBaoApi.now
import java.text.SimpleDateFormat
import java.util.Locale

/** Red-envelope groups, a group's envelopes, the grab and its result, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopeTest {
    private val user = Screens.signIn()

    /** A group of this test's own on the stand-in, and the envelope list's screen as the groups screen opens it. */
    private fun newGroup(delay: Long = 0): ProtoHongBaoApi.Group =
            state { group(1000 + groups.size, "测试群", "测试", now() - 3600, now() + 3600, delay) }

    private fun openList(group: ProtoHongBaoApi.Group): HongBaoListActivity {
        val bytes = state { groupList(0) }.data
        val info = HongBaoGroup.GroupList.parseFrom(bytes).groupsList.single { it.id == group.id }
        HongBaoListActivity.start(Screens.host(), null, info)
        return open(shadowOf(app).nextStartedActivity)
    }

    private fun HongBaoListActivity.list() = findViewById<RecyclerView>(R.id.list_group)

    /** Taps an envelope's content, gives the password, confirms. */
    private fun grab(activity: HongBaoListActivity, row: View, password: String) {
        row.findViewById<View>(R.id.hongbao_content_tv).performClick()
        val confirm = await("the confirm dialog") { activity.supportFragmentManager.dialog<HongBaoConfirmDialog>() }
        confirm.requireView().findViewById<EditText>(R.id.password).setText(password)
        confirm.requireView().findViewById<View>(R.id.confirm).performClick()
    }

    private fun result(activity: HongBaoListActivity) = await("the result") { activity.supportFragmentManager.dialog<ResultDialog>() }.requireView()

    @Test
    fun theGroupsShowAndJoiningOneOpensItsList() {
        val activity = open<HongBaoGroupActivity>(Intent(app, HongBaoGroupActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.group)
        TestServer.await("the groups") { (list.adapter?.itemCount ?: 0) >= 2 }
        val first = list.rows()[0]
        assertEquals("新人红包群", first.text(R.id.title))
        assertEquals("每 10 分钟一轮，口令见红包", first.text(R.id.subtitle))
        first.performClick()
        TestServer.await("the group's list") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HongBaoListActivity::class.java.name, intent.component!!.className)
        val group = HongBaoGroup.parseFrom(intent.getByteArrayExtra(HongBaoListFragment.ARG_HONGBAO_GROUP))
        assertEquals(1, group.id)
        assertEquals("欢迎加入新人红包群", group.grabResult.message)
        assertTrue(group.countdown > 0 && group.nextTimesCount == 1)
        assertTrue(state { reader(user.id).joined.contains(1) })
    }

    @Test
    fun aGroupsEnvelopesShowAndOneIsGrabbedForMoney() {
        val group = newGroup()
        val (_, open) = state {
            envelope(group.id, "满了", "早", now() - 120, 3, 300, false).grabbedBy(900, "甲", 100).grabbedBy(901, "乙", 150).grabbedBy(902, "丙", 50) to
                    envelope(group.id, "新红包", "恭喜发财", now() - 60, 3, 300, false)
        }
        state { envelope(group.id, "下一轮", "x", now() + 600, 3, 300, false) }
        val activity = openList(group)
        TestServer.await("the envelopes") { activity.list().adapter!!.itemCount == 2 }
        val rows = activity.list().rows()
        // newest first: pusher, name, content, time; the next release's countdown
        assertEquals(listOf("新红包", "满了"), rows.map { it.text(R.id.hongbao_name) })
        assertEquals("红包助手", rows[0].text(R.id.publish_user_name))
        assertEquals("口令：恭喜发财", rows[0].text(R.id.hongbao_content_tv))
        val hhmm = SimpleDateFormat("HH:mm", Locale.CHINA)
        assertEquals(hhmm.format(open.time * 1000L), rows[0].text(R.id.publish_envelopes_time_tv))
        assertEquals(activity.getString(R.string.fragment_hong_bao_list_next_time, hhmm.format((now() + 600) * 1000L)), activity.text(R.id.count_down_time))
        assertEquals("00", activity.text(R.id.tv_hour))
        // an emptied envelope shows its awards and its rank list
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.get_envelopes_rank_btn).visibility)
        assertEquals(listOf("乙", "甲", "丙"), listOf(R.id.best, R.id.fastest, R.id.luckiest).map { rows[1].text(it).substringAfter("：").substringBefore(" ") })
        rows[1].findViewById<View>(R.id.get_envelopes_rank_btn).performClick()
        val rank = await("the rank list") { activity.supportFragmentManager.dialog<RankListFragment>() }.requireView()
        assertEquals(3, rank.findViewById<android.view.ViewGroup>(R.id.list).childCount)
        rank.findViewById<View>(R.id.close).performClick()
        // the grab pays a share of the pool
        grab(activity, rows[0], "恭喜发财")
        val dialog = result(activity)
        val won = state { reader(user.id).money }
        assertEquals(String.format(Locale.CHINA, "%.2f", won / 100f), dialog.text(R.id.income))
        assertEquals("元", dialog.text(R.id.unit))
        assertEquals(listOf(user.id, won.toLong()), state { open.grabs.single().toList() })
        // pull to refresh asks for the next page (older ones): there is none, the list stays
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        TestServer.await("the next page") { !refresh.isRefreshing }
        assertEquals(2, activity.list().adapter!!.itemCount)
    }

    @Test
    fun theResultDialogSharesThroughTheShareServiceThenCloses() {
        val group = newGroup()
        state { envelope(group.id, "金币红包", "金", now() - 60, 2, 50, true) }
        val activity = openList(group)
        TestServer.await("the envelope") { activity.list().adapter!!.itemCount == 1 }
        grab(activity, activity.list().rows()[0], "金")
        val dialog = result(activity)
        assertEquals("金币", dialog.text(R.id.unit))
        assertEquals(state { reader(user.id).gold }.toString(), dialog.text(R.id.income))
        // the button first opens the share's bar, whose target sends the share
        dialog.findViewById<View>(R.id.btn).performClick()
        TestServer.await("the share bar") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cancel) != null }
        val bar = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("我在红包群抢到了红包", (bar.findViewById<android.widget.TextView>(R.id.title)).text.toString())
        (bar.findViewById<android.view.ViewGroup>(R.id.list).getChildAt(0)).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/page/invite"))
        // then it closes and the list asks for newer envelopes
        idle(600)
        dialog.findViewById<View>(R.id.btn).performClick()
        idle()
        assertEquals(null, activity.supportFragmentManager.dialog<ResultDialog>())
    }

    @Test
    fun aGrabsCodesAndAJoinsRefusal() {
        val group = newGroup(delay = 300)
        val (one, taken) = state {
            envelope(group.id, "一个", "对", now() - 120, 1, 100, false) to
                    envelope(group.id, "抢完了", "空", now() - 60, 1, 100, false).grabbedBy(900, "甲", 100)
        }
        val activity = openList(group)
        TestServer.await("the envelopes") { activity.list().adapter!!.itemCount == 2 }
        val rows = activity.list().rows()
        // -101 (a wrong password): no dialog; its message, after the group's delay
        grab(activity, rows[1], "错")
        TestServer.await("the wrong password's message") { ShadowToast.getTextOfLatestToast() == "口令不对，再看看红包上的口令" }
        assertEquals(null, activity.supportFragmentManager.dialog<ResultDialog>())
        // 1: a win
        grab(activity, rows[1], "对")
        await("the result") { activity.supportFragmentManager.dialog<ResultDialog>() }.dismiss()
        idle()
        // refused: grabbed already
        grab(activity, rows[1], "对")
        TestServer.await("the refusal") { ShadowToast.getTextOfLatestToast() == "这个红包你已经抢过了" }
        // 0: the pool is empty, a message
        grab(activity, rows[0], "空")
        assertEquals("手慢了，红包已被抢完", result(activity).text(R.id.error_content))
        assertEquals(listOf(user.id), state { one.grabs.map { it[0] } })
        assertEquals(1, state { taken.grabs.size })
        // joining a group that has ended is refused
        val groups = open<HongBaoGroupActivity>(Intent(app, HongBaoGroupActivity::class.java))
        val list = groups.findViewById<RecyclerView>(R.id.group)
        TestServer.await("the groups") { (list.adapter?.itemCount ?: 0) >= 2 }
        list.rows()[1].performClick()
        TestServer.await("the ended group's refusal") { ShadowToast.getTextOfLatestToast() == "这个红包群的活动已经结束了" }
    }

    @Test
    fun theCountdownLoadsTheEnvelopeItWaitedFor() {
        val group = newGroup()
        state { envelope(group.id, "旧的", "a", now() - 60, 3, 300, false); envelope(group.id, "新的", "b", now() + 2, 3, 300, false) }
        val activity = openList(group)
        TestServer.await("the envelopes") { activity.list().adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_refresh).visibility)
        TestServer.await("the release", 10_000) { activity.list().adapter!!.itemCount == 2 }
        assertEquals("新的", activity.list().rows()[0].text(R.id.hongbao_name))
        // no later release: the countdown says so and the refresh button goes
        assertEquals(activity.getString(R.string.fragment_hong_bao_had_no_hong_bao), activity.text(R.id.count_down_time))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_refresh).visibility)
    }
}
