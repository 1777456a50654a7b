// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class com.videogo.errorlayer.ErrorInfo:
// no registry serves it. Only the members the app uses: the error a player reports.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;

    @Override
    public String toString() {
        return "ErrorInfo{" + errorCode + ", " + description + "}";
    }
}
