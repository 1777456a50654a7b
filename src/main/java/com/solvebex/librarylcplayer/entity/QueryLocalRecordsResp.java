/*
 * Mirrors the nested answer result, then data, then records, as static nested classes that have
 * getters and no setters, so only a reflective deserializer fills them. A level missing from the
 * answer stays null, so callers must check getResult, getData and getRecords before going deeper.
 */
package com.solvebex.librarylcplayer.entity;

import java.util.List;

/**
 * Answer of the camera cloud's queryLocalRecords call: the recordings of a time range.
 */
public class QueryLocalRecordsResp {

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

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public static class RecordsBean {

                private String recordId;
                private String channelID;
                private String beginTime;
                private String endTime;
                /**
                 * This is an int, so it reads 0 when the answer omits it, while the String fields
                 * stay null.
                 */
                private int fileLength;
                private String type;

                public String getRecordId() {
                    return recordId;
                }

                public String getChannelID() {
                    return channelID;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getFileLength() {
                    return fileLength;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
