package com.ralreza.adv.hhz.web

import com.ralreza.jsbridge.BridgeClient

class HhzBridgeClient(private val activity: HhzWebActivity) : BridgeClient() {

    override fun onWindowClose(): Boolean {
        activity.finish()
        return true
    }

    override fun onCloseWithCode(code: Int) {
        activity.finish()
    }
}
