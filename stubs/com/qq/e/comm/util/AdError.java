// Stand-in for GDT's AdError: the code and message of a failed load.
package com.qq.e.comm.util;

public class AdError {
    /** What the stand-in reports for a load without a placement id. */
    public static final AdError NO_POS_ID = new AdError(-1, "no placement id");

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
