package com.ralreza.library.base

import android.content.ClipboardManager
import android.widget.TextView
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class LibraryBaseTest {
    @Test
    fun dumpShowsTraceOnTopOfRegisteredStack() {
        val app = RuntimeEnvironment.getApplication()
        val stack = ActivityStackImpl()
        app.registerActivityLifecycleCallbacks(stack)
        DumpActivity.show(app, IllegalStateException("dumped"), false)

        val dump = Robolectric.buildActivity(DumpActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertSame(dump, stack.topActivity)
        val text = dump.findViewById<TextView>(android.R.id.text1)
        assertTrue(text.text.startsWith("java.lang.IllegalStateException: dumped"))
        text.performLongClick()
        assertEquals(text.text.toString(), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        stack.finishAll()
        assertTrue(dump.isFinishing)
    }

    @Test
    fun udpSenderSendsToPort9999() {
        val local = InetAddress.getLoopbackAddress()
        DatagramSocket(9999, local).use { socket ->
            socket.soTimeout = 5000
            UdpSender(local.hostAddress).send("ping".toByteArray())
            val packet = DatagramPacket(ByteArray(64), 64)
            socket.receive(packet)
            assertEquals("ping", String(packet.data, 0, packet.length))
        }
    }

    @Test
    fun finishAboveFinishesOnlyTheActivitiesAboveTheTarget() {
        val app = RuntimeEnvironment.getApplication()
        val stack = ActivityStackImpl()
        app.registerActivityLifecycleCallbacks(stack)
        val bottom = Robolectric.buildActivity(Activity::class.java).setup().get()
        DumpActivity.show(app, IllegalStateException("x"), false)
        val dump = Robolectric.buildActivity(DumpActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        stack.finishAbove(DumpActivity::class.java)
        app.unregisterActivityLifecycleCallbacks(stack)
        assertTrue(top.isFinishing)
        assertFalse(dump.isFinishing)
        assertFalse(bottom.isFinishing)
    }
}
