package com.ralreza.adv.hhz.compat

import android.content.Intent
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.RewardEvent
import com.ralreza.adv.hhz.event.UserEvent

/**
 * Event tags are fixed here per event type, so a subscriber must use the same literal as the
 * matching post method below.
 */
object BusCompat {
    private val map: MutableMap<String, Any> = mutableMapOf()

    val instance get() = this

    fun register(observer: Any) {
        registerBuses()
        BusUtils.register(observer)
    }

    /**
     * utilcode's Gradle plugin wires each @BusUtils.Bus method into BusUtils at build time; this
     * build lists them in bus-index.txt (build-tools/BusIndex.java), wired here on the first
     * register: tag, class, method, parameter type, sticky, thread mode, priority.
     */
    private fun registerBuses() {
        if (map.isNotEmpty()) return
        val registerBus = BusUtils::class.java.getDeclaredMethod("registerBus4Test", String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.java, String::class.java, Int::class.java)
        registerBus.isAccessible = true
        BusCompat::class.java.getResourceAsStream("bus-index.txt")?.bufferedReader()?.forEachLine { line ->
            val f = line.split('\t')
            map[f[1] + "#" + f[2]] = f[0]
            registerBus.invoke(null, f[0], f[1], f[2], f[3], if (f[3].isEmpty()) "" else "event",
                    f[4].toBoolean(), f[5], f[6].toInt())
        }
    }

    fun unregister(observer: Any) = BusUtils.unregister(observer)
    fun postWxBind(intent: Intent) = BusUtils.post("_Bind_Wx_", intent)
    fun postHongBao(event: HongBaoEvent)  = BusUtils.post("_Hong_Bao_", event)
    fun postReward(event: RewardEvent) = BusUtils.post("_Reward_Event_", event)
    fun postUserInfo(event: UserEvent) = BusUtils.post("_User_Info_", event)
}
