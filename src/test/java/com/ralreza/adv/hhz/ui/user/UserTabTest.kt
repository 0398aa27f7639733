package com.ralreza.adv.hhz.ui.user

import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.ui.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.State

@RunWith(RobolectricTestRunner::class)
class UserTabTest {
    /** As the splash screen leaves it: config loaded, the device logged in. */
    private fun signIn(): State {
        val state = TestServer.prepare().state
        val koin = GlobalContext.get()
        val configMng = koin.get<AppConfigMng>()
        configMng.requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) {}
        })
        TestServer.await("config") { configMng.appConfig != null }
        runBlocking { koin.get<AuthViewModel>().login() }
        return state
    }

    private fun userTab(): Pair<AppCompatActivity, UserFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RouteCompat.route<UserFragment>("route://normal/fragment/user")!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun showsTheServersButtonsAndTheStoredUserAndRefreshesTheBalance() {
        val state = signIn()
        val stored = GlobalContext.get().get<UserDataMng>().getUserInfo()!!

        val (activity, fragment) = userTab()
        val b = fragment.getViewBind()
        assertEquals(stored.nickname, b.vNickname.text.toString())
        assertEquals(activity.getString(R.string.fragment_user_uid, stored.uid), b.vUserId.text.toString())
        assertEquals(stored.gold.toString(), b.vBalance.text.toString())
        assertEquals(stored.balance, b.vMoney.text.toString())

        TestServer.await("buttons") { (b.layoutButtons.adapter?.itemCount ?: 0) > 0 }
        TestServer.await("layout") { b.layoutButtons.findViewHolderForAdapterPosition(0) != null }
        val titles = (0 until b.layoutButtons.adapter!!.itemCount).map {
            b.layoutButtons.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.v_title).text
        }
        assertEquals(state.mineButtons.map { it.title }, titles)
        TestServer.await("banner") { b.layoutAd.childCount > 0 }

        val user = state.users[stored.uid]!!
        state.credit(user, 500)
        fun touch(action: Int, y: Float) =
            b.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 400f) // a pull down from the top
        touch(MotionEvent.ACTION_UP, 400f)
        TestServer.await("new balance") { b.vBalance.text.toString() == user.gold.toString() }
        assertEquals(State.yuan(user.balanceCents), b.vMoney.text.toString())
    }

    @Test
    fun aUserWithoutAnAvatarStillShows() {
        signIn()
        val mng = GlobalContext.get().get<UserDataMng>()
        mng.saveUserInfo(mng.getUserInfo()!!.copy(avatar = null))

        val (_, fragment) = userTab()
        assertEquals(mng.getUserInfo()!!.nickname, fragment.getViewBind().vNickname.text.toString())
    }
}
