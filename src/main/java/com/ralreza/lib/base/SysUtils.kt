/*
 * Helpers for installing an APK. They build a URI for a file path, check whether this app may
 * request package installs, open the per-app unknown-sources settings screen, and launch the
 * system installer. On Android 7.0 and later, the URI from getFileUri is a content URI, which
 * needs the read grant that installApk adds.
 */
package com.ralreza.lib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File

@Suppress("unused")
object SysUtils {
    /**
     * On Android 7.0+ the URI comes from FileProvider, so authority must match a provider declared
     * in the manifest; older versions get a plain file URI.
     */
    fun getFileUri(context: Context, authority: String, file: String): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0
            FileProvider.getUriForFile(context, authority, File(file))
        } else {
            Uri.fromFile(File(file))
        }
    }

    fun installApk(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets this start from a non-Activity context, and the read grant lets the
        // installer open a content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    fun canRequestInstall(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below Android 8.0 there is no per-app install permission, so true is returned.
            context.packageManager.canRequestPackageInstalls()
        } else true
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun openUnknownSourcesSettings(context: Context) {
        val packageUri = Uri.parse("package:${context.packageName}")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        if (context is Activity) {
            // An Activity receives request code 99 in onActivityResult when the user returns from
            // settings.
            context.startActivityForResult(intent, 99)
        } else context.startActivity(intent)
    }
}
