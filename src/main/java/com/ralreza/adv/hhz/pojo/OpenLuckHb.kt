/*
 * Carries one OpenLuckHb entry: Id and type default to 0, only type can be reassigned, and click
 * may be null.
 */
package com.ralreza.adv.hhz.pojo

data class OpenLuckHb(
        val Id :Int=0,
        var type:Int=0,
        val click: ActionBean?
)
