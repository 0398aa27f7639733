package com.ralreza.adv.hhz.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.ralreza.adv.hhz.TestServer
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.route.UpdateAction
import com.ralreza.lib.base.R
import com.ralreza.lib.update.DownloadUtils
import com.ralreza.lib.update.UpdateDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The app's update check against the server stand-in: dialog, download, MD5 check, install. */
@RunWith(RobolectricTestRunner::class)
class UpdateModelTest {
    private val server = TestServer.prepare()
    private lateinit var activity: Activity

    @Before
    fun startApp() {
        synchronized(server.state) { server.state.packages.removeIf { it.verCode > 1 } } // the app is version 1
        var config: AppConfig? = null
        GlobalContext.get().get<AppConfigMng>().requestConfig(object : AppConfigMng.OnConfigFetched {
            override fun onConfigFetched(appConfig: AppConfig) { config = appConfig }
        })
        TestServer.await("config") { config != null }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
    }

    /** androidx's FileProvider caches its roots per authority, and each test has other folders. */
    @Before @After
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** route://normal/action/check_ver as the router runs it. */
    private fun checkFromRoute(silence: Boolean) = UpdateAction().onRouteTrigger(activity,
        bundleOf("params" to Base64.encodeToString("""{"silence":$silence}""".toByteArray(), Base64.NO_WRAP)))

    private fun downloadFromDialog(): UpdateDialog {
        TestServer.await("update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        dialog.findViewById<View>(R.id.actionView).performClick()
        return dialog
    }

    @Test
    fun silentCheckShowsDialogForNewerVersionAndInstallsIt() {
        val updateModel = GlobalContext.get().get<UpdateModel>()
        updateModel.checkUpdate(true) // as MainActivity.onCreate: the server holds nothing newer
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(ShadowDialog.getLatestDialog())

        val bytes = "package 2.0.0".toByteArray()
        val md5 = server.state.addPackage(2, "2.0.0", bytes).packMD5()
        checkFromRoute(true)
        downloadFromDialog()

        TestServer.await("install intent") { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.ralreza.adv.hhz.file_provider", install.data!!.authority)
        assertArrayEquals(bytes, File(activity.externalCacheDir, "Download/$md5.apk").readBytes())
    }

    @Test
    fun wrongMd5RetriesOnceThenReportsFailure() {
        server.state.addPackage(3, "3.0.0", "package 3.0.0".toByteArray()).md5 = "0".repeat(32)
        GlobalContext.get().get<UpdateModel>().checkUpdate(true)
        val dialog = downloadFromDialog()

        val action = dialog.findViewById<TextView>(R.id.actionView)
        TestServer.await("failure") { action.visibility == View.VISIBLE && action.text == "重新下载" }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(File(activity.externalCacheDir, "Download/${"0".repeat(32)}.apk").exists())
    }

    @Test
    fun downloadOfAMissingPackageFails() {
        var failed: Exception? = null
        var saved: File? = null
        DownloadUtils.getInstance().download(activity, server.url() + "/download/none.apk", "none.apk",
            object : DownloadUtils.OnDownloadListener {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(file: File) { saved = file }
                override fun onError(e: Exception) { failed = e }
            })
        TestServer.await("download end") { failed != null || saved != null }
        assertNull(saved)
    }
}
