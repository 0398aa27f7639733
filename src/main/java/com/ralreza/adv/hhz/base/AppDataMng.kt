/*
 * Stores the app config and init reply as JSON strings, and the installed-app list as a serialized
 * ArrayList, in a two-level cache: memory first, backed by files under app_data in the external
 * files directory. AppConfigMng saves each successful reply here and reads it back when a request
 * fails.
 */
package com.ralreza.adv.hhz.base

import android.content.Context
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.pojo.AndroidApp
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.pojo.InitResponse
import java.io.File

/**
 * 全局数据管理，key-value存储
 */
class AppDataMng(context: Context) {
    private val mDiskCache = CacheDiskUtils.getInstance(File(context.getExternalFilesDir(null), "app_data"))
    private val mMemCache = CacheMemoryUtils.getInstance()
    /**
     * Writes go to both memory and disk, and reads try memory first, so values survive a restart
     * through the disk layer.
     */
    private val doubleCache = CacheDoubleUtils.getInstance(mMemCache, mDiskCache)

    fun getAppConfig(): AppConfig? {
        val jsonStr = doubleCache.getString(KEY_APP_CONFIG)
        if (jsonStr != null) {
            return JSONCompat.instance.fromJson(jsonStr, AppConfig::class.java)
        }
        return null
    }

    fun saveAppConfig(config: AppConfig?) {
        // A null config is skipped, so it never clears the stored one.
        if (config != null) {
            doubleCache.put(KEY_APP_CONFIG, JSONCompat.instance.toJson(config))
        }
    }

    fun saveInitResponse(response: InitResponse?) {
        if (response != null) {
            doubleCache.put(KEY_INIT_DATA, JSONCompat.instance.toJson(response))
        }
    }

    fun saveInstalledApps(installedAppList: ArrayList<AndroidApp>) {
        doubleCache.put(KEY_INSTALLED_APPS, installedAppList)
    }

    fun getInitResponse(): InitResponse? {
        val jsonStr = doubleCache.getString(KEY_INIT_DATA)
        if (jsonStr != null) {
            return JSONCompat.instance.fromJson(jsonStr, InitResponse::class.java)
        }
        return null
    }

    fun getInstalledApps(): List<AndroidApp>? {
        // Returns null when nothing was saved; the cast is unchecked, so element types are not
        // verified.
        return doubleCache.getSerializable(KEY_INSTALLED_APPS) as List<AndroidApp>?
    }

    companion object{
        private const val KEY_APP_CONFIG = "_app_config_"
        private const val KEY_INIT_DATA = "_init_data_"
        private const val KEY_INSTALLED_APPS = "_installed_apps_"
    }
}
