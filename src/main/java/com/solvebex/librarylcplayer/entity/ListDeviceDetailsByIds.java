/*
 * Pairs a token with a list of device entries, where each entry names one deviceId and a list of
 * channelId strings. Lists are stored and returned as the same references, with no copying or
 * checks.
 */
package com.solvebex.librarylcplayer.entity;

import java.util.List;

public class ListDeviceDetailsByIds {

    private String token;
    private List<DeviceListBean> deviceList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class DeviceListBean {

        private String deviceId;
        /**
         * Despite the singular name this is a list, so one device entry can carry several channel
         * ids, or none if the list is empty or null.
         */
        private List<String> channelId;

        public String getDeviceId() {
            return deviceId;
        }

        public List<String> getChannelId() {
            return channelId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setChannelId(List<String> channelId) {
            this.channelId = channelId;
        }
    }
}
