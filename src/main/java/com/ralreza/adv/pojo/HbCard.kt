/*
 * Holds one card; only Id, type and status lack defaults, and the rest default to null.
 */
package com.ralreza.adv.pojo

data class HbCard(val Id:Int,val type:Int,val title:String?=null,
                  val status:Int,val statusText:String?=null,
                  val bottom:String?=null,val time:String?=null,val text:String?=null,val click:ActionBean?=null
){

    companion object {

        /**
         * The two values defined for type.
         */
        const val TYPE_CARD=0
        const val TYPE_TEXT=1

    }
}
