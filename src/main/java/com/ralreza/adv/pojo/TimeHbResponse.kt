/*
 * Immutable response with a Long nextTimespan, two Int counts, and non-null avatar, name and
 * HbCard list.
 */
package com.ralreza.adv.pojo

data class TimeHbResponse(
    val nextTimespan:Long,
    val sentCount:Int,
    val waitCount:Int,
    val avatar:String,
    val name:String,
    val list:List<HbCard>)
