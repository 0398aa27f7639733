/*
 * An exception that carries an integer result code, which callers compare with CODE_AUTH_FAILED or
 * CODE_OTHER.
 */
package com.ralreza.prototype.exception;

public class ResultException extends Exception {

    public static final int CODE_AUTH_FAILED = 1;
    public static final int CODE_OTHER = 2;
    private final int code;

    public ResultException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Both the cause and the message constructors set code to 0, which matches neither named
     * constant.
     */
    public ResultException(Throwable throwable) {
        super(throwable);
        code = 0;
    }

    public ResultException(String detailMessage) {
        super(detailMessage);
        code = 0;
    }
}
