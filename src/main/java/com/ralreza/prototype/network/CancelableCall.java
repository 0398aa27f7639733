/*
 * Lets a caller ask whether a request has run and cancel it.
 */
package com.ralreza.prototype.network;

/**
 * 可以取消的请求
 */
public interface CancelableCall {

    boolean isExecuted();

    void cancel();
}
