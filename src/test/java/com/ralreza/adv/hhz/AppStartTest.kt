package com.ralreza.adv.hhz

import org.robolectric.RuntimeEnvironment
import com.ralreza.adv.hhz.base.HHZApp
import com.ralreza.adv.hhz.base.SharedUtils
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsKoin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HHZApp)
        val koin = GlobalContext.get()
        assertSame(koin.get<SharedUtils>(), koin.get<SharedUtils>())
    }
}
