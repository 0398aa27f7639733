package com.ralreza.adv.hhz

import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.HHZApp
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.ui.hb.HongBaoFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** HHZApp starts Koin with the app's classes and registers the route table with the router. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsKoinAndTheRouter() {
        assertTrue(RuntimeEnvironment.getApplication() is HHZApp)
        TestServer.prepare()
        val koin = GlobalContext.get()
        assertSame(koin.get<AppConfigMng>(), koin.get<AppConfigMng>())
        assertTrue(RouteCompat.route<Any>("route://normal/fragment/hongbao") is HongBaoFragment)
    }
}
