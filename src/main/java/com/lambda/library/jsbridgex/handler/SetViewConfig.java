/*
 * Hands the raw request text, unparsed, to HybridConfig.applyJson; the callback is never used.
 */
package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.HybridConfig;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

public class SetViewConfig extends BaseBridgeHandler {

    public final HybridConfig config;

    public SetViewConfig(HybridConfig config) {
        this.config = config;
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) {
        config.applyJson(data);
    }
}
