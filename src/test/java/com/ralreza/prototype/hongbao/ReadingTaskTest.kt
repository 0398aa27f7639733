package com.ralreza.prototype.hongbao

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.ArticleProtos.Type
import com.ralreza.prototype.data.proto.ListSubcomponents.Task
import com.ralreza.prototype.hongbao.Screens.app
import com.ralreza.prototype.hongbao.Screens.await
import com.ralreza.prototype.hongbao.Screens.dialog
import com.ralreza.prototype.hongbao.Screens.idle
import com.ralreza.prototype.hongbao.Screens.open
import com.ralreza.prototype.hongbao.Screens.rows
import com.ralreza.prototype.hongbao.Screens.state
import com.ralreza.prototype.hongbao.Screens.text
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity
import com.ralreza.prototype.readdetail.ReadDetailActivity
import com.ralreza.prototype.readdetail.ReadDetailFragment
import com.ralreza.prototype.readtask.ReadTaskActivity
import com.ralreza.prototype.readtask.ReadTaskTipsDialog
import com.ralreza.prototype.ui.dialog.PlaneDialog
import lib.image.cache.core.ImageConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ProtoHongBaoApi
import server.State

/** Reading tasks and reading one for its reward, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReadingTaskTest {
    private val user = Screens.signIn()

    private fun newItem(seconds: Int, money: Boolean, reward: Int): ProtoHongBaoApi.Item {
        val item = state { item(1000 + items.size, "测试文章", seconds, money, reward, null) }
        synchronized(Screens.server.state) { Screens.server.state.pages["reading/${item.id}"] = State.Page(item.title, "正文") }
        return item
    }

    /** The reading screen as a task's route opens it; its page has loaded. */
    private fun read(item: ProtoHongBaoApi.Item): ReadDetailFragment {
        val task = Task.newBuilder().setId(item.id).setTitle(item.title).setUrl(Screens.server.page("reading/${item.id}")).build()
        ReadDetailActivity.start(Screens.host(), Article.newBuilder().setType(Type.readingDetail).setEnabled(true).setParams(task.toByteString()).build())
        val activity = open<ReadDetailActivity>(shadowOf(app).nextStartedActivity)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as ReadDetailFragment
        val page = fragment.mBridgeView.bridgeView.view as android.webkit.WebView
        assertEquals(task.url, shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.onPageFinished(page, task.url)
        TestServer.await("the task") { fragment.mCountDownView.visibility == View.VISIBLE }
        return fragment
    }

    private fun touch(fragment: ReadDetailFragment, times: Int) = repeat(times) {
        val now = SystemClock.uptimeMillis()
        fragment.mBridgeView.bridgeView.view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    private fun banner(fragment: ReadDetailFragment) = fragment.requireView().findViewById<View>(R.id.num)?.takeIf { it.isShown }

    @Test
    fun theTasksShowWithTheirTipsAndATapOpensItsScreen() {
        val activity = open<ReadTaskActivity>(Intent(app, ReadTaskActivity::class.java))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content)!!
        val list = activity.findViewById<RecyclerView>(R.id.list_view)
        TestServer.await("the tasks") { (list.adapter?.itemCount ?: 0) >= 4 }
        val rows = list.rows()
        assertEquals(listOf("春天的故事", "夏日的午后", "秋收", "抢红包"), rows.take(4).map { it.text(R.id.title) })
        assertEquals("阅读 30 秒，得 10 金币", rows[0].text(R.id.subtitle))
        // the tips, once; "don't show again" is kept
        val tips = await("the tips") { fragment.childFragmentManager.dialog<ReadTaskTipsDialog>() }
        tips.requireView().findViewById<View>(R.id.btn2).performClick()
        assertFalse(ImageConfig(app.getSharedPreferences("com.ralreza.adv.hhz", Context.MODE_PRIVATE)).getBoolean("tips", true))
        // a task without a route opens the reading screen with the task's item; one with a route opens its screen
        rows[0].performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ReadDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1, detail.getIntExtra("arg_reading_item_id", 0))
        assertEquals("春天的故事", detail.getStringExtra("arg_reading_title"))
        assertTrue(detail.getStringExtra("arg_basic_url")!!.contains("/page/reading/1?pppppppp="))
        rows[3].performClick()
        assertEquals(HongBaoGroupActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun readingForItsTimeWithTouchesPaysAndBackAsksFirst() {
        val item = newItem(2, false, 10)
        val fragment = read(item)
        assertEquals("测试文章", fragment.requireView().text(R.id.title))
        // back before the reward asks; "continue reading" stays
        fragment.requireActivity().onBackPressed()
        val ask = await("the exit prompt") { fragment.childFragmentManager.dialog<PlaneDialog>() }
        ask.requireView().findViewById<View>(R.id.first).performClick()
        idle()
        assertFalse(fragment.requireActivity().isFinishing)
        touch(fragment, 20)
        TestServer.await("the reward") { banner(fragment) != null }
        assertEquals("10", fragment.requireView().text(R.id.num))
        assertEquals("金币", fragment.requireView().text(R.id.unit))
        assertEquals(10, state { reader(user.id).gold })
        // the banner goes after a while; with the reward paid, back leaves
        TestServer.await("the banner to go") { banner(fragment) == null }
        fragment.requireActivity().onBackPressed()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun touchesCapTheTimerAndExitLeavesUnpaid() {
        val item = newItem(4, true, 5)
        val fragment = read(item)
        touch(fragment, 5) // a quarter of the touches: at most a quarter of the time
        TestServer.await("the capped timer", 8_000) { fragment.mCountDownView.process == 0.25f }
        idle(2_000)
        assertEquals(0.25f, fragment.mCountDownView.process)
        touch(fragment, 15)
        TestServer.await("the reward") { banner(fragment) != null }
        assertEquals("0.05", fragment.requireView().text(R.id.num))
        assertEquals("元", fragment.requireView().text(R.id.unit))
        // another item: leaving through the prompt pays nothing
        val other = read(newItem(60, false, 10))
        other.requireActivity().onBackPressed()
        await("the exit prompt") { other.childFragmentManager.dialog<PlaneDialog>() }.requireView().findViewById<View>(R.id.second).performClick()
        idle() // the prompt's buttons take taps again (ButterKnife's debounce)
        assertTrue(other.requireActivity().isFinishing)
        assertEquals(5, state { reader(user.id).money })
    }

    @Test
    fun aFailedSubmitIsRetriedThreeTimes() {
        state { reader(user.id).paidToday = submitCap }
        val fragment = read(newItem(1, false, 7))
        touch(fragment, 20)
        TestServer.await("the first refusal") { state { reader(user.id).submits } == 1 }
        state { reader(user.id).paidToday = 0 } // a retry that comes when the day's cap allows pays
        TestServer.await("the reward") { banner(fragment) != null }
        assertEquals(2, state { reader(user.id).submits })
        // refused every time: the first try and three retries, then the reason
        state { reader(user.id).paidToday = submitCap }
        read(newItem(1, false, 7)).let { touch(it, 20) }
        TestServer.await("the retries", 10_000) { ShadowToast.getTextOfLatestToast() == "今天的阅读奖励已经领完了，明天再来" }
        assertEquals(6, state { reader(user.id).submits })
    }
}
