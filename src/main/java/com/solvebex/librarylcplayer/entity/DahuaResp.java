/*
 * Wraps a response: an id and a result with code, message and typed data.
 */
package com.solvebex.librarylcplayer.entity;

// Data response from dahua
public class DahuaResp<T> {

    private String id;
    private ResultBean result;

    public static class ResultBean<T>{

        private String code;
        private String msg;
        private T data;
    }
}
