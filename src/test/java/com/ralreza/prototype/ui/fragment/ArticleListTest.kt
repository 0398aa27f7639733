package com.ralreza.prototype.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.ui.RouterActivity
import com.ralreza.prototype.dagger.AppModule2
import com.ralreza.prototype.mapper.LoadMoreEvent
import com.ralreza.prototype.ui.activity.JJTokActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the bus carries back: the video feed's requests. */
class BusCatcher {
    val events = mutableListOf<Int>()
    @Subscribe fun onLoadMore(event: LoadMoreEvent) { events += event.type }
}

/** A list of the base class with pages of its own (the app's only list, search, turns refresh and load-more off). */
class PagedList : BaseArticleListFragment() {
    val pages = listOf(listOf(1L, 2L, 3L), listOf(4L, 5L))
    var loads = 0
    fun page(i: Int) = pages[i].map { com.ralreza.prototype.model.proto.ArticleProtos.Article.newBuilder().setId(it).setTitle("第${it}条").build() }
    override fun loadFirstPage() { showNewArticles(page(0), false); finishRefresh(0) }
    override fun loadNextPage() { loads++; addArticles(page(1), false); finishRefresh(-1) }
    override fun reloadData() {}
    fun enable(refresh: Boolean, more: Boolean) { setRefreshEnabled(refresh); setLoadMoreEnabled(more) }
}

/** The article list (BaseArticleListFragment, here under the search screen): open, share, mark read, the video feed. */
@RunWith(RobolectricTestRunner::class)
class ArticleListTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        TestServer.prepare()
    }

    private fun row(f: SearchFragment, title: String) = rows(f.articlesListView).first { (it.tag as? com.ralreza.prototype.model.proto.ArticleProtos.Article)?.title == title }

    /** Clicks count only a second after the list was made and after the last accepted one. */
    private fun click(view: View) {
        Thread.sleep(1010)
        view.performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun openedPage(): String? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(RouterActivity::class.java.name, intent.component!!.className)
        return String(Base64.decode(Uri.parse(intent.getStringExtra("uri")).getQueryParameter("params"), Base64.DEFAULT))
    }

    private fun checked(id: Long): Boolean? {
        var row: Boolean? = null
        Thread { row = AppModule2(app).provideDatabase().articleDao().findById(id)?.isChecked }.apply { start(); join() }
        return row
    }

    @Test
    fun articlesOpenByRouteOrUrlAreMarkedReadAndShare() {
        val f = openSearch()
        val found = search(f, "春节").associateBy { it.title }
        assertEquals(setOf("春节最新消息", "春节十大看点", "春节怎么选", "春节视频合集"), found.keys)
        val ad = found.getValue("春节怎么选")
        val routed = found.getValue("春节十大看点")
        val plain = found.getValue("春节最新消息")
        // an ad opens its url, a route its page, an article with neither its own page (the stand-in's)
        click(row(f, ad.title))
        assertTrue(openedPage()!!.contains(ad.url))
        click(row(f, routed.title))
        assertTrue(openedPage()!!.contains(routed.route.url))
        click(row(f, plain.title))
        assertTrue(plain.url.startsWith("http://localhost:") && openedPage()!!.contains(plain.url))
        // all but the ad are marked read in database-hl; their rows turn grey
        TestServer.await("marked read") { checked(routed.id) == true && checked(plain.id) == true }
        assertEquals(false, checked(ad.id))
        shadowOf(getMainLooper()).idle()
        val title = row(f, plain.title).findViewById<android.widget.TextView>(R.id.title)
        assertEquals(android.graphics.Color.GRAY, title.currentTextColor)

        // the share buttons: timeline and WeChat wait on a spinner, all doesn't; each answer (the article's link) goes to the chooser
        for (id in listOf(R.id.f, R.id.w, R.id.share)) {
            row(f, plain.title).findViewById<View>(id).performClick()
            val spinner = ShadowDialog.getLatestDialog()
            assertEquals(id != R.id.share, spinner?.isShowing == true)
            TestServer.await("the share") { shadowOf(app).peekNextStartedActivity() != null }
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("${plain.title}\n\n${plain.url}", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            assertFalse(spinner?.isShowing == true)
        }
    }

    @Test
    fun refreshShowsNewArticlesAndLoadMoreStopsAfterTheLastPage() {
        val search = openSearch()
        val list = PagedList().apply {
            router = search.router; dataStore = search.dataStore; taskExecutor = search.taskExecutor
            tracker = search.tracker; eventBus = search.eventBus; shareHelper = search.shareHelper
        }
        search.requireActivity().supportFragmentManager.beginTransaction().replace(R.id.content, list).commitNow()
        list.enable(refresh = true, more = true)
        // a refresh brings the first page, counted in the tip, which goes after 1.6 s
        list.refreshLayout.autoRefresh()
        assertEquals(listOf(1L, 2L, 3L), (list.articlesListView.adapter as com.ralreza.prototype.module.adapter.ArticleAdapter).items.map { it.id })
        assertEquals(app.getString(R.string.fragment_article_list_tips, 3), list.refreshTips.text.toString())
        assertEquals(View.VISIBLE, list.refreshTips.visibility)
        assertFalse(list.refreshLayout.isRefreshing)
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1700))
        assertEquals(View.GONE, list.refreshTips.visibility)
        // a pull up loads the next page; after the last one (finishRefresh(-1)) it asks no more
        fun pullUp() {
            val t = android.os.SystemClock.uptimeMillis()
            list.refreshLayout.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, 400f, 0))
            list.refreshLayout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10f, 100f, 0))
        }
        pullUp()
        assertEquals(5, (list.articlesListView.adapter as com.ralreza.prototype.module.adapter.ArticleAdapter).itemCount)
        pullUp()
        assertEquals(1, list.loads)
        // turned off, a refresh asks nothing
        list.enable(refresh = false, more = false)
        list.refreshLayout.autoRefresh()
        assertEquals(5, (list.articlesListView.adapter as com.ralreza.prototype.module.adapter.ArticleAdapter).itemCount)
    }

    @Test
    fun aVideoOpensTheFeedWhichPagesOnAndReturnsToItsPosition() {
        val f = openSearch()
        val videos = search(f, "视频合集")
        assertEquals(5, videos.size)
        click(row(f, videos[4].title))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(JJTokActivity::class.java.name, intent.component!!.className)
        val bus = BusCatcher().also { EventBus.getDefault().register(it) }
        val tok = Robolectric.buildActivity(JJTokActivity::class.java, intent).setup().get()
        val pages = tok.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // opened at the tapped (last) video: the list's next page is asked for and comes
        TestServer.await("page 2 in the feed") { pages.adapter!!.itemCount == 6 }
        assertEquals(6, articles(f).size)
        assertEquals(listOf(1, 2, 3, 4), bus.events)
        // the last page: asked for, none comes
        pages.scrollToPosition(5)
        shadowOf(getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(1, 2, 3, 4, 3), bus.events)
        assertEquals(6, pages.adapter!!.itemCount)
        // closing tells the list the position; it scrolls there and answers no more
        tok.finish()
        shadowOf(getMainLooper()).idle()
        val list = f.articlesListView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 300)
        assertEquals(5, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        EventBus.getDefault().post(LoadMoreEvent(1))
        assertEquals(listOf(1, 2, 3, 4, 3, 5, 1), bus.events)
        EventBus.getDefault().unregister(bus)
    }
}
