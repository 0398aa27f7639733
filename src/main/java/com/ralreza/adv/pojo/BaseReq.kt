/*
 * Device and app details are fixed at construction; session fields are assigned afterwards.
 */
package com.ralreza.adv.pojo

class BaseReq(
        val model: String?,
        val brand: String?,
        val signature: String,
        val rom: String,
        val deviceId: String,
        val scale: Int,
        val screenWidth: Int,
        val screenHeight: Int,
        val ver: String,
        val verCode: Int
) {
    /**
     * Always "android", because it is not a constructor parameter.
     */
    val system: String = "android"
    /**
     * Stays 0 until a caller assigns it.
     */
    var uid: Int = 0
    var imei: String? = null
    var token: String? = null
    var fromWeb: Boolean = false
    var data: Any? = null
}
