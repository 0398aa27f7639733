package com.ralreza.adv.hhz

import android.Manifest
import android.app.Activity
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.okdownload.OkDownloadProvider
import com.ralreza.adv.hhz.route.RefreshUserInfoAction
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/**
 * The back end's stand-in for tests: started once, on a free port, before the first app that
 * needs it; the app's settings point its init host, WeChat's host and the older generation's
 * hosts at it.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("hhz.init.url", it.url() + "/base/init")
            System.setProperty("hhz.wx.api", it.url())
            System.setProperty("prototype.content.url", it.url() + "/proto/")
            System.setProperty("prototype.main.url", it.url() + "/proto/")
            System.setProperty("prototype.backend.url", it.url() + "/")
        }
    }

    /**
     * Makes the app as a device holds it: the server up, the package signed (the app sends its
     * signature's MD5 with every request), the permissions the splash asks for granted, the
     * content providers of utilcode, Picasso and okdownload started (Robolectric starts none), and nothing
     * cached in memory or listening on the bus from an earlier test. Call before the
     * app's first request.
     */
    fun prepare(): StubServer {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        Utils.init(app)
        // a new process starts with an empty memory cache (the JVM keeps utilcode's across tests)
        CacheMemoryUtils.getInstance().clear()
        // nor a user refresh that an earlier test's app left in flight (its flag is static)
        RefreshUserInfoAction.isRefreshing = false
        // nor screens of an earlier test's app on utilcode's bus (the JVM keeps it; their process would be gone)
        val bus = BusUtils::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        @Suppress("UNCHECKED_CAST")
        (BusUtils::class.java.getDeclaredField("mClassName_BusesMap").apply { isAccessible = true }.get(bus) as Map<String, MutableSet<Any>>)
                .values.forEach { it.removeIf { o -> (o is Activity && o.application !== app) || (o is Fragment && o.activity?.application !== app) } }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val signature = Signature("308201a53082010ea003020102")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signature)) }
            @Suppress("DEPRECATION")
            signatures = arrayOf(signature)
        }
        return server
    }

    /**
     * Runs the main looper until [done] holds (the app's requests answer on other threads); the
     * looper's clock goes on with the real one, so the app's timers fire as they would.
     */
    fun await(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
