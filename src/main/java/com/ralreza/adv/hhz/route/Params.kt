/*
 * Pairs an ad platform number with an optional ad code id.
 */
package com.ralreza.adv.hhz.route

data class Params(
        /**
         * 广告平台
         */
        val platform: Int,
        val codeId: String?
)
