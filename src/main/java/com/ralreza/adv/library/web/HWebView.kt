/*
 * Sets up the WebView, enabling remote debugging and debug mode only in debuggable builds and
 * registering the base bridge handlers at construction. It supplies HWebClient as its client and
 * forwards back presses and page titles.
 */
package com.ralreza.adv.library.web

import android.content.Context
import android.util.AttributeSet

import com.blankj.utilcode.util.AppUtils
import com.ralreza.adv.library.R
import com.lambda.library.jsbridgex.LWebView
import com.tencent.smtt.sdk.WebView

class HWebView(
    context: Context, attrs: AttributeSet?
) : LWebView(
    context, attrs
) {
    private var mOnBackPressedListener: (() -> Unit)? = null

    init {
        if (AppUtils.isAppDebug()) {
            WebView.setWebContentsDebuggingEnabled(true)
            setDebugMode(true)
        }
        registerBaseHandler()
    }

    override fun getNavLeftRes() = R.drawable.ic_back

    /**
     * With no listener set, back presses do nothing.
     */
    override fun onBackPressed() = mOnBackPressedListener?.invoke() ?: Unit

    override fun getWebViewClient() = HWebClient(this)


    fun setOnBackPressedListener(listener: () -> Unit) {
        mOnBackPressedListener = listener
    }

    fun setTitle(title: String?) {
        navBar.setTitle(title)
    }
}
