package com.ralreza.library.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-looper Handler that hands its messages to one callback (set by setCallback, attach,
 * register or bind; dropped with pending messages by release, unregister or clear).
 */
public class BaseContext extends Handler {

    public interface Callback {
        void handleMessage(Message msg);
    }

    public interface MessageCallback extends Callback {
    }

    private Callback callback;

    public BaseContext() {
        this(Looper.getMainLooper());
    }

    public BaseContext(Looper looper) {
        super(looper);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void attach(Callback callback) {
        setCallback(callback);
    }

    public void register(Callback callback) {
        setCallback(callback);
    }

    public void bind(Callback callback) {
        setCallback(callback);
    }

    public void release() {
        removeCallbacksAndMessages(null);
        callback = null;
    }

    public void unregister() {
        release();
    }

    public void clear() {
        release();
    }

    public void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    public void send(int what, Object obj) {
        sendMessage(what, obj);
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        sendMessage(obtainMessage(what, arg1, arg2, obj));
    }

    public void sendMessageDelayed(int what, int arg1, int arg2, Object obj, long delayMillis) {
        sendMessageDelayed(obtainMessage(what, arg1, arg2, obj), delayMillis);
    }

    public void sendEmpty(int what) {
        sendEmptyMessage(what);
    }

    public void sendEmptyDelayed(int what, long delayMillis) {
        sendEmptyMessageDelayed(what, delayMillis);
    }

    public void cancelMessage(int what) {
        removeMessages(what);
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
