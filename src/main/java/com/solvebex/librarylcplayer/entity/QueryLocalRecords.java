/*
 * Holds a params block and a system block, with no id field unlike QueryLocalRecordBitmap. Params
 * carry deviceId, channelId, queryRange, beginTime, endTime, type and token, all as Strings.
 * Setters store values as given, so every field is null until set.
 */
package com.solvebex.librarylcplayer.entity;

public class QueryLocalRecords {

    private ParamsBean params;
    /**
     * Same SystemBean type as QueryLocalRecordBitmap uses.
     */
    private SystemBean system;

    public ParamsBean getParams() {
        return params;
    }

    public SystemBean getSystem() {
        return system;
    }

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
         * Kept as a String; no parsing happens here.
         */
        private String queryRange;
        /**
         * beginTime and endTime are Strings here, while LcHistoryBean keeps its times as longs;
         * these classes do no conversion between the two and do not check format or order.
         */
        private String beginTime;
        private String endTime;
        /**
         * type is a String, unlike the int type codes in QrCodeBean.
         */
        private String type;
        /**
         * As in QueryLocalRecordBitmap, the token travels inside params.
         */
        private String token;

        public String getBeginTime() {
            return beginTime;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getQueryRange() {
            return queryRange;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setQueryRange(String queryRange) {
            this.queryRange = queryRange;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
