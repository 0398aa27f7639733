/*
 * Reads the platform status bar height in pixels, returning 0 when the resource cannot be
 * resolved.
 */
package com.ralreza.base

import android.content.res.Resources

object ViewUtils {
    fun getStatusBarHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return try {
            resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            0
        }
    }
}
