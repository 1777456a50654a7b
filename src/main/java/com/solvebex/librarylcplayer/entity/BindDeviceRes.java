package com.solvebex.librarylcplayer.entity;

/**
 * Answer of the camera cloud's bindDevice call: result.code is "0" on success, else an error code
 * such as "SN1002".
 */
public class BindDeviceRes {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
