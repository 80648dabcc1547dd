package com.qq.e.comm.util;

/**
 * Stand-in for the ad SDK's error, which can't be had here: a code and a message.
 */
public class AdError {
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

    /** The answer of every request here, since there is no ad network to ask. */
    public static AdError noNetwork() {
        return new AdError(1, "no ad network here");
    }
}
