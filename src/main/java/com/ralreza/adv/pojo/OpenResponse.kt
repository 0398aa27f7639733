/*
 * Response holder: omitted times becomes 2, tips null and closeCallback false, while countDown and
 * closeCallback stay mutable.
 */
package com.ralreza.adv.pojo

data class OpenResponse(
        val title: String?,
        val gold: Int,
        val times: Int = 2,
        val btnText: String?,
        val doubleClick: ActionBean?,
        var countDown: Int,
        var closeCallback: Boolean = false,
        val tips: String? = null
)
