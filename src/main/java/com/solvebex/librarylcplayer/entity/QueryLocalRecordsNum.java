/*
 * Filled through setters only: a caller sets a ParamsBean and a SystemBean. No getters exist, so
 * the fields are read only through reflection, as a JSON serializer does.
 */
package com.solvebex.librarylcplayer.entity;

/**
 * Request of the camera cloud's queryLocalRecordsNum call: how many recordings a device channel
 * holds in a time range.
 */
public class QueryLocalRecordsNum {

    private ParamsBean params;
    /**
     * The time and nonce inside were fixed when that SystemBean was constructed, not when this
     * request is sent.
     */
    private SystemBean system;

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setSystem(SystemBean system) {
        this.system = system;
    }

    public static class ParamsBean {
        private String deviceId;
        private String channelId;
        /**
         * Begin and end times are plain strings, and nothing here checks their format or that
         * begin comes before end.
         */
        private String beginTime;
        private String endTime;
        private String type;
        private String token;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
