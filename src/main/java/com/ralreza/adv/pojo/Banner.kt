/*
 * Image URL and click action are both nullable, so either may be absent.
 */
package com.ralreza.adv.pojo

data class Banner(
        val imageURL: String?,
        val click: ActionBean?
)
