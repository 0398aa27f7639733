/*
 * Contract for native code that answers one JavaScript bridge request: it receives the request
 * data and a function for sending the reply.
 */
package com.lambda.library.jsbridgex.bridge;

public interface BridgeHandler {
    void handle(String data, CallBackFunction callBackFunction);
}
