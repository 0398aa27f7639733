/*
 * Carries an interval and three nullable API domain strings; all four must be passed.
 */
package com.ralreza.adv.pojo

data class InitResponse(
        val interval:Int,
        val mainApiDomain:String?,
        val upgradeApiDomain:String?,
        val channelApiDomain:String?
)
