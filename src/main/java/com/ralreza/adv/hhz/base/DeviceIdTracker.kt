/*
 * Keeps a random per-device identifier in a hidden file on external storage so the same value is
 * returned across launches, and caches it in memory once it has been read or created. Because init
 * registers the tracker for activity callbacks, every resumed activity retries the lookup. This
 * matters because nothing happens until both storage permissions are granted.
 */
package com.ralreza.adv.hhz.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Environment
import com.blankj.utilcode.util.PermissionUtils
import java.io.File
import java.util.UUID

class DeviceIdTracker(app: Application) : Application.ActivityLifecycleCallbacks {
    companion object {
        private const val FOLDER_NAME = ".ralreza"
        private const val ID_FILE_NAME = ".generate"
    }

    private var cachedId: String? = null
    var newInstall: Boolean = true
        private set

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Once a value is cached, disk is never touched again; while permissions are missing it
     * returns null. newInstall turns false only when an existing file is found, so it stays true
     * on the run that created the file.
     */
    fun getDeviceId() = if (cachedId == null && PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        val folder = File(Environment.getExternalStorageDirectory(), FOLDER_NAME)
        val uuidFile = File(folder, ID_FILE_NAME)
        cachedId = if (uuidFile.exists()) {
            newInstall = false
            uuidFile.readText()
        } else if (folder.exists() || folder.mkdirs()) {
            val uuid = UUID.randomUUID().toString()
            uuidFile.writeBytes(uuid.toByteArray())
            uuid
        } else null
        cachedId
    } else cachedId

    override fun onActivityResumed(activity: Activity) {
        getDeviceId()
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }
}
