/*
 * Holds a button's nullable title, subtitle, icon, click and tips, plus a required hasNew flag.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class Button(
        val title: String?,
        val subTitle: String?,
        val icon: String?,
        val click: ActionBean?,
        val tips: String?,
        val hasNew: Boolean)
