/*
 * Routed fragment that hosts a bridged WebView. Route arguments are injected into params, then the
 * page is loaded and JS handlers for requests, user refresh and resizing are registered.
 * Visibility changes and bus events are pushed back to the page through callHandler. onDestroyView
 * stops the resize loop, unregisters from the bus and destroys the WebView.
 */
package com.ralreza.adv.library.web

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.library.AppDataMng
import com.ralreza.adv.library.R
import com.ralreza.adv.library.base.BaseFragment
import com.ralreza.adv.library.compat.BusCompat
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.library.databinding.FragmentWebBinding
import com.ralreza.adv.library.event.HongBaoEvent
import com.ralreza.adv.library.event.UserEvent
import com.ralreza.adv.library.getPageUrl
import com.ralreza.adv.library.web.handler.RefreshUserInfoHandler
import com.ralreza.adv.library.web.handler.StartRequestHandler
import com.lambda.library.jsbridgex.bridge.BridgeHandler
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * 页面-Web
 */
@RouterRule("route://normal/fragment/web")
class FragmentWeb : BaseFragment<FragmentWebBinding>() {

    companion object {
        private const val RESIZE_PERIOD: Long = 1000
    }

    @Arg
    lateinit var params: FragmentWebParams

    @Arg
    lateinit var url: String

    private val mCache: AppDataMng by inject()
    /**
     * Created only on the first JS "resize" call. From then on it resizes the bridge view every
     * RESIZE_PERIOD ms until onDestroyView removes the pending message.
     */
    private val mHandler = lazy { TkHandler { mViewBind.vBridge.resize() } }

    override fun layoutRes(): Int = R.layout.fragment_web

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (savedInstanceState != null) {
            // After recreation the @Arg fields are re-read from the saved state through inject.
            inject(savedInstanceState)
        }

        if (!::params.isInitialized) {
            // Without params, nothing below runs: no page loads, no handlers are registered and no
            // bus registration happens.
            return
        }

        val web = mViewBind.vBridge

        web.hideStatusBar(params.hideStatusBar)
        web.hideToolbar(params.hideToolbar)
        web.setHUDView(mViewBind.vLoading)
        // 注册基础功能
        web.registerBaseHandler()
        // 发起请求-对应JS注册名称为：startRequest
        web.registerHandler("startRequest", StartRequestHandler())
        // 刷新账号信息-对应JS注册名称为：refreshUser
        web.registerHandler("refreshUser", RefreshUserInfoHandler())
        // 首次调用时开始周期性刷新WebView尺寸
        web.registerHandler("resize", BridgeHandler { _, _ ->
            if (!mHandler.isInitialized()) {
                // Later resize calls find the handler already initialized and do nothing, so only
                // one loop is ever started.
                mHandler.value.sendEmptyMessageDelayed(0, RESIZE_PERIOD)
            }
        })

        // Values starting with "http" (https too) load directly. Any other value is a page key
        // resolved through the app config, and the resolved address loads in the callback.
        if (params.url.startsWith("http")) {
            web.load(params.url)
        } else {
            mCache.appConfig.getPageUrl(params.url, {
                web.load(it)
            })
        }
        web.setOnBackPressedListener {
            requireActivity().finish()
        }
        // 注册事件监听
        BusCompat.register(this)
    }

    override fun onResume() {
        super.onResume()
        onVisibleChanged(true)
    }

    override fun onPause() {
        // The page is told it is hidden before the fragment's own pause work runs.
        onVisibleChanged(false)
        super.onPause()
    }

    private fun onVisibleChanged(visible: Boolean) {
        mViewBind.vBridge.callHandler(
                "onVisibleChanged",
                JSONObject().put("visible", visible).toString(), null
        )
    }

    override fun onDestroyView() {
        // 移除视图检测回调
        if (mHandler.isInitialized() && mHandler.value.hasMessages(0)) {
            mHandler.value.removeMessages(0)
        }
        // 解除注册事件订阅
        BusCompat.unregister(this)
        // 卸载WebView
        mViewBind.vBridge.destroy()
        super.onDestroyView()
    }

    @BusUtils.Bus(tag = "_Hong_Bao_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        // Only code 1 is forwarded to the page as JSON; other codes are ignored.
        when (event.code) {
            1 -> mViewBind.vBridge.callHandler("onHongBaoEvent", JSONCompat.toJson(event), null)

            else -> {}
        }
    }

    @BusUtils.Bus(tag = "_User_Info_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        mViewBind.vBridge.callHandler("userNotification", JSONCompat.toJson(event), null)
    }

    /**
     * Each message runs the callback and then re-posts itself, giving a fixed one-second loop that
     * ends only when message 0 is removed.
     */
    class TkHandler(private val cb: () -> Unit) : Handler() {
        override fun handleMessage(msg: Message) {
            cb()
            sendEmptyMessageDelayed(0, RESIZE_PERIOD)
        }
    }

    data class FragmentWebParams(
            val url: String, var hideStatusBar: Boolean = true, var hideToolbar: Boolean = true
    )

    override fun inject(bundle: Bundle) {
        // 注入自动解析工具
        Parceler.toEntity(this, bundle)
        /**
         * When a url argument was passed, params is rebuilt from it with both hide flags at their
         * default of true, replacing any injected params.
         */
        if (::url.isInitialized) {
            params = FragmentWebParams(url)
        }
    }
}
