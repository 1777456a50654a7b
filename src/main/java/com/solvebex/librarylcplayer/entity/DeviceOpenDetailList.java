/*
 * Holds a request body of an id, a params part and a SystemBean. Params carries a token and a list
 * of device entries, each naming a device id plus apList and channelList strings.
 */
package com.solvebex.librarylcplayer.entity;

import java.util.List;

public class DeviceOpenDetailList {

    private String id;
    private ParamsBean params;
    private SystemBean system;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public SystemBean getSystem() {
        return system;
    }

    public void setSystem(SystemBean system) {
        this.system = system;
    }

    /**
     * Static nested: build it, fill token and deviceList, then attach it with setParams, since
     * nothing links it to an outer instance automatically.
     */
    public static class ParamsBean {

        private String token;
        /**
         * Null until setDeviceList runs; the getter returns this same list, so changes made
         * through it show up here.
         */
        private List<DeviceListBean> deviceList;

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class DeviceListBean {

            private String deviceId;
            private List<String> channelId;
            /**
             * A single String here, unlike the list-typed aplist in DeviceBean.
             */
            private String apList;
            /**
             * Starts as the string "0" rather than null, so an entry built without setChannelList
             * still carries a channel value; setChannelList(null) replaces it with null.
             */
            private String channelList = "0";

            public String getApList() {
                return apList;
            }

            public void setApList(String apList) {
                this.apList = apList;
            }

            public String getChannelList() {
                return channelList;
            }

            public void setChannelList(String channelList) {
                this.channelList = channelList;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }
        }
    }
}
