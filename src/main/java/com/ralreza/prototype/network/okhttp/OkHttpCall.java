/*
 * Adapts an OkHttp Call to CancelableCall by forwarding isExecuted and cancel to it, so callers
 * can stop a request without depending on OkHttp.
 */
package com.ralreza.prototype.network.okhttp;

import com.ralreza.prototype.network.CancelableCall;

import okhttp3.Call;

public class OkHttpCall implements CancelableCall {

    private final Call call;

    public OkHttpCall(Call call) {
        this.call = call;
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
