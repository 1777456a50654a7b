/*
 * Holds a total count and a list of ListBean entries. Each entry has ele_no, ele_id, an I18nString
 * eleName, a Location and a list of floor-name strings. total is kept apart from the list, and
 * nothing here checks that it equals the list size, so the two can differ.
 */
package com.solvebex.lcc.bean;

import com.solvebex.common.bean.I18nString;

import java.util.List;

public class EleListBean {


    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String ele_no;
        private I18nString eleName;
        private String ele_id;
        private Location location;
        /**
         * Stored by reference, and the getter returns that same list. A caller that edits it
         * changes this entry.
         */
        private List<String> floor_names;

        public String getEle_no() {
            return ele_no;
        }

        public void setEle_no(String ele_no) {
            this.ele_no = ele_no;
        }

        public I18nString getEleName() {
            return eleName;
        }

        public void setEleName(I18nString eleName) {
            this.eleName = eleName;
        }

        public String getEle_id() {
            return ele_id;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public List<String> getFloor_names() {
            return floor_names;
        }

        public void setFloor_names(List<String> floor_names) {
            this.floor_names = floor_names;
        }

    }
}
