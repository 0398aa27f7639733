/*
 * Delivers an OpenResponse result and an optional error in a single callback.
 */
package com.ralreza.adv.hhz.ui

import com.ralreza.adv.hhz.pojo.OpenResponse

interface OpenRespListener {
    fun onOpenResp(response: OpenResponse?, error: Exception?)
}
