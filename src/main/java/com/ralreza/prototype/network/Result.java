/*
 * Immutable pair of a result code and an untyped payload; because the constructor is private, it
 * can only be created through of.
 */
package com.ralreza.prototype.network;

public class Result {

    /**
     * 请求执行的结果（正确结果？错误？）
     */
    private final int code;

    /**
     * Data.
     */
    private final Object data;

    private Result(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Performs no checks: any code, and a null data, are stored as given.
     */
    public static Result of(int code, Object data) {
        return new Result(code, data);
    }

}
