package com.solvebex.librarylcplayer.entity;

/**
 * Answer of the camera lookup by serial number: the camera and the elevator it is bound to.
 */
public class CameraBean {

    private int code;
    private String msg;
    private CameraDetailBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CameraDetailBean getData() {
        return data;
    }
}
