package com.lambda.library.jsbridgex.bridge;

/**
 * Fallback handler: it ignores the request data and, when given a callback, replies with a fixed
 * text.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handle(String data, CallBackFunction function) {
        if (function != null) function.onResult("DefaultHandler response data");
    }
}
