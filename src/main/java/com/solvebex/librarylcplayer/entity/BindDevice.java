/*
 * Holds a request body of params plus a SystemBean; params bundles a code, a device id and a
 * token, each a String left null until its setter runs.
 */
package com.solvebex.librarylcplayer.entity;

public class BindDevice {

    private ParamsBean params;
    private SystemBean system;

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
     * Static nested class, so instances exist independently of a BindDevice and must be attached
     * with setParams.
     */
    public static class ParamsBean {

        private String code;
        private String deviceId;
        private String token;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
