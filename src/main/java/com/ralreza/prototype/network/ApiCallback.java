package com.ralreza.prototype.network;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The reply of an {@link ApiClient} call: code, message, data and extra of the response, or the
 * failure. Callers implement it under three pairs of names (onSuccess/onFailure,
 * onResponse/onFailure, onResult/onError); each name passes on to the next, so any pair works.
 */
public interface ApiCallback {

    default void onSuccess(int code, String message, byte[] data, String extra) throws InvalidProtocolBufferException {
        onResponse(code, message, data, extra);
    }

    default void onResponse(int code, String message, byte[] data, String extra) throws InvalidProtocolBufferException {
        onResult(code, message, data, extra);
    }

    default void onResult(int code, String message, byte[] data, String extra) throws InvalidProtocolBufferException {
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onError(Exception e) {
    }
}
