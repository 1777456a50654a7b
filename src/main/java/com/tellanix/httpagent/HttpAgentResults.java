/*
 * Base class for receiving HttpAgent results: the caller stores a response code, a result string
 * and an error message through the public setters, and the subclass reads them through the
 * protected getters and its own notify implementation.
 */
package com.tellanix.httpagent;

/**
 * Should be overridden to handle results from {@link HttpAgent}
 */
public abstract class HttpAgentResults {


    /**
     * getClass() is resolved at run time, so the tag holds the concrete subclass's name rather
     * than this base class.
     */
    final protected String TAG = getClass().getName();
    private int responseCode;
    private String stringResults;
    /**
     * Starts as an empty string rather than null, so an error is only reported once
     * setErrorMessage has been called.
     */
    private String errorMessage="";

    protected String getErrorMessage() {
        return errorMessage;
    }

    protected int getResponseCode() {
        return responseCode;
    }

    protected String getStringResults() {
        return stringResults;
    }

    protected boolean hasError() {
        // The error state depends only on the message; the response code plays no part.
        return !U.isEmpty(getErrorMessage());
    }

    abstract protected void notify(String results);

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setStringResults(String stringResults) {
        this.stringResults = stringResults;
    }
}
