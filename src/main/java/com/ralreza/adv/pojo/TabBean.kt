/*
 * Tab entry where canRefresh defaults to true and isPush to false when omitted.
 */
package com.ralreza.adv.pojo

data class TabBean(
        val title: String?,
        val icon: String?,
        val selIcon: String?,
        val action: ActionBean?,
        val canRefresh: Boolean = true,
        val isPush: Boolean = false
)
