package com.lambda.library.jsbridgex.bridge;

/**
 * Declares an empty interface, which BridgeWebViewX5 implements.
 */
public interface WebViewBridge {
}
