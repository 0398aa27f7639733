package com.ralreza.prototype.network

import android.os.Looper.getMainLooper
import android.util.Base64
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.TestServer
import com.ralreza.library.utils.AppUtils
import com.ralreza.library.utils.EncryptUtils
import com.ralreza.prototype.dagger.AppModule2
import com.ralreza.prototype.data.proto.ActionProto.Action
import com.ralreza.prototype.data.proto.ApiProto.RequestProto
import com.ralreza.prototype.data.proto.UserProto.UserInfo2
import com.ralreza.prototype.exception.ExceptionMessages
import com.ralreza.prototype.exception.InsufficientStorageException
import com.ralreza.prototype.exception.ResultException
import com.ralreza.prototype.exception.ServerException
import com.ralreza.prototype.mapper.MediaSource
import com.ralreza.prototype.util.CryptoConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The prototype's network service (OkHttpService as AppModule2 builds it) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OkHttpServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.prepare()
    private val module = AppModule2(app)
    private val accounts = module.provideAccountProvider(module.provideDatabaseHelper())
    private val listener = module.provideEventBus()
    private val service = module.provideDataSource(app, module.provideStore(module.provideSharedPreferences()), listener, accounts)
    private val bus = Bus().also { listener.register(it) }

    /** What the bus carried: the server's actions and the user events. */
    class Bus {
        val events = CopyOnWriteArrayList<Any>()

        @Subscribe
        fun onAction(action: Action) {
            events.add(action)
        }

        @Subscribe
        fun onUserEvent(event: MediaSource) {
            events.add(event)
        }
    }

    class Reply : ApiCallback {
        val done = CountDownLatch(1)
        var code = 0
        var data: ByteArray? = null
        var extra: String? = null
        var error: Exception? = null

        override fun onSuccess(code: Int, message: String?, data: ByteArray?, extra: String?) {
            this.code = code
            this.data = data
            this.extra = extra
            done.countDown()
        }

        override fun onFailure(e: Exception?) {
            error = e
            done.countDown()
        }
    }

    private fun call(send: (ApiCallback) -> Unit) = Reply().also {
        send(it)
        assertTrue(it.done.await(10, TimeUnit.SECONDS))
    }

    @After
    fun unregister() {
        listener.unregister(bus)
    }

    @Test
    fun aRequestComesBackDecodedAGoneSessionLogsOutAnActionReachesTheListener() {
        // the device logs in: the stand-in's user for this device, its session, its welcome red packet
        val login = call { service.post("user/deviceLogin", null, it) }
        assertEquals(1, login.code)
        val user = UserInfo2.parseFrom(login.data)
        assertEquals(server.proto.devices[AppUtils.getUuid()]!!.id, user.userId)
        assertEquals("新人红包", (bus.events.single() as Action).redPacketItem.title)
        accounts.saveUser(user)
        accounts.saveSession(login.extra)
        assertEquals(1, call { service.request("user/logout", null, it) }.code)
        // the session is gone: -4001 posts the logged-in user's logout event
        val gone = call { service.post("user/logout", null, it) }.error as ServerException
        assertEquals(-4001, gone.code)
        assertEquals(app.getString(R.string.network_unlogin), gone.message)
        val event = bus.events.last() as MediaSource
        assertEquals(MediaSource.TYPE_PLAIN, event.type)
        assertEquals(user, event.item)
        // an HTTP error
        assertEquals(404, (call { service.post("no/such/api", null, it) }.error as ServerException).code)
    }

    @Test
    fun showErrorTellsEachFailure() {
        fun toast(e: Throwable): String? {
            ShadowToast.reset()
            ExceptionMessages.showError(app, e)
            shadowOf(getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // the service's failures: a server's code (its message), no server there (I/O)
        assertEquals(app.getString(R.string.network_unlogin), toast(call { service.post("user/logout", null, it) }.error!!))
        System.setProperty("prototype.content.url", "http://localhost:1/")
        try {
            assertEquals(app.getString(R.string.exception_net), toast(call { service.post("user/deviceLogin", null, it) }.error!!))
        } finally {
            System.setProperty("prototype.content.url", server.url() + "/proto/")
        }
        assertEquals(app.getString(R.string.exception_argument), toast(IllegalArgumentException()))
        assertEquals(app.getString(R.string.exception_timeout), toast(SocketTimeoutException()))
        assertEquals(app.getString(R.string.exception_unknown_host), toast(UnknownHostException()))
        assertEquals(app.getString(R.string.exception_insufficient_storage), toast(InsufficientStorageException("full")))
        assertEquals("授权失败", toast(ResultException(ResultException.CODE_AUTH_FAILED)))
        assertNull(toast(ResultException(ResultException.CODE_OTHER)))
        assertEquals("IllegalStateException", toast(IllegalStateException()))
    }

    @Test
    fun anEnvelopeWithAnotherKeyOrABrokenBodyFailsWithoutACrash() {
        // a request sealed with another key: refused (400)
        val otherKey = CryptoConfig.KEY.map { it xor 0x55 }.toIntArray()
        val sealed = EncryptUtils.encrypt(otherKey, RequestProto.newBuilder().setUuid("device").build().toByteArray())
        val post = Request.Builder().url(server.url() + "/proto/user/deviceLogin")
                .post(Base64.encode(sealed, Base64.DEFAULT).toRequestBody("application/octet-stream".toMediaType())).build()
        OkHttpClient().newCall(post).execute().use { assertEquals(400, it.code) }
        // a reply that is no envelope (an image): the callback's failure
        assertTrue(call { service.get(server.img("x", "FF0000", 4, 4), null, it) }.error is IllegalArgumentException)
        // both go on serving
        assertEquals(1, call { service.post("user/deviceLogin", null, it) }.code)
    }
}
