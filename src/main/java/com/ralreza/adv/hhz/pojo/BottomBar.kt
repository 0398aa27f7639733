/*
 * Holds a bottom bar's icon, texts, close flag and optional click action.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class BottomBar(
    val iconURL: String,
    val text: String,
    val btnText: String,
    val closeAfterClick: Boolean,
    val click: ActionBean? = null
)
