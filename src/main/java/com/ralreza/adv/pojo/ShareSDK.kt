/*
 * One ShareSDK entry with nullable pkg, appid and sign strings plus an Int idx.
 */
package com.ralreza.adv.pojo

data class ShareSDK(
    val pkg: String?,
    val appid: String?,
    val sign: String?,
    val idx: Int
)
