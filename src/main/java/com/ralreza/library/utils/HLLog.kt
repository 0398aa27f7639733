package com.ralreza.library.utils

import android.util.Log

/**
 * A warning in the log under tag.
 */
fun hlLogw(tag: String, msg: String) {
    Log.w(tag, msg)
}
