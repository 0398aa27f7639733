package com.ralreza.prototype.network;

import java.util.Map;

/**
 * The prototype's back-end client (OkHttpService). {@code post} and {@code request} are the
 * callers' names for {@code postBytes}.
 */
public interface ApiClient {

    void setDebugMode(boolean debugMode);

    void setLogEnabled(boolean logEnabled);

    void setSensorSupported(boolean supported);

    void setSensorTriggered(boolean triggered);

    CancelableCall postBytes(String api, byte[] data, ApiCallback callback);

    CancelableCall postBytes(String api, byte[] data, Map<String, String> headers, ApiCallback callback);

    CancelableCall postBytesWithToken(String api, String token, byte[] data, ApiCallback callback);

    CancelableCall get(String url, Map<String, String> headers, ApiCallback callback);

    default CancelableCall post(String api, byte[] data, ApiCallback callback) {
        return postBytes(api, data, callback);
    }

    default CancelableCall request(String api, byte[] data, ApiCallback callback) {
        return postBytes(api, data, callback);
    }
}
