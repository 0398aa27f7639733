/*
 * Keeps one random UUID in a hidden file on external storage, reading it back if the file exists,
 * and caches it in memory. Registering for lifecycle callbacks retries the lookup on every
 * activity resume, so the value appears once both storage permissions are granted.
 */
package com.ralreza.lib.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Environment
import com.blankj.utilcode.util.PermissionUtils
import java.io.File
import java.util.UUID

/**
 * 生成并保存一份唯一标识。
 */
class UidMaker(app: Application) : DefaultLifecycleCallbacks() {
    private var uid: String? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun getUid(): String? {
        // Returns null until both permissions are granted or if the directory cannot be created;
        // after the first success the cached value is reused.
        if (uid == null && PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val rootDir = File(Environment.getExternalStorageDirectory(), ".ralreza")
            val generated = File(rootDir, ".generate")
            uid = if (generated.exists()) {
                generated.readText()
            } else if (rootDir.exists() || rootDir.mkdirs()) {
                val uuid = UUID.randomUUID().toString()
                generated.writeBytes(uuid.toByteArray())
                uuid
            } else null
        }
        return uid
    }

    override fun onActivityResumed(activity: Activity) {
        getUid()
    }
}
