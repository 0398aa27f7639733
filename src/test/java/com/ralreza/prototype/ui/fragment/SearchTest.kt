package com.ralreza.prototype.ui.fragment

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.model.proto.ArticleProtos.Article
import com.ralreza.prototype.module.adapter.ArticleAdapter
import com.ralreza.prototype.ui.activity.ArticleSearchActivity
import com.ralreza.prototype.ui.dialog.LayerDialog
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
import java.time.Duration

/** Opens the search screen as its intent does; the rows of a list, laid out in full. */
fun openSearch(): SearchFragment {
    val app = RuntimeEnvironment.getApplication()
    val activity = Robolectric.buildActivity(ArticleSearchActivity::class.java, Intent(app, ArticleSearchActivity::class.java)).setup().get()
    shadowOf(getMainLooper()).idle()
    return activity.supportFragmentManager.findFragmentById(R.id.content) as SearchFragment
}

fun rows(list: RecyclerView): List<View> {
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun articles(f: SearchFragment): List<Article> = (f.articlesListView.adapter as ArticleAdapter).items

/** Searches and waits for the first page. */
fun search(f: SearchFragment, keyword: String): List<Article> {
    f.performSearch(keyword)
    TestServer.await("results of $keyword") { articles(f).isNotEmpty() && articles(f).all { keyword in it.title } }
    return articles(f)
}

/** The search screen (ArticleSearchActivity) with its hot words, suggestions, results and calendar tip. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    init {
        TestServer.prepare()
    }

    @Test
    fun searchOffersHotWordsAndSuggestionsAndShowsResults() {
        val f = openSearch()
        TestServer.await("hot words") { f.mostSearchLayout.visibility == View.VISIBLE }
        val hot = rows(f.mostSearchView).map { it.tag as String }
        assertTrue(hot.size in 6..8)
        assertEquals(hot[0], f.searchBarView.hint.toString())
        // the first visit shows the calendar tip over the calendar icon, once (preference tip_calender)
        val layer = f.childFragmentManager.findFragmentByTag("LayerDialog") as LayerDialog
        assertEquals(f.calendarView.left.toFloat(), layer.requireView().findViewById<View>(R.id.icon).translationX)
        assertTrue(layer.requireView().findViewById<View>(R.id.layer).layoutParams.width >= 160 * f.resources.displayMetrics.density)
        layer.requireView().findViewById<View>(R.id.confirm).performClick()
        shadowOf(getMainLooper()).idle()
        assertNull(f.childFragmentManager.findFragmentByTag("LayerDialog"))

        // typing asks for suggestions; a tapped one goes into the bar and is searched
        f.searchBarView.setText("最新")
        TestServer.await("suggestions") { f.keywordListView.visibility == View.VISIBLE && f.keywordListView.adapter!!.itemCount == 6 }
        val suggestion = rows(f.keywordListView)[0]
        assertEquals("高铁最新消息", suggestion.tag)
        suggestion.performClick()
        assertEquals("高铁最新消息", f.searchBarView.text.toString())
        assertEquals(View.GONE, f.keywordListView.visibility)
        assertEquals(listOf("高铁最新消息"), search(f, "高铁最新消息").map { it.title })
        assertEquals(View.VISIBLE, f.searchContainer.visibility)

        // the search button searches the bar's text; hot words and history are tags of their rows
        f.searchBarView.setText("视频")
        f.actionButton.performClick()
        TestServer.await("videos") { articles(f).size == 5 && articles(f).all { "视频" in it.title } }
        assertEquals(listOf("视频", "高铁最新消息"), (0 until f.historyView.childCount).map { f.historyView.getChildAt(it).tag })
        // back hides the results first, then nothing is left to hide
        assertTrue(f.onBackPressed())
        assertEquals(View.GONE, f.searchContainer.visibility)
        assertEquals("", f.searchBarView.text.toString())
        assertFalse(f.onBackPressed())
    }

    @Test
    fun historyKeepsTheFourLatestAndResultsComeByPage() {
        val first = openSearch()
        for (keyword in listOf("足球", "电影", "手机", "天气", "春节")) search(first, keyword)
        fun history(f: SearchFragment) = (0 until f.historyView.childCount).map { f.historyView.getChildAt(it).tag }
        assertEquals(listOf("春节", "天气", "手机", "电影"), history(first))
        search(first, "手机") // searched again: to the front
        assertEquals(listOf("手机", "春节", "天气", "电影"), history(first))
        assertEquals(history(first), first.historyStore.searchHistory)

        // a second visit shows the stored history, no tip, and puts the focus in the bar
        val f = openSearch()
        assertEquals(listOf("手机", "春节", "天气", "电影"), history(f))
        assertNull(f.childFragmentManager.findFragmentByTag("LayerDialog"))
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(f.searchBarView.hasFocus())
        f.clickListener.onClick(f.requireView().findViewById(R.id.clear))
        assertEquals(emptyList<String>(), f.historyStore.searchHistory)
        assertEquals(View.GONE, f.historyLayout.visibility)

        // 6 articles match: 5 on page 1, 1 on page 2, none after
        assertEquals(5, search(f, "最新消息").size)
        f.loadNextPage()
        TestServer.await("page 2") { articles(f).size == 6 }
        f.loadNextPage()
        Thread.sleep(500)
        shadowOf(getMainLooper()).idle()
        assertEquals(6, articles(f).map { it.id }.distinct().size)
        assertEquals(6, articles(f).size)
    }
}

/** The account store the screens share (the graph's singleton). */
fun accountOf(f: SearchFragment) = f.historyStore
