package com.ralreza.update

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.google.protobuf.ByteString
import com.ralreza.update.proto.BaseProto
import com.ralreza.update.proto.UpdateProto
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The proto update client as a caller runs it, against a small server speaking its envelope. */
@RunWith(RobolectricTestRunner::class)
class UpdateUtilsTest {
    private val newest = 2 // the manifest's versionCode is 1
    private val pack = "package bytes".toByteArray()
    private lateinit var server: HttpServer
    private lateinit var base: String

    // The client's key is ten zeros, so XOR leaves the bytes as they are; the last byte is the key offset.
    private fun reply(ex: HttpExchange, resp: BaseProto.BaseResponse.Builder) =
        send(ex, Base64.getMimeEncoder().encode(resp.build().toByteArray() + 0))

    private fun send(ex: HttpExchange, body: ByteArray) {
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        base = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}"
        server.createContext("/check") { ex ->
            val plain = Base64.getMimeDecoder().decode(ex.requestBody.readBytes())
            val params = BaseProto.BaseParams.parseFrom(plain.copyOf(plain.size - 1))
            val req = UpdateProto.GetUpdateInfoParams.parseFrom(params.data)
            if (req.appKey == "msg") {
                reply(ex, BaseProto.BaseResponse.newBuilder().setCode(2).setData(ByteString.copyFromUtf8("uid ${req.uid}")))
            } else if (params.buildNum < newest) {
                val info = UpdateProto.UpdateInfo.newBuilder().setBuildNum(newest).setTitle("v$newest").setContent("new")
                    .setPackURL("$base/app.apk").setPackMD5(EncryptUtils.encryptMD5ToString(pack).lowercase())
                reply(ex, BaseProto.BaseResponse.newBuilder().setCode(1).setData(info.build().toByteString()))
            } else {
                reply(ex, BaseProto.BaseResponse.newBuilder().setCode(3).setMessage("no update"))
            }
        }
        server.createContext("/app.apk") { ex -> send(ex, pack) }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun <T> waitFor(get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun newerVersionShowsDialogThatDownloadsAndInstalls() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        UpdateUtils(activity).check(activity, "$base/check", "app", 7, true)

        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        assertEquals("v2", dialog.findViewById<TextView>(R.id.titleView).text.toString())
        dialog.findViewById<View>(R.id.actionView).performClick()

        val install = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.ralreza.adv.hhz.file_provider", install.data!!.authority)
    }

    @Test
    fun customMessageGoesToRegisteredHandler() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val got = ArrayBlockingQueue<String>(1)
        val utils = UpdateUtils(activity)
        utils.registerCustomMessageHandler(object : UpdateUtils.CustomMessageHandler {
            override fun handle(bytes: ByteArray, silence: Boolean) {
                got.add("${String(bytes)} $silence")
            }
        })
        utils.check(activity, "$base/check", "msg", 7, false)
        assertEquals("uid 7 false", got.poll(10, TimeUnit.SECONDS))
    }
}
