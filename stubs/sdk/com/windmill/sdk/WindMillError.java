// Stand-in for the WindMill ad SDK, which no registry serves: an error with a code and a message (the stand-in's ads never fail).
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
