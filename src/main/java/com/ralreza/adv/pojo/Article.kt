/*
 * Article record whose fields are all required and none is nullable.
 */
package com.ralreza.adv.pojo

data class Article(
        val aid: String,
        val title: String,
        val cover: String,
        val time: String,
        val click: ActionBean
)
