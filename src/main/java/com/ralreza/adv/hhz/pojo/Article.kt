/*
 * Immutable article entry; @Keep stops shrinkers from removing or renaming its fields.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class Article(
    val aid: String,
    val title: String,
    val cover: String,
    val time: String,
    val click: ActionBean
)
