/*
 * Request envelope of device and app details; body properties sit outside equals, hashCode and
 * copy, so requests differing only in payload or session compare equal.
 */
package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

@Keep
data class BaseReq(
    val model: String?, //品牌型号
    val brand: String?, //品牌
    val signature: String,
    val rom: String, //系统版本
    val deviceId: String, //设备ID
    val scale: Int,
    val screenWidth: Int, //分辨率 宽
    val screenHeight: Int, //分辨率 高
    val ver: String, //APP版本名称
    val verCode: Int //APP版本号
) {
    val system: String = "android"

    var data: Any? = null

    var fromWeb = false

    /**
     * Defaults to 0 until assigned.
     */
    var uid: Int = 0

    var token: String? = null

    var imei: String? = null
}
