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
        registerBuses(observer.javaClass)
        BusUtils.register(observer)
    }

    /**
     * utilcode's Gradle plugin wires each @BusUtils.Bus method into BusUtils at build time; this
     * build has no plugin, so the methods of an observer's class are wired on its first register.
     */
    private fun registerBuses(cls: Class<*>) {
        if (map.containsKey(cls.name)) return
        val registerBus = BusUtils::class.java.getDeclaredMethod("registerBus4Test", String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.java, String::class.java, Int::class.java)
        registerBus.isAccessible = true
        map[cls.name] = cls
        for (method in cls.declaredMethods) {
            val bus = method.getAnnotation(BusUtils.Bus::class.java) ?: continue
            val paramType = method.parameterTypes.firstOrNull()?.name ?: ""
            registerBus.invoke(null, bus.tag, cls.name, method.name, paramType,
                    if (paramType.isEmpty()) "" else "event", bus.sticky, bus.threadMode.name, bus.priority)
        }
    }

    fun unregister(observer: Any) = BusUtils.unregister(observer)
    fun postWxBind(intent: Intent) = BusUtils.post("_Bind_Wx_", intent)
    fun postHongBao(event: HongBaoEvent)  = BusUtils.post("_Hong_Bao_", event)
    fun postReward(event: RewardEvent) = BusUtils.post("_Reward_Event_", event)
    fun postUserInfo(event: UserEvent) = BusUtils.post("_User_Info_", event)
}
