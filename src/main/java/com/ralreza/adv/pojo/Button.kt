/*
 * Describes a button whose texts, icon and click action may be null; hasNew has no default.
 */
package com.ralreza.adv.pojo

data class Button(
        val title:String?,
        val subTitle:String?,
        val icon:String?,
        val click: ActionBean?,
        val tips:String?,
        val hasNew:Boolean
)
