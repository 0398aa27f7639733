/*
 * Returns the status bar height in pixels by looking up the platform status_bar_height dimension
 * by name; if the lookup throws, for example when the id is 0, it returns 0.
 */
package com.ralreza.lib.base

import android.annotation.SuppressLint
import android.content.res.Resources

@Suppress("unused")
@Deprecated("use com.blankj.utilcode.util.BarUtils")
object ViewUtils {
    /**
     * 用于获取状态栏的高度。
     * @return 返回状态栏高度的像素值。
     */
    fun getStatusBarHeight(resources: Resources): Int {
        @SuppressLint("InternalInsetResource") val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return try {
            resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            0
        }

    }
}
