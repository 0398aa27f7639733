/*
 * Immutable response value; unlike the other pojos here, its string fields are non-null, as is its
 * HbCard list.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class TimeHbResponse(
    val nextTimespan: Long,
    val sentCount: Int,
    val waitCount: Int,
    val avatar: String,
    val name: String,
    val list: List<HbCard>
)
