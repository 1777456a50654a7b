package com.solvebex.librarylcplayer.entity;

import com.solvebex.lcc.bean.EleCameraListBean;

/**
 * Answer of the camera list lookups (by CCI or by COP code): an elevator and its cameras.
 */
public class CameraListBean {

    private int code;
    private String msg;
    private EleCameraListBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public EleCameraListBean getData() {
        return data;
    }
}
