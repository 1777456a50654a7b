package com.solvebex.librarylcplayer.entity;

/**
 * Answer of the camera cloud's queryLocalRecordBitmap call: the days of a month that have
 * recordings, as a bitmap string.
 */
public class QueryLocalRecordBitmapResp {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String code;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String bitmap;

            public String getBitmap() {
                return bitmap;
            }
        }
    }
}
