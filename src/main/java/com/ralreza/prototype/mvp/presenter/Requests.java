package com.ralreza.prototype.mvp.presenter;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.network.CancelableCall;

/**
 * Posts a request through the ApiClient and hands the reply's data (or the failure) to the
 * presenter on its BaseContext's thread.
 */
final class Requests {
    interface Reply {
        void on(byte[] data, Exception e) throws InvalidProtocolBufferException;
    }

    private Requests() {
    }

    static CancelableCall post(ApiClient api, BaseContext handler, String path, MessageLite request, Reply reply) {
        return api.postBytes(path, request == null ? null : request.toByteArray(), new ApiCallback() {
            @Override
            public void onSuccess(int code, String message, byte[] data, String extra) {
                handler.post(() -> deliver(reply, data == null ? new byte[0] : data, null));
            }

            @Override
            public void onFailure(Exception e) {
                handler.post(() -> deliver(reply, null, e));
            }
        });
    }

    private static void deliver(Reply reply, byte[] data, Exception e) {
        try {
            reply.on(data, e);
        } catch (InvalidProtocolBufferException ex) {
            deliver(reply, null, ex);
        }
    }
}
