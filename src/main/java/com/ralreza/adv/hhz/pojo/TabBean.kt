/*
 * Immutable tab description with nullable title, icons and action; when omitted, the flags default
 * to refreshable and non-push.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class TabBean(
    val title: String?,
    val icon: String?,
    val selIcon: String?,
    val action: ActionBean?,
    val canRefresh: Boolean = true,
    val isPush: Boolean = false
)
