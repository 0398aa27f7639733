package com.ralreza.adv.hhz.ui.article

import android.os.Looper.getMainLooper
import androidx.appcompat.app.AppCompatActivity
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.databinding.FragmentArticleListBinding
import com.ralreza.adv.hhz.ui.RouterActivity
import com.ralreza.adv.hhz.ui.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleTabTest {
    @Test
    fun showsCategoriesPagesACategoryToItsEndAndRoutesAClick() {
        val state = TestServer.prepare().state
        val configMng = GlobalContext.get().get<AppConfigMng>()
        configMng.requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) {}
        })
        TestServer.await("config") { configMng.appConfig != null }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val group = RouteCompat.route<ArticleGroupFragment>("route://normal/fragment/article")!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, group).commitNow()
        val tabs = group.getViewBind().layoutTabs
        TestServer.await("tabs") { tabs.tabCount > 0 }
        assertEquals(state.categories.map { it.name }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        val shown = group.childFragmentManager.fragments.first { it.isResumed } as BaseFragment<*>
        val list = (shown.getViewBind() as FragmentArticleListBinding).vRecycler
        val total = state.articles.count { it.cateId == state.categories[0].cateId }
        var loaded = 0
        while (loaded < total) {
            TestServer.await("a page") { list.adapter!!.itemCount > loaded }
            loaded = list.adapter!!.itemCount
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            list.scrollBy(0, 100_000) // to the end of the list, as a fling would
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(total, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("uri")!!.startsWith("route://normal/fragment/web"))
    }
}
