// Stand-in for the Umeng social SDK's exception.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public final int errorCode;

    public SocializeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
