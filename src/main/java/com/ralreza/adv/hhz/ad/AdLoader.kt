/*
 * Two-call contract for objects that load content and later release it.
 */
package com.ralreza.adv.hhz.ad

interface AdLoader {
    fun destroy()
    fun load()
}
