/*
 * Defines the contract for flow ad loaders, which load into a container and report through
 * OnFlowAdCallback, show with an optional slot and can be destroyed, plus stateless helpers in the
 * companion. The helpers turn exceptions into toasts, resolve page URLs from AppConfig, route an
 * ActionBean's uri and load images through PicassoCompat, one of them as a data-binding adapter.
 * Top-level extensions wrap each helper so callers can write e.showError() or
 * imageView.loadImage(url).
 */
package com.ralreza.adv.hhz.ad

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.ui.widget.HImageView
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Contract for a flow ad loader. The companion also holds shared helpers; the extensions below
 * call them.
 */
interface IAdLoader {
    fun load(activity: AppCompatActivity, container: ViewGroup, callback: OnFlowAdCallback)
    fun show(slot: String? = null)
    fun destroy()


    companion object {

        // Picks the toast text by exception type, checked top to bottom, and cancellations show
        // nothing. UnknownHostException is an IOException, so its branch must stay above the
        // IOException one or it would get the generic message.
        @JvmStatic
        fun showError(it: Exception) {
            when {
                it is CancellationException -> return
                // The server's msg wins; otherwise the code maps to fixed text, e.g. code 7 with
                // no msg shows "code 7".
                it is RespFailure -> ToastCompat.show(it.msg ?: when (it.code) {
                    BaseResp.TIMEOUT -> "未登录"
                    -4002 -> "登录过期"
                    else -> "code ${it.code}"
                })
                it is UnknownHostException -> ToastCompat.showPlain("无法连接到服务器")
                it is IOException -> {
                    // An IOException whose message is exactly "Canceled" is treated like a
                    // cancellation and shows nothing.
                    if (TextUtils.equals("Canceled", it.message)) {
                        return
                    }
                    ToastCompat.showPlain(it.message ?: "请求错误")
                }
                it is TimeoutException -> ToastCompat.showPlain("请求超时")
                else -> {
                    // Only exceptions no earlier branch matched are logged, as class name, " - ",
                    // then message.
                    LogCompat.writeToFile("err", it.javaClass.name + " - " + it.message)
                    ToastCompat.showPlain(it.message ?: "操作异常")
                }
            }
        }


        @JvmStatic
        fun openPage(
            appConfig: AppConfig?,
            pageName: String,
            failCallback: (() -> Unit)? = null,
            callback: (urL: String) -> Unit
        ) {
            if (appConfig != null) {
                val pageURLs = appConfig.pageURLs
                // A present key with a null value still calls back, with an empty string.
                if (pageURLs != null && pageURLs.containsKey(pageName)) {
                    val pageURL = (appConfig.pageURLs as Map<String, String>)[pageName]
                    callback.invoke(pageURL ?: "")
                    return
                }
            }
            // Without failCallback, as in the openPage extension below, a null config or unknown
            // page shows a toast.
            if (failCallback != null) {
                failCallback()
            } else {
                ToastCompat.showPlain("无法打开页面")
            }
        }

        // Navigates only when action.uri is non-null.
        @JvmStatic
        fun routeAction(action: ActionBean, context: Context, args: Bundle? = null) {
            action.uri?.let { RouteCompat.navigateToUriString(context, it, args) }
        }

        @BindingAdapter("tkyImage")
        @JvmStatic
        fun loadTkyImage(target: HImageView, src: String?) {
            // Skips null and empty src, so the !! below cannot throw.
            if (TextUtils.isEmpty(src).not()) PicassoCompat.load(
                target,
                src!!
            )
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // Only null is skipped here, and an empty url still goes to PicassoCompat.
            if (url == null) return
            PicassoCompat.load(imageView, url)
        }
    }
}

fun Exception.showError() = IAdLoader.showError(this)

/** A null context (no activity on top) does nothing. */
fun ActionBean.routeAction(context: Context?, args: Bundle? = null) {
    if (context != null) IAdLoader.routeAction(this, context, args)
}

fun ImageView.loadImage(url: String?) = IAdLoader.loadImage(this, url)

fun AppConfig?.openPage(pageName: String, callback: (urL: String) -> Unit) = IAdLoader.openPage(this, pageName, callback = callback)
