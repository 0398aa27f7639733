/*
 * A server-reported error that keeps a numeric code and a detail text.
 */
package com.ralreza.prototype.exception;

import java.util.Locale;

/**
 * 服务器信息返回异常
 */
public class ServerException extends Exception {

    private int code;
    private String detail;

    public ServerException(int code, String detail) {
        super(String.format(Locale.CHINA, "%s", detail, code));
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }

    @Override
    public String getMessage() {
        return toString();
    }

    @Override
    public String toString() {
        // Only the first argument fills "%s", so the text is the detail alone, or the cause when
        // detail is null. The code is not part of the text.
        return String.format(Locale.CHINA, "%s", detail != null ? detail : getCause(), code);
    }

    public ServerException(Throwable throwable) {
        // Here detail stays null and code stays 0, so getMessage returns the cause's toString(),
        // or "null" if the cause is null.
        super(null, throwable);
    }
}
