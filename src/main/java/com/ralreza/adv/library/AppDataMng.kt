/*
 * Persists the app config and the init response as JSON strings in a two-level cache: process
 * memory in front of a disk cache in an app_data folder under the external files directory. Each
 * setter serializes its value with JSONCompat and ignores null, so passing null never clears a
 * stored value. Each getter reads the string back and deserializes it, returning null when nothing
 * has been stored under its key.
 */
package com.ralreza.adv.library

import android.content.Context
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.pojo.AppConfig
import com.ralreza.adv.pojo.InitResponse
import java.io.File

class AppDataMng(context: Context) {

    companion object {
        private const val CONFIG = "_app_config_"
        private const val INIT_DATA = "_init_data_"
    }

    private val mDiskCache = CacheDiskUtils.getInstance(File(context.getExternalFilesDir(null), "app_data"))
    private val mMemCache = CacheMemoryUtils.getInstance()
    /**
     * In this utility pair, a put writes to both memory and disk, and a get checks memory before
     * disk, so stored values outlive the process.
     */
    private val mCache = CacheDoubleUtils.getInstance(mMemCache, mDiskCache)

    fun setAppConfig(config: AppConfig?) {
        if (config != null) {
            mCache.put(CONFIG, JSONCompat.toJson(config))
        }
    }

    fun getAppConfig(): AppConfig? {
        val json = mCache.getString(CONFIG)
        return if (json != null) {
            // Deserializes into the concrete class, so the stored JSON must still match
            // AppConfig's fields.
            JSONCompat.fromJson(json, AppConfig::class.java)
        } else {
            null
        }
    }

    fun setAppInitData(initResp: InitResponse?) {
        if (initResp != null) {
            mCache.put(INIT_DATA, JSONCompat.toJson(initResp))
        }
    }

    fun getAppInitData(): InitResponse? {
        val json = mCache.getString(INIT_DATA)
        return if (json != null) {
            JSONCompat.fromJson(json, InitResponse::class.java)
        } else {
            null
        }
    }

}
