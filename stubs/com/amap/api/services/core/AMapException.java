// Stand-in for the AMap search SDK (com.amap.api.services.core.AMapException): the result codes of
// a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search service could not be reached. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;
    /** The request lacked what the service needs (e.g. an empty address). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    /** The service answered with something that is not a search result. */
    public static final int CODE_AMAP_CLIENT_ERROR_PROTOCOL = 1902;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
