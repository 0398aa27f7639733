/*
 * Data holder for device and app details; only the constructor fields take part in equals,
 * hashCode, copy and toString.
 */
package com.ralreza.lib.statistic

data class RequestData(
        val pkgName: String,
        val verCode: Int,
        val ver: String,
        val sysVer: Int,
        val sysName: String,
        val brand: String,
        val model: String,
) {
    var timestamp: Long = 0
    val system = "Android"
    var deviceId: String? = null
    var guid: String? = null
    var apkExtraInfo: String? = null
}
