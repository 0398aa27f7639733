/*
 * Gives typed payloads a tag-based event bus without callers naming tags: each post overload picks
 * the tag for its argument type, and registered observers receive by that tag. A sticky post also
 * records its tag per class in a table, so removeSticky can later clear it with only the class.
 */
package com.ralreza.adv.library.compat

import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.library.event.HongBaoEvent
import com.ralreza.adv.library.event.UserEvent
import com.ralreza.adv.pojo.AppConfig
import kotlin.reflect.KClass

object BusCompat {

    const val USER_INFO = "_User_Info_"
    const val HONG_BAO = "_Hong_Bao_"

    const val GLOBAL_CONFIG = "_Global_Config_"

    fun register(observer: Any) = BusUtils.register(observer)
    fun unregister(observer: Any) = BusUtils.unregister(observer)
    fun post(config: AppConfig) = BusUtils.post(GLOBAL_CONFIG, config)
    fun post(event: HongBaoEvent) = BusUtils.post(HONG_BAO, event)
    fun post(event: UserEvent) = BusUtils.post(USER_INFO, event)

    /**
     * Maps a payload class to the tag its sticky post used; only postSticky fills it.
     */
    private val table = mutableMapOf<KClass<*>, String>()

    fun postSticky(config: AppConfig) {
        // Recorded before posting so removeSticky(AppConfig::class) can find GLOBAL_CONFIG.
        table[AppConfig::class] = GLOBAL_CONFIG
        BusUtils.postSticky(GLOBAL_CONFIG, config)
    }

    fun removeSticky(clazz: KClass<*>) {
        // A class that was never posted sticky is ignored, so removing it does nothing.
        if (table.containsKey(clazz))
            BusUtils.removeSticky(table[clazz])
    }
}
