/*
 * Hosts a bridged WebView page inside a fragment. Arguments are read first, then onViewCreated
 * configures the web view, registers the native handlers that page script can call, and loads
 * either an http URL directly or a page resolved by openPage from the app config. Bus events and
 * visibility changes are pushed back to the page through callHandler. A one-second ticker, started
 * by the page's "resize" call, keeps refitting the content height. onDestroyView stops that
 * ticker, unregisters from the bus and releases the web view.
 */
package com.ralreza.adv.hhz.web

import com.ralreza.adv.hhz.ad.IAdLoader.Companion.openPage
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.databinding.FragmentWebBinding
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.RewardEvent
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import com.ralreza.adv.hhz.web.handler.BindWxHandler
import com.ralreza.adv.hhz.web.handler.DownloadHandler
import com.ralreza.adv.hhz.web.handler.FindPakgHandler
import com.ralreza.adv.hhz.web.handler.RefreshUserInfoHandler
import com.ralreza.adv.hhz.web.handler.StartRequestHandler
import com.lambda.library.jsbridgex.bridge.BridgeHandler
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import org.koin.android.ext.android.inject

@RouterRule("route://normal/fragment/web")
class FragmentWeb : BaseFragment<FragmentWebBinding>(), Refreshable {

    // Runs the callback, then schedules itself again one second later
    class TkHandler(val callback: () -> Unit) : Handler() {
        /**
         * Each message reposts itself with what 0, so the loop only ends when onDestroyView
         * removes message 0. The no-arg Handler binds to the looper of the thread that creates it.
         */
        override fun handleMessage(msg: Message) {
            callback.invoke()
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    @Keep
    data class FragmentWebParams(
        val url: String,
        var hideStatusBar: Boolean = true,
        var hideToolbar: Boolean = true
    )

    /**
     * Parceler.toEntity fills params and url from the argument bundle, so either one may be left
     * uninitialized.
     */
    @Arg
    lateinit var params: FragmentWebParams

    @Arg
    lateinit var url: String

    private val appDataMng: AppDataMng by inject()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_web
    }

    /**
     * When a plain url was passed, it replaces params with a new FragmentWebParams that hides both
     * the status bar and the toolbar by default.
     */
    override fun parseArguments(bundle: Bundle) {
        Parceler.toEntity(this, bundle)
        if (this::url.isInitialized) {
            params = FragmentWebParams(url)
        }
    }

    fun notifyVisibleChanged(visibility: Boolean) {
        LogCompat.instance.info(TAG, "on visible changed $visibility")
        val binding = getViewBind()
        val json = JSONObject().put("visible", visibility)
        binding.webView.callHandler("onVisibleChanged", json.toString(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the saved bundle is parsed again, so params come from it as well as from
        // the original arguments.
        savedInstanceState?.let {
            parseArguments(it)
        }
        // With no params the web view is left unconfigured and no bus registration happens, yet
        // onDestroyView still unregisters and releases.
        if (!this::params.isInitialized) return
        val p = params
        val webView = getViewBind().webView
        webView.setStatusBarHidden(p.hideStatusBar)
        webView.setNavBarHidden(p.hideToolbar)
        webView.setHUDView(getViewBind().loadingBar)
        webView.setBridgeClient(HhzBridgeClient(requireActivity()))
        webView.registerHandlers()
        webView.registerHandler("startRequest", StartRequestHandler())
        webView.registerHandler("refreshUser", RefreshUserInfoHandler())
        webView.registerHandler("bindWx", BindWxHandler(requireContext(), requireActivity() as BaseActivity<*>))
        webView.registerHandler("resize", object : BridgeHandler {
            override fun handle(data: String?, function: CallBackFunction) {
                // Only the first resize call starts the ticker. After that the lazy is
                // initialized, so later calls do nothing. The callback function is never invoked.
                if (!tkHandlerLazy.isInitialized()) {
                    tkHandlerLazy.value.sendEmptyMessageDelayed(0, 1000)
                }
            }
        })
        webView.registerHandler("download", DownloadHandler(requireContext(), webView))
        webView.registerHandler("isAppInstalled", FindPakgHandler())
        // This prefix test also matches "https" URLs. Anything else is handed to openPage, and its
        // callback receives the URL to load.
        if (p.url.startsWith("http")) {
            webView.loadUrl(p.url)
        } else {
            openPage(appDataMng.getAppConfig(), p.url) {
                webView.loadUrl(it)
            }
        }
        webView.setOnBackPressedListener {
            requireActivity().finish()
        }
        BusCompat.instance.register(this)
    }

    override fun refresh(callback: RefreshCallback) = getViewBind().webView.run {
        // The listener clears itself, so only the load started by this reload stops the refresh
        // animation.
        onPageFinished = { onPageFinished = null; callback.stopRefreshAnimation() }
        bridgeView.reload()
    }

    /**
     * The lazy delays creating the handler until the first resize call, which is why other code
     * checks isInitialized before touching it.
     */
    private val tkHandlerLazy = lazy {
        TkHandler {
            getViewBind().webView.fitContentHeight()
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment reports nothing here, and onPause applies the same check, so the
        // visible and not-visible reports stay paired.
        if (!isHidden) {
            notifyVisibleChanged(true)
        }
    }

    override fun onPause() {
        if (!isHidden) {
            notifyVisibleChanged(false)
        }
        MobclickAgent.onPageEnd(FragmentWeb::class.java.simpleName)
        super.onPause()
    }

    override fun onDestroyView() {
        // Removing message 0 breaks the self-rescheduling loop. Without it, the callback would
        // keep touching the view binding after the view is gone.
        if (tkHandlerLazy.isInitialized() && tkHandlerLazy.value.hasMessages(0)) {
            tkHandlerLazy.value.removeMessages(0)
        }
        BusCompat.instance.unregister(this)
        getViewBind().webView.release()
        (getViewBind().root as ViewGroup).removeAllViews()
        super.onDestroyView()
    }

    @BusUtils.Bus(tag = "_Hong_Bao_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        // Only code 1 reaches the page. Any other code is ignored.
        when(event.code) {
            1 -> getViewBind().webView.callHandler("onHongBaoEvent", JSONCompat.instance.toJson(event), null)
        }
    }

    @BusUtils.Bus(tag = "_Reward_Event_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: RewardEvent) {
        // event.extra is passed through as-is, unlike the other events, which are serialized to
        // JSON first.
        getViewBind().webView.callHandler("onRewardVideoCompleted", event.extra, null)
    }

    @BusUtils.Bus(tag = "_User_Info_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onUserEvent(userEvent: UserEvent) {
        getViewBind().webView.callHandler("userNotification", JSONCompat.instance.toJson(userEvent), null)
    }

    companion object {
        private const val TAG = "FragmentWeb"
    }
}
