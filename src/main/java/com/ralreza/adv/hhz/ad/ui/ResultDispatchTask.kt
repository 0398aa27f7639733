/*
 * Turns the fetch result into a call on the renderer: an error reports failure, and a response
 * renders its inner info only while the renderer still has an activity.
 */
package com.ralreza.adv.hhz.ad.ui

import com.ralreza.adv.hhz.pojo.AdConfigResponse

internal class ResultDispatchTask(
        private val owner: InnerAdRenderer,
        private val error: Exception?,
        private val response: AdConfigResponse?) : Runnable {
    override fun run() {
        if (error != null) {
            owner.listener?.onCompleted(false)
        } else if (response != null) {
            if (owner.activity != null) {
                if (response.innerInfo != null) {
                    owner.renderInfo(response.innerInfo!!)
                }
            }
        }
    }
}
