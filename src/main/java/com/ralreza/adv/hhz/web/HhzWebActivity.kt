package com.ralreza.adv.hhz.web

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.base.BaseActivity
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.pojo.WebParams
import com.ralreza.adv.hhz.pojo.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.event.RewardEvent
import com.ralreza.adv.hhz.pojo.event.UserEvent
import com.ralreza.prototype.binding.HybridFragmentBinding
import com.garrotra.nonview.router.anno.RouterRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouterRule("route://normal/fragment/web")
class HhzWebActivity : BaseActivity<HybridFragmentBinding>() {

    private val bridgeCallback = HhzBridgeClient(this)
    private var webParams: WebParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result here means the layout, binding and EventBus registration are never set up
        // for this instance.
        webParams = Router.parseIntentParams<WebParams>(intent, WebParams::class.java)
        val pageParams = webParams
        if (pageParams != null) {
            setContentLayout(R.layout.fragment_hybrid_x)
            // Registration happens only in this branch, so onDestroy unregisters only under the
            // same webParams check.
            EventBus.getDefault().register(this)
            binding.run {
                // The bridge is initialised and every handler and client is attached before
                // loadUrl, so the first page load can already use them.
                webView.initBridge()
                webView.registerHandler("startRequest", StartRequestHandler())
                webView.registerHandler("refreshUser", RefreshUserHandler())
                webView.setWebViewClient(HhzWebViewClient(webView))
                webView.setChromeClient(HhzChromeClient(webView))
                webView.setBridgeClient(bridgeCallback)
                webView.loadUrl(pageParams.url)
            }
        }
    }

    override fun onDestroy() {
        // Guards binding and unregister, because both exist only when onCreate found params.
        if (webParams != null) {
            EventBus.getDefault().unregister(this)
            binding.webView.destroy()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        // Only code 1 reaches the page as "onHongBaoEvent" with the whole event as JSON; any other
        // code is ignored.
        when (event.code) {
            1 -> {
                binding.webView.callHandler("onHongBaoEvent", JSON.toJSONString(event), null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes the screen that onCreate left empty because the intent had no usable params.
        if (webParams == null) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        binding.webView.callHandler("userNotification", JSON.toJSONString(event), null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RewardEvent) {
        // Passes event.extra as it stands, not serialised to JSON like the other events.
        binding.webView.callHandler("onRewardVideoCompleted", event.extra, null)
    }
}
