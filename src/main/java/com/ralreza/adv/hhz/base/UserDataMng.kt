/*
 * Keeps the logged-in user's JSON profile and token in a two-level cache, memory first and then
 * disk under the app's external files directory. Saving a profile or login posts a UserEvent so
 * listeners can refresh. Clearing removes both entries but posts no event.
 */
package com.ralreza.adv.hhz.base

import android.content.Context
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.JSONCompat.fromJson
import com.ralreza.adv.hhz.compat.JSONCompat.toJson
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.pojo.UserInfo
import java.io.File

class UserDataMng(context: Context) {

    companion object {
        private const val user_info_ = "_user_info_"
        private const val user_token_ = "_user_token_"
    }

    private val diskCache = CacheDiskUtils.getInstance(File(context.getExternalFilesDir(null), "app_data"))
    private val memoryCache = CacheMemoryUtils.getInstance()
    private val doubleCache = CacheDoubleUtils.getInstance(memoryCache, diskCache)

    fun clearUserData() {
        doubleCache.remove(user_info_)
        doubleCache.remove(user_token_)
    }

    fun saveUserInfo(data: UserInfo) {
        doubleCache.put(user_info_, toJson(data))
        // UPDATE carries the new profile, so listeners need not read it back.
        BusCompat.postUserInfo(UserEvent(UserEvent.UPDATE, data))
    }

    fun saveUserAndToken(user: UserInfo, token: String) {
        doubleCache.put(user_info_, toJson(user))
        doubleCache.put(user_token_, token)
        // LOGIN carries no data, so listeners read the user through getUserInfo.
        BusCompat.postUserInfo(UserEvent(UserEvent.LOGIN))
    }

    fun getUserToken(): String? = doubleCache.getString(user_token_)

    /**
     * Returns null when no profile is cached, otherwise the JSON decoded back into UserInfo.
     */
    fun getUserInfo() = doubleCache.getString(user_info_)?.let { fromJson<UserInfo>(it, UserInfo::class.java) }
}
