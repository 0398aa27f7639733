/*
 * Pairs an integer category id with its name; both are non-null.
 */
package com.ralreza.adv.pojo

data class ArticleCategory(
        val cateId: Int,
        val name: String
)
