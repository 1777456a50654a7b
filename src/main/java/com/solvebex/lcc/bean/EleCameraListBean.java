/*
 * Groups the cameras of one elevator under its ele_no and ele_id strings. The CameraDetailBean
 * list is stored and returned as the same reference that was passed in.
 */
package com.solvebex.lcc.bean;

import com.solvebex.librarylcplayer.entity.CameraDetailBean;

import java.util.List;

public class EleCameraListBean {


    private String ele_no;
    private String ele_id;
    private List<CameraDetailBean> cameras;

    public String getEle_no() {
        return ele_no;
    }

    public void setEle_no(String ele_no) {
        this.ele_no = ele_no;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public List<CameraDetailBean> getCameras() {
        return cameras;
    }

    public void setCameras(List<CameraDetailBean> cameras) {
        this.cameras = cameras;
    }

}
