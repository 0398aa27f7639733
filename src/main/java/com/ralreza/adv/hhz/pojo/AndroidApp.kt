/*
 * Serializable pair of an app's name and package name, both nullable.
 */
package com.ralreza.adv.hhz.pojo

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class AndroidApp(
        val name: String?,
        val packageName: String?
) : Serializable
