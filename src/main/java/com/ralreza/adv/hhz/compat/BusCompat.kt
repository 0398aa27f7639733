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

    fun register(observer: Any) = BusUtils.b(observer)

    fun unregister(observer: Any) = BusUtils.d(observer)
    fun postWxBind(intent: Intent) = BusUtils.a("_Bind_Wx_", intent)
    fun postHongBao(event: HongBaoEvent)  = BusUtils.a("_Hong_Bao_", event)
    fun postReward(event: RewardEvent) = BusUtils.a("_Reward_Event_", event)
    fun postUserInfo(event: UserEvent) = BusUtils.a("_User_Info_", event)
}
