package com.ralreza.prototype.ui.hybrid

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.ralreza.adv.hhz.R
import com.ralreza.jsbridge.HLBridgeWebView
import com.ralreza.prototype.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import org.json.JSONObject

/**
 * A web page in a fragment: loads "arg_basic_url" in its bridge web view under a bar that the
 * page's config ("arg_hybrid_config": backButtonImage, closeButtonImage, title, useWebTitle)
 * draws. Back goes through the page's history first.
 */
abstract class HybridFragmentX : BaseFragment() {

    @BindView(R.id.bridge) lateinit var bridgeWebView: HLBridgeWebView
    @BindView(R.id.title) lateinit var titleView: TextView

    var config = JSONObject()

    open val webViewClient: HybridWebViewClientX
        get() = HybridWebViewClientX(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // a hybrid page's fragment is injected from the graph before it is created
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        config = JSONObject(args.getString("arg_hybrid_config") ?: "{}")
        titleView.text = config.optString("title")
        image(view, R.id.back, "backButtonImage").setOnClickListener { activity?.onBackPressed() }
        image(view, R.id.close, "closeButtonImage").setOnClickListener { activity?.finish() }
        bridgeWebView.bridgeView.webViewClient = webViewClient
        args.getString("arg_basic_url")?.let { bridgeWebView.bridgeView.loadUrl(it) }
    }

    private fun image(view: View, id: Int, key: String) = view.findViewById<ImageView>(id).apply {
        setImageResource(resources.getIdentifier(config.optString(key), "drawable", requireContext().packageName))
    }

    override fun onBackPressed(): Boolean {
        val page = bridgeWebView.bridgeView
        if (page.canGoBack()) {
            page.goBack()
            return true
        }
        return false
    }

    companion object {
        /**
         * A page's config as its URL carries it: JSON in URL-safe Base64.
         */
        @JvmStatic
        fun decodeParams(params: String?): String = String(Base64.decode(params, Base64.URL_SAFE), Charsets.UTF_8)
    }
}
