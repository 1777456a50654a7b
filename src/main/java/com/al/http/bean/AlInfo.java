/*
 * Generic response envelope read by Gson: a numeric status code, a message taken from the JSON key
 * "msg", and a typed payload exposed as the result.
 */
package com.al.http.bean;

import com.google.gson.annotations.SerializedName;

public class AlInfo<T> {

    private int code;
    @SerializedName("msg")
    private String reason;
    private T data;

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return data;
    }

    public boolean success() {
        //code =100 返回成功
        return code == 100;
    }

    /**
     * Code 1004 marks an empty result and is separate from the success code 100, so any other code
     * fails both checks.
     */
    public boolean noData() {
        return code == 1004;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(T data) {
        this.data = data;
    }



}
