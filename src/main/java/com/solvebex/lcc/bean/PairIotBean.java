/*
 * Holds the results of looking up elevators by number. The list holds one ListBean per elevator,
 * with its id, number, paired box MAC, a name wrapper and its LocationBean.
 */
package com.solvebex.lcc.bean;

import java.util.List;

/**
 * Elevators found by number for IoT box pairing, each with the MAC of the box paired with it.
 */
public class PairIotBean {

    /**
     * Nothing in the class assigns it, so it stays null unless the payload fills it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String ele_id;
        private String ele_no;
        private String mac_id;
        /**
         * This is a nested object rather than a string, and getZh_cn gives the zh_cn text.
         */
        private EleNameBean ele_name;
        private LocationBean location;

        public String getEle_id() {
            return ele_id;
        }

        public String getEle_no() {
            return ele_no;
        }

        public String getMac_id() {
            return mac_id;
        }

        public EleNameBean getEle_name() {
            return ele_name;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class EleNameBean {

        private String zh_cn;

        public String getZh_cn() {
            return zh_cn;
        }
    }
}
