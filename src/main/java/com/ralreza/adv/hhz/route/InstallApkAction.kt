/*
 * Installs an APK from a file path: it checks that the file exists, then hands the path to the top
 * activity's installApk when that activity is a BaseActivity.
 */
package com.ralreza.adv.hhz.route

import android.content.Context
import androidx.annotation.Keep
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.garrotra.nonview.router.anno.RouterRule
import java.io.File

/*
* 安装Apk
*
* route://normal/action/install
*/
@RouterRule("route://normal/action/install")
class InstallApkAction : BaseAction<InstallApkAction.Params>() {

    @Keep
    data class Params(
        val apkPath: String?
    )

    override fun execute(context: Context, data: String) {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            val params: Params = fromJson(data, Params::class.java)

            // apkPath is nullable, so !! throws when the path is missing; a missing file throws
            // too, and BaseAction shows either one as a toast.
            if (!File(params.apkPath!!).exists()) {
                throw Exception("文件不存在")
            }

            // When the top activity is not a BaseActivity, nothing is installed and no error is
            // raised.
            if (activity is BaseActivity<*>) {
                activity.installApk(params.apkPath)
            }

        }
    }
}
