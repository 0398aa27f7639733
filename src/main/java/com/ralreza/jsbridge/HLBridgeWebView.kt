package com.ralreza.jsbridge

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lambda.library.jsbridgex.bridge.BridgeWebViewX5

/**
 * The page of a hybrid screen in a layout: it holds the app's bridge web view (which has no
 * layout constructor) as [bridgeView].
 */
class HLBridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val bridgeView = BridgeWebViewX5(context)

    init {
        addView(bridgeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
