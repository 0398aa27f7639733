/*
 * Immutable category holding a numeric id and a display name.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class ArticleCategory(val cateId: Int, val name: String)
