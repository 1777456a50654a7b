/*
 * Bundles one error's detail record, its ErrorSchemeInfo and a total count into a single object.
 * The chaining setters let it be built in one expression.
 */
package com.solvebex.lcc.bean;

public class FullErrorInfo {
    private ErrorDetailInfo errorDetail;

    private ErrorSchemeInfo scheme;

    private int total;

    public ErrorDetailInfo getErrorDetail() {
        return errorDetail;
    }

    /**
     * The accessors say ErrorScheme while the field is named scheme, and toString prints it under
     * "scheme".
     */
    public ErrorSchemeInfo getErrorScheme() {
        return scheme;
    }

    public int getTotal() {
        return total;
    }

    public FullErrorInfo setErrorDetail(ErrorDetailInfo errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public FullErrorInfo setErrorScheme(ErrorSchemeInfo errorSchemeInfo) {
        this.scheme = errorSchemeInfo;
        return this;
    }

    public FullErrorInfo setTotal(int total) {
        this.total = total;
        return this;
    }

    @Override
    public String toString() {
        return "FullErrorInfo{" +
                "errorDetail=" + errorDetail +
                ", scheme=" + scheme +
                ", total=" + total +
                '}';
    }
}
