package com.ralreza.prototype.hongbao

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.adv.hhz.TestServer
import com.ralreza.prototype.base.AccountProvider
import com.ralreza.prototype.data.proto.UserProto.Major
import com.ralreza.prototype.data.proto.UserProto.School
import lib.image.cache.core.impl.ImageLoaderImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ProtoApi
import server.ProtoHongBaoApi
import java.time.Duration

/** What the part's tests share: the signed-in device, the stand-in's state, the screens' views. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()
    val server get() = TestServer.server
    val api: ProtoHongBaoApi get() = ProtoHongBaoApi.of(server.proto)

    /** As a login leaves the app: a user of the stand-in, its session and its profile (phone, school, major) in the account cache. */
    fun signIn(): ProtoApi.User {
        TestServer.prepare()
        val (user, session) = synchronized(server.proto) {
            server.proto.newUser(null).let { it to server.proto.login(it) }
        }
        user.info = user.info.toBuilder().setPhone("13800000000").setSchool(School.OTHER_SCHOOL).setMajor(Major.OTHER_MAJOR).build()
        AccountProvider(ImageLoaderImpl(app, 1)).apply { saveSession(session); saveUser(user.info) }
        return user
    }

    fun <T> state(work: ProtoHongBaoApi.() -> T): T = synchronized(server.proto) { api.work() }

    fun <A : Activity> open(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
    }

    /** An activity to start screens from (a start from the Application needs a new task). */
    fun host(): Activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

    fun idle(ms: Long = 50) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The list's rows in adapter order, all laid out. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    inline fun <reified D : DialogFragment> FragmentManager.dialog(): D? =
            fragments.filterIsInstance<D>().lastOrNull { it.isAdded && !it.isRemoving }

    fun <D : DialogFragment> await(what: String, find: () -> D?): D {
        TestServer.await(what) { find()?.view != null }
        return find()!!
    }
}
