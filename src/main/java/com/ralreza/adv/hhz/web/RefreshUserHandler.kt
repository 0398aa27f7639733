/*
 * Answers the bridge's "refreshUser" call by passing a UserEvent with code 3 to the default
 * EventBus.
 */
package com.ralreza.adv.hhz.web

import com.ralreza.adv.hhz.pojo.event.UserEvent
import com.ralreza.jsbridge.bridge.JsCallback
import com.ralreza.jsbridge.handlers.BridgeHandler
import org.greenrobot.eventbus.EventBus

class RefreshUserHandler : BridgeHandler() {

    override fun handler(data: String?, callback: JsCallback?) {
        // The JsCallback is never called, so the page gets no reply.
        EventBus.getDefault().c(UserEvent(3))
    }
}
