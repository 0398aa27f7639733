package com.ralreza.prototype.network.okhttp;

import com.ralreza.prototype.network.CancelableCall;

import h.j_2;

public class OkHttpCall implements CancelableCall {

    private final j_2 call;

    public OkHttpCall(j_2 call) {
        this.call = call;
    }

    @Override
    public boolean isExecuted() {
        return call.U();
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
