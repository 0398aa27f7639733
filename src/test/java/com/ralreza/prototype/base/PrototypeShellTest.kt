package com.ralreza.prototype.base

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.util.Base64
import android.view.View
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.HHZApp
import com.ralreza.adv.hhz.base.HhzModule
import com.ralreza.adv.hhz.ui.RouterActivity
import com.ralreza.library.base.ActivityStackImpl
import com.ralreza.prototype.dagger.AppModule2
import com.ralreza.prototype.data.dao.HLDatabase
import com.ralreza.prototype.data.proto.ActionProto.Action
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.ArticleProtos.Type
import com.ralreza.prototype.ui.activity.OAuthActivity
import com.ralreza.prototype.ui.base.BaseActivity
import com.ralreza.prototype.ui.base.BaseFragment
import com.ralreza.prototype.ui.dialog.PlaneDialog
import lib.image.cache.core.impl.ImageLoaderImpl
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The prototype's shell as HHZApp (a HeadlineApp) starts it: its graph, its activity, its database, its routes. */
@RunWith(RobolectricTestRunner::class)
class PrototypeShellTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        TestServer.prepare()
    }

    /** A fragment of the prototype's base class, on a layout of the tree. */
    class PlainFragment : BaseFragment() {
        override fun getLayoutId() = R.layout.dialog_plane
    }

    /** The page a web route opened: RouterActivity's web route carries it in its params. */
    private fun openedPage(): String {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, intent.component!!.className)
        val params = Uri.parse(intent.getStringExtra("uri")).getQueryParameter("params")
        return String(Base64.decode(params, Base64.DEFAULT))
    }

    @Test
    fun startInjectsAPrototypeActivityStartedByExplicitIntent() {
        assertTrue(app is HHZApp && app is HeadlineApp)
        val route = Article.newBuilder().setType(Type.readTask).setEnabled(true).build()
        val intent = Intent(app, BaseActivity::class.java).putExtra(BaseActivity.ARG_BASE_ROUTE, route.toByteArray())
        val first = Robolectric.buildActivity(BaseActivity::class.java, intent).setup().get()
        assertNotNull(first.androidInjector())
        assertSame(first, first.activityStack.topActivity)
        assertEquals(route, first.route)
        assertEquals(route, first.baseRoute)
        val second = Robolectric.buildActivity(BaseActivity::class.java, Intent(app, BaseActivity::class.java)).setup().get()
        assertSame(first.activityStack, second.activityStack)
        assertSame(second, second.activityStack.topActivity)
        assertNull(second.route)
        // the content container takes the fragments; the base fragment inflates and binds its layout
        second.addFragment(PlainFragment())
        shadowOf(getMainLooper()).idle()
        val fragment = second.supportFragmentManager.findFragmentById(R.id.content) as PlainFragment
        assertNotNull(fragment.requireView().findViewById<View>(R.id.first))
        assertFalse(fragment.onBackPressed())
    }

    @Test
    fun anArticleMarkedReadIsStoredAndFoundAgain() {
        val module = AppModule2(app)
        val database = module.provideDatabase()
        val executor = module.provideTaskExecutor(module.provideDao(database))
        assertEquals("database-hl", database.openHelper.databaseName)
        // Room refuses the main thread: the test's own reads and writes run on one of their own
        fun <T> off(work: () -> T): T {
            var result: T? = null
            Thread { result = work() }.apply { start(); join() }
            @Suppress("UNCHECKED_CAST") return result as T
        }
        off { database.articleDao().insertAll(listOf(com.ralreza.prototype.data.Article(7L).apply { publishTime = 1700 })) }
        val done = CountDownLatch(2)
        class MarkRead(val id: Long) : BaseTask() {
            override fun getTaskKey() = id
            override fun markRead(db: HLDatabase) {
                db.articleDao().findById(id)?.let { it.isChecked = true; db.articleDao().update(it) }
                done.countDown()
            }
            override fun refreshAdapterItem() {}
        }
        executor.execute(MarkRead(7L))
        executor.execute(MarkRead(8L)) // no stored row: nothing is written
        assertTrue(done.await(5, TimeUnit.SECONDS))
        val stored = off { database.articleDao().findById(7L) }
        assertTrue(stored.isChecked)
        assertEquals(1700, stored.publishTime)
        assertNull(off { database.articleDao().findById(8L) })
        // a second open of the file passes Room's identity check and reads the same row
        val again = AppModule2(app).provideDatabase()
        assertTrue(off { again.articleDao().findById(7L).isChecked })
    }

    @Test
    fun routesOpenTheScreenTheirTypeNames() {
        // a route posted as an action goes through the app's action handler to the navigator
        Robolectric.buildActivity(BaseActivity::class.java).setup()
        val web = Article.newBuilder().setType(Type.web).setEnabled(true).setUrl("https://page.example/a").build()
        EventBus.getDefault().post(Action.newBuilder().setRoute(web).build())
        shadowOf(getMainLooper()).idle()
        assertTrue(openedPage().contains("https://page.example/a"))

        val navigator = Navigator(AccountProvider(ImageLoaderImpl(app, 1)), ActivityStackImpl(), ActionListener(EventBus.getDefault()))
        assertTrue(navigator.navigate(app, "https://page.example/b"))
        assertTrue(openedPage().contains("https://page.example/b"))
        // a profile asked for while logged out opens the login
        assertTrue(navigator.navigate(app, web.toBuilder().setType(Type.profile).build()))
        assertEquals(OAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // disabled, typeless, unparsable routes, routes with no screen in this build, no context: nothing opens
        assertFalse(navigator.navigate(app, web.toBuilder().setEnabled(false).build()))
        assertFalse(navigator.navigate(app, web.toBuilder().setType(Type.none).build()))
        assertFalse(navigator.navigate(app, com.google.protobuf.ByteString.copyFromUtf8("\u00ff\u00ff")))
        assertFalse(navigator.openRoute(null, web))
        assertFalse(navigator.navigateTo(TunnelUri.BIND_PHONE))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theHostModuleOpensPagesInTheAppsWebScreen() {
        val module: ModuleContract = HhzModule(app, "http://backend.example/")
        module.setUserId(42L)
        module.openUrl("https://page.example/hb")
        assertTrue(openedPage().contains("https://page.example/hb"))
        // the prompt the main screen shows for a pushed article: the first button confirms, the second cancels
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val listener = object : PlaneDialog.Listener {
            override fun onConfirmed(dialog: PlaneDialog) { answers += "confirmed"; dialog.dismiss() }
            override fun onExit(dialog: PlaneDialog) { answers += "exit"; dialog.dismiss() }
        }
        val dialog = PlaneDialog.show(activity.supportFragmentManager, "popup_img_hot", null, "T", "M", "#ff333333", "Yes", "No", false, false, listener)
        shadowOf(getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.header).visibility)
        dialog.requireView().findViewById<View>(R.id.first).performClick()
        val other = PlaneDialog.show(activity.supportFragmentManager, "T", "M", "Go on", "Leave", listener)
        shadowOf(getMainLooper()).idle()
        other.requireView().findViewById<View>(R.id.second).performClick()
        assertEquals(listOf("confirmed", "exit"), answers)
    }
}
