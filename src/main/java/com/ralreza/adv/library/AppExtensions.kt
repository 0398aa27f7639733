/*
 * Small extension helpers for UI code. They turn exceptions into toasts, show strings as toasts,
 * load image URLs, resolve or route an ActionBean's uri, and look up page URLs in the app config.
 */
package com.ralreza.adv.library

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.ralreza.adv.library.compat.PicassoCompat
import com.ralreza.adv.library.compat.RouteCompat
import com.ralreza.adv.library.compat.ToastCompat
import com.ralreza.adv.pojo.ActionBean
import com.ralreza.adv.pojo.AppConfig
import com.ralreza.adv.pojo.RespFailure
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

fun Exception.toast() {
    when (this) {
        is CancellationException -> {
            //do nothing
        }
        is RespFailure -> {
            // A server message takes priority. Without one, -4001 and -4002 get fixed login
            // messages, and any other code is shown as "code N", for example "code 500".
            val msg = this.msg ?: when (code) {
                -4001 -> {
                    "未登录"
                }
                -4002 -> {
                    "登录过期"
                }
                else -> {
                    "code ${this.code}"
                }
            }
            ToastCompat.showCustomShort(msg)
        }
        is IOException -> {
            // An IOException whose message is exactly "Canceled" is treated like a cancellation
            // and shows nothing; any other one toasts its message, or a fallback when the message
            // is null.
            if (!TextUtils.equals("Canceled", message)) {
                ToastCompat.showShort(message ?: "请求错误")
            }
        }
        is TimeoutException -> {
            ToastCompat.showShort("请求超时")
        }
        else -> {
            ToastCompat.showShort(message ?: "操作异常")
        }
    }
}

fun String.hud() {
    ToastCompat.showShort(this)
}

fun ImageView.load(url: String?) {
    if (url == null) {
        return
    }
    PicassoCompat.load(this, url)
}

fun <T> ActionBean.create(bundle: Bundle? = null): T? {
    // Returns null when uri is null; otherwise it returns RouteCompat.create's result for that uri
    // and bundle.
    return if (uri != null) {
        RouteCompat.create(uri!!, bundle)
    } else {
        null
    }
}


fun ActionBean.route(context: Context, bundle: Bundle? = null) {
    // A null uri makes this a silent no-op.
    if (uri != null) {
        RouteCompat.routeTo(context, uri!!, bundle)
    }
}

/**
 * Calls success with the URL stored under key when config has it. If config, its pageURLs map or
 * the key is missing, it calls failed, or shows a fixed toast when no failed callback was given. A
 * key that maps to null passes an empty string to success.
 */
fun getPageUrl(config: AppConfig?, key: String, success: (String) -> Unit, failed: (() -> Unit)? = null) {
    if (config != null && config.pageURLs?.containsKey(key) == true) {
        success((config.pageURLs as Map<String, String>)[key] ?: "")
    } else {
        if (failed != null) {
            failed()
        } else {
            ToastCompat.showShort("无法打开页面")
        }
    }
}

fun <T : ViewDataBinding> setView(view: T, bind: (T) -> Unit) {
    // Only runs bind on the binding it is given, scoping the setup code to that view.
    bind(view)
}
