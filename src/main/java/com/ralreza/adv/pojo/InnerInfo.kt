/*
 * Holds an item with id, texts, image URL and click action, all of them nullable.
 */
package com.ralreza.adv.pojo

data class InnerInfo(
        val id:String?,
        val title:String?,
        val subTitle:String?,
        val imageURL:String?,
        val click:ActionBean?
)
