/*
 * Keeps the logged-in user and token in a memory-plus-disk cache and announces changes on an event
 * bus. login stores both and posts type 1, onUserLogout removes both and posts type 2, and update
 * replaces only the user and posts type 3 with the new data.
 */
package com.ralreza.adv.library

import android.content.Context

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.ralreza.adv.library.compat.BusCompat
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.library.event.UserEvent
import com.ralreza.adv.pojo.UserInfo

import java.io.File

/**
 * 用户 管理
 *
 */
class UserDataMng(context: Context) {

    /**
     * Disk entries live in an app_data folder under the app's external files directory.
     */
    private val mDiskCache = CacheDiskUtils.getInstance(File(context.getExternalFilesDir(null), "app_data"))
    private val mMemCache = CacheMemoryUtils.getInstance()
    /**
     * Combines both caches so stored values also persist on disk.
     */
    private val mCache = CacheDoubleUtils.getInstance(mMemCache, mDiskCache)

    fun login(user: UserInfo, token: String) {
        mCache.put(USER, JSONCompat.toJson(user))
        mCache.put(TOKEN, token)

        // 1: logged in
        BusCompat.post(
            UserEvent(
                type = 1
            )
        )
    }

    fun onUserLogout() {
        mCache.remove(USER)
        mCache.remove(TOKEN)

        // 2: logged out
        BusCompat.post(
            UserEvent(
                type = 2
            )
        )
    }

    fun getToken(): String? {
        return mCache.getString(TOKEN)
    }

    fun getUserInfo(): UserInfo? {
        var user: UserInfo? = null
        // With no stored user this block is skipped and null is returned; otherwise the saved JSON
        // is parsed back into a UserInfo.
        mCache.getString(USER)?.run {
            user = JSONCompat.fromJson<UserInfo>(this, UserInfo::class.java)
        }
        return user
    }

    fun update(data: UserInfo) {
        // The token is left as it is, and only the user entry is overwritten.
        mCache.put(USER, JSONCompat.toJson(data))

        // 3: user info updated
        BusCompat.post(
            UserEvent(
                3, data
            )
        )
    }

    companion object {
        // user info
        private const val USER = "_user_info_"
        // token
        private const val TOKEN = "_user_token_"
    }
}
