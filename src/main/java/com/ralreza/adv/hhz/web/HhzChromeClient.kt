/*
 * Sends each page console message to Logger under the "HhzChrome" tag.
 */
package com.ralreza.adv.hhz.web

import com.ralreza.jsbridge.BridgeChromeClient
import com.ralreza.jsbridge.HLBridgeWebView
import com.ralreza.library.utils.Logger
import com.tencent.smtt.export.external.interfaces.ConsoleMessage

class HhzChromeClient(view: HLBridgeWebView?) : BridgeChromeClient(view) {

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Logger.log("HhzChrome", message.message())
        // Returning false does not report the message as handled.
        return false
    }
}
