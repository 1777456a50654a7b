// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class com.videogo.exception.BaseException:
// no registry serves it. The SDK's checked error.
package com.videogo.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
