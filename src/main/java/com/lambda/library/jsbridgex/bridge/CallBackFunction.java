package com.lambda.library.jsbridgex.bridge;

/**
 * Receives one string result. It serves as the reply channel in both directions of the bridge.
 */
public interface CallBackFunction {
    void onResult(String data);
}
