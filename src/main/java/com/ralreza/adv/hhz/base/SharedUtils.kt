/*
 * Wraps one private SharedPreferences file, named at creation, with typed long and boolean reads
 * and writes. Reads return the given default when the key is absent. Each put commits its own
 * editor with apply, which updates memory at once and writes to disk in the background.
 */
package com.ralreza.adv.hhz.base

import android.content.Context
import android.content.SharedPreferences

class SharedUtils private constructor(private val prefs: SharedPreferences) {

    companion object {
        /**
         * The name picks the preferences file, so two instances with the same name share data.
         */
        fun create(context: Context, name: String): SharedUtils {
            return SharedUtils(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
