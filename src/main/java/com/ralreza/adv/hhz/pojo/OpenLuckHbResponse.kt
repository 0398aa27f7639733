/*
 * Groups OpenLuckHb entries with two counts; no field has a default, so all three must be passed.
 */
package com.ralreza.adv.hhz.pojo

data class OpenLuckHbResponse(
        val remainCount:Int,
        val hourOpenCount:Int,
        val hbs:List<OpenLuckHb>
)
