/*
 * Wraps one private SharedPreferences store with typed put, get and remove calls, each made
 * through its own editor. Instances come only from the companion, either from an activity's own
 * preferences file or from a named file.
 */
package com.ralreza.adv.library

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/**
 * shared preferences 工具
 *
 */
class SharedUtils private constructor(private val mSharedPres: SharedPreferences) {

    companion object {
        /**
         * Backed by the file the framework keeps for this activity alone.
         */
        fun inst(activity: Activity): SharedUtils = SharedUtils(activity.getPreferences(Context.MODE_PRIVATE))

        /**
         * Calls with the same name share one underlying store.
         */
        fun inst(context: Context, name: String): SharedUtils = SharedUtils(
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        )
    }


    fun put(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the value.
        mSharedPres.edit().putString(key, value).apply()
    }

    /**
     * Gives defValue only when the key is absent; a key stored under another type makes the
     * framework throw ClassCastException.
     */
    fun get(key: String, defValue: String?): String? {
        return mSharedPres.getString(key, defValue)
    }

    fun put(key: String, value: Boolean) {
        mSharedPres.edit().putBoolean(key, value).apply()
    }

    fun get(key: String, defValue: Boolean): Boolean {
        return mSharedPres.getBoolean(key, defValue)
    }

    fun put(key: String, value: Int) {
        mSharedPres.edit().putInt(key, value).apply()
    }

    fun get(key: String, defValue: Int): Int {
        return mSharedPres.getInt(key, defValue)
    }

    fun put(key: String, value: Float) {
        mSharedPres.edit().putFloat(key, value).apply()
    }

    fun get(key: String, defValue: Float): Float {
        return mSharedPres.getFloat(key, defValue)
    }

    fun put(key: String, value: Long) {
        mSharedPres.edit().putLong(key, value).apply()
    }

    fun get(key: String, defValue: Long): Long {
        return mSharedPres.getLong(key, defValue)
    }

    fun remove(key: String) {
        mSharedPres.edit().remove(key).apply()
    }

}
