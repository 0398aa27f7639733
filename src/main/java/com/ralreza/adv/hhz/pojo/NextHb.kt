/*
 * Pairs a type code with an Id; both are required Ints.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class NextHb(
    val type: Int,
    val Id: Int
)
