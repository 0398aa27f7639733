package com.lambda.crashreport

import android.widget.ListView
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

@RunWith(RobolectricTestRunner::class)
class YCrashHandlerTest {
    @Test
    fun crashIsLoggedReportedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        var chained: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> chained = e }
        try {
            YCrashHandler.init(app)
            val boom = IllegalStateException("boom")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
            assertSame(boom, chained)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        val report = shadowOf(app).nextStartedService
        assertEquals(ReportService::class.java.name, report.component!!.className)
        assertFalse(report.hasFileDescriptors()) // the system refuses a service intent that has them

        val activity = Robolectric.buildActivity(CrashDetailActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(android.R.id.list)
        assertEquals(1, list.adapter.count)
        list.performItemClick(null, 0, 0)
        assertTrue(activity.detailView.text.startsWith("java.lang.IllegalStateException: java.lang.IllegalStateException: boom"))
    }
}
