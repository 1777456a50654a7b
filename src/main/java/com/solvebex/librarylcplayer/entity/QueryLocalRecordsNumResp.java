package com.solvebex.librarylcplayer.entity;

/**
 * Answer of the camera cloud's queryLocalRecordsNum call: how many recordings a time range holds.
 */
public class QueryLocalRecordsNumResp {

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

            private int recordNum;

            public int getRecordNum() {
                return recordNum;
            }
        }
    }
}
