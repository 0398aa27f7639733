/*
 * Holds a uri and a mutable delay, defaulting to null and zero.
 */
package com.ralreza.adv.hhz.pojo

data class ActionBean(val uri: String? = null,
                      var delay: Long = 0)
