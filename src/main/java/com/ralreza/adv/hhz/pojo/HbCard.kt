/*
 * Holds one card with an id, type, status and optional texts and click action.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class HbCard(
        val Id: Int,
        val type: Int,
        val title: String? = null,
        val status: Int,
        val statusText: String? = null,
        val bottom: String? = null,
        val time: String? = null,
        val text: String? = null,
        val click: ActionBean? = null
) {

    /**
     * Named values for type; the constructor still accepts any Int.
     */
    companion object {
        const val TYPE_CARD = 0
        const val TYPE_TEXT = 1
    }
}
