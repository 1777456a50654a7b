/*
 * Holds a request body made of an id, a params part carrying a phone number, and a SystemBean,
 * each exposed through a plain getter and setter.
 */
package com.solvebex.librarylcplayer.entity;

public class AccessToken {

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
     * Static nested, so it can be created without an outer AccessToken and must be attached with
     * setParams.
     */
    public static class ParamsBean {

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
