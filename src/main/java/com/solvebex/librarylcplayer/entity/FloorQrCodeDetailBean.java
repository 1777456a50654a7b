/*
 * Holds an ele_no and a list of QrcodesBean entries, where each entry carries an elevator_id, a
 * floor index and name, a pcs count, two int type codes and a bound flag. It is a plain holder:
 * setters store the given value or reference and getters return it, with no checks and no copying
 * of the list.
 */
package com.solvebex.librarylcplayer.entity;

import java.util.List;

public class FloorQrCodeDetailBean {

    private String ele_no;
    /**
     * Null until set; a caller iterating it must check for null as well as for an empty list.
     */
    private List<QrcodesBean> qrcodes;

    public String getEle_no() {
        return ele_no;
    }

    public List<QrcodesBean> getQrcodes() {
        return qrcodes;
    }

    public void setEle_no(String ele_no) {
        this.ele_no = ele_no;
    }

    public void setQrcodes(List<QrcodesBean> qrcodes) {
        this.qrcodes = qrcodes;
    }

    /**
     * One entry. Its ints default to 0 and bound to false, so an entry whose fields were never set
     * reads as unbound with floor_index 0.
     */
    public static class QrcodesBean {

        private String elevator_id;
        /**
         * floor_index and floor_name are separate fields; nothing derives one from the other or
         * keeps them consistent.
         */
        private int floor_index;
        private String floor_name;
        private int pcs;
        /**
         * type and button_type are independent int codes whose meaning is not fixed in this class.
         */
        private int type;
        private int button_type;
        private boolean bound;

        public int getButton_type() {
            return button_type;
        }

        public String getElevator_id() {
            return elevator_id;
        }

        public int getFloor_index() {
            return floor_index;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public int getPcs() {
            return pcs;
        }

        public int getType() {
            return type;
        }

        public boolean isBound() {
            return bound;
        }

        public void setBound(boolean bound) {
            this.bound = bound;
        }

        public void setButton_type(int button_type) {
            this.button_type = button_type;
        }

        public void setElevator_id(String elevator_id) {
            this.elevator_id = elevator_id;
        }

        public void setFloor_index(int floor_index) {
            this.floor_index = floor_index;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public void setPcs(int pcs) {
            this.pcs = pcs;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
