/*
 * Asks the server for an app upgrade on a background scope and shows UpdateDialog over the top
 * activity when a version is returned. Any failure, including a response with no data, reaches the
 * launch's exception handler, which shows a toast only for non-silent checks.
 */
package com.ralreza.adv.hhz.base

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.lib.update.UpdateDialog

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateModel(private val httpMng: HttpMng) {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later checks can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun checkUpdate(silent: Boolean) {
        // failures are only shown to the user when the check is not silent
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (!silent) {
                ToastCompat.showPlain((exception as? RespFailure)?.msg ?: "请求异常，请稍后再试")
            }
        }
        scope.launch(exceptionHandler) {
            // The request flag is 0 for silent checks and 1 for user-initiated ones.
            val resp = httpMng.request(
                "/upgrade/app",
                UpdateDialog.Req(if (silent) 0 else 1),
                UpdateDialog.Resp::class.java
            )

            if (resp.data != null) {
                withContext(Dispatchers.Main) {
                    // If no activity is in front, the dialog is skipped without an error.
                    ActivityUtils.getTopActivity()?.let {
                        UpdateDialog(it, resp.data).show()
                    }
                }
            } else {
                // no newer version: the server's message (e.g. 已是最新版本) goes to the handler above
                throw RespFailure(resp)
            }
        }
    }
}
