/*
 * Holds an id, a params block and a system block; params carry deviceId, channelId, a year, a
 * month and a token. Setters store each value as given, with no range or null checks.
 */
package com.solvebex.librarylcplayer.entity;

public class QueryLocalRecordBitmap {

    private String id;
    private ParamsBean params;
    /**
     * Uses the same SystemBean type as QueryLocalRecords.
     */
    private SystemBean system;

    public String getId() {
        return id;
    }

    public ParamsBean getParams() {
        return params;
    }

    public SystemBean getSystem() {
        return system;
    }

    public void setId(String id) {
        this.id = id;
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
         * year and month are plain ints with no range check, and both read as 0 when never set.
         */
        private int year;
        private int month;
        /**
         * The token sits inside params, not at the top level next to id.
         */
        private String token;

        public String getChannelId() {
            return channelId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getMonth() {
            return month;
        }

        public String getToken() {
            return token;
        }

        public int getYear() {
            return year;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
