package com.ralreza.update

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralreza.adv.hhz.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The proto update client as a caller runs it, against the server stand-in's protobuf envelope. */
@RunWith(RobolectricTestRunner::class)
class UpdateUtilsTest {
    private val server = TestServer.prepare()

    @Test
    fun newerVersionShowsDialogThatDownloadsAndInstalls() {
        // the app is version 1 (manifest); the server gets a newer one
        val pack = synchronized(server.state) {
            val ver = maxOf(1, server.state.newestPackage()?.verCode ?: 1) + 1
            server.state.addPackage(ver, "$ver.0.0", "package $ver".toByteArray())
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        UpdateUtils(activity).check(activity, server.url() + "/update/check", "app", 7, true)

        TestServer.await("dialog") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(pack.title, dialog.findViewById<TextView>(R.id.titleView).text.toString())
        dialog.findViewById<View>(R.id.actionView).performClick()

        var install: Intent? = null
        TestServer.await("install") { install = shadowOf(activity).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.ralreza.adv.hhz.file_provider", install!!.data!!.authority)
    }

    @Test
    fun customMessageGoesToRegisteredHandler() {
        synchronized(server.state) { server.state.updateCustomMessage = "notice".toByteArray() }
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            var got: String? = null
            val utils = UpdateUtils(activity)
            utils.registerCustomMessageHandler(object : UpdateUtils.CustomMessageHandler {
                override fun handle(bytes: ByteArray, silence: Boolean) {
                    got = "${String(bytes)} $silence"
                }
            })
            utils.check(activity, server.url() + "/update/check", "msg", 7, false)
            TestServer.await("custom message") { got != null }
            assertEquals("notice false", got)
        } finally {
            synchronized(server.state) { server.state.updateCustomMessage = null }
        }
    }

    @Test
    fun downloadOfAMissingPackageFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var failed: Exception? = null
        var saved: File? = null
        DownloadUtils.get().download(activity, server.url() + "/download/none.apk", "none.apk", object : DownloadUtils.OnDownloadListener {
            override fun onDownloading(progress: Int) {}
            override fun onDownloadSuccess(file: File) { saved = file }
            override fun onDownloadFailed(e: Exception) { failed = e }
        })
        TestServer.await("download end") { failed != null || saved != null }
        assertNull(saved)
        assertFalse(File(activity.externalCacheDir ?: activity.cacheDir, "Download/none.apk").exists())
    }
}
