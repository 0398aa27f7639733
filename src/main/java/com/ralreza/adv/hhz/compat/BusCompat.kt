package com.ralreza.adv.hhz.compat

import android.content.Intent
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.RewardEvent
import com.ralreza.adv.hhz.event.UserEvent
import java.io.DataInputStream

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
        for ((name, bus) in readBuses(cls)) {
            val method = cls.declaredMethods.first { it.name == name }
            val paramType = method.parameterTypes.firstOrNull()?.name ?: ""
            registerBus.invoke(null, bus["tag"], cls.name, method.name, paramType,
                    if (paramType.isEmpty()) "" else "event", bus["sticky"] == 1, bus["threadMode"] ?: "POSTING", bus["priority"] ?: 0)
        }
    }

    /**
     * @BusUtils.Bus has CLASS retention, so reflection never sees it: its values are read from
     * the class file's RuntimeInvisibleAnnotations (method name to tag, sticky, threadMode, priority).
     */
    private fun readBuses(cls: Class<*>): List<Pair<String, Map<String, Any?>>> {
        val input = cls.classLoader?.getResourceAsStream(cls.name.replace('.', '/') + ".class") ?: return emptyList()
        val buses = mutableListOf<Pair<String, Map<String, Any?>>>()
        DataInputStream(input.buffered()).use { d ->
            d.skipBytes(8)
            val pool = arrayOfNulls<Any>(d.readUnsignedShort())
            var i = 1
            while (i < pool.size) {
                when (d.readUnsignedByte()) {
                    1 -> pool[i] = d.readUTF()
                    3 -> pool[i] = d.readInt()
                    5, 6 -> d.skipBytes(8).also { i++ }
                    7, 8, 16, 19, 20 -> d.skipBytes(2)
                    15 -> d.skipBytes(3)
                    else -> d.skipBytes(4)
                }
                i++
            }
            d.skipBytes(6)
            d.skipBytes(2 * d.readUnsignedShort())
            repeat(2) { // fields, then methods
                repeat(d.readUnsignedShort()) {
                    d.skipBytes(2)
                    val name = pool[d.readUnsignedShort()] as String
                    d.skipBytes(2)
                    repeat(d.readUnsignedShort()) {
                        val attr = pool[d.readUnsignedShort()]
                        val len = d.readInt()
                        if (attr != "RuntimeInvisibleAnnotations") d.skipBytes(len) else repeat(d.readUnsignedShort()) {
                            val type = pool[d.readUnsignedShort()]
                            val values = mutableMapOf<String, Any?>()
                            repeat(d.readUnsignedShort()) { values[pool[d.readUnsignedShort()] as String] = readValue(d, pool) }
                            if (type == "Lcom/blankj/utilcode/util/BusUtils\$Bus;") buses += name to values
                        }
                    }
                }
            }
        }
        return buses
    }

    private fun readValue(d: DataInputStream, pool: Array<Any?>): Any? = when (d.readUnsignedByte().toChar()) {
        'e' -> d.skipBytes(2).let { pool[d.readUnsignedShort()] }
        '@' -> d.skipBytes(2).let { repeat(d.readUnsignedShort()) { d.skipBytes(2); readValue(d, pool) } }
        '[' -> repeat(d.readUnsignedShort()) { readValue(d, pool) }
        else -> pool[d.readUnsignedShort()]
    }

    fun unregister(observer: Any) = BusUtils.unregister(observer)
    fun postWxBind(intent: Intent) = BusUtils.post("_Bind_Wx_", intent)
    fun postHongBao(event: HongBaoEvent)  = BusUtils.post("_Hong_Bao_", event)
    fun postReward(event: RewardEvent) = BusUtils.post("_Reward_Event_", event)
    fun postUserInfo(event: UserEvent) = BusUtils.post("_User_Info_", event)
}
