// Stand-in for the WindMill ad SDK, which no registry serves: an error with a code and a message (of the stand-in's ads, only a splash load for an empty placement and a reward load for a placement a test lists in WMRewardAd.noFill fail).
package com.windmill.sdk;

public class WindMillError {
    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "WindMillError{" + errorCode + ", " + message + "}"; }
}
