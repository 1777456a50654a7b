/*
 * Holds a code/msg/data response whose data describes one entry: its id and _id, an elevator_id
 * and ele_no, a floor index and a list of floor names, int type codes, a bound flag with a
 * bound_on long, and an int __v. code is an int here, as in InmacBean and PairBean. Getters return
 * stored values and setters overwrite them, with no checks and no copying of the list.
 */
package com.solvebex.librarylcplayer.entity;

import java.util.List;

public class QrCodeBean {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and _id are two separate Strings with their own accessors; neither is derived from
         * the other.
         */
        private String id;
        private String elevator_id;
        private int floor_index;
        private int type;
        /**
         * Stored as an int despite its name, so it reads 0 when unset.
         */
        private int button_str;
        private int button_type;
        /**
         * A long kept apart from the bound flag; nothing here keeps the two consistent, so bound
         * can be true while bound_on is 0.
         */
        private long bound_on;
        private boolean bound;
        private String ele_no;
        private String _id;
        /**
         * Read with get__v() and written with set__v(); defaults to 0.
         */
        private int __v;
        /**
         * A list of names, unlike the single floor_name String in FloorQrCodeDetailBean; null
         * until set.
         */
        private List<String> floor_names;

        public long getBound_on() {
            return bound_on;
        }

        public int getButton_str() {
            return button_str;
        }

        public int getButton_type() {
            return button_type;
        }

        public String getEle_no() {
            return ele_no;
        }

        public String getElevator_id() {
            return elevator_id;
        }

        public int getFloor_index() {
            return floor_index;
        }

        public List<String> getFloor_names() {
            return floor_names;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int get__v() {
            return __v;
        }

        public String get_id() {
            return _id;
        }

        public boolean isBound() {
            return bound;
        }

        public void setBound(boolean bound) {
            this.bound = bound;
        }

        public void setBound_on(long bound_on) {
            this.bound_on = bound_on;
        }

        public void setButton_str(int button_str) {
            this.button_str = button_str;
        }

        public void setButton_type(int button_type) {
            this.button_type = button_type;
        }

        public void setEle_no(String ele_no) {
            this.ele_no = ele_no;
        }

        public void setElevator_id(String elevator_id) {
            this.elevator_id = elevator_id;
        }

        public void setFloor_index(int floor_index) {
            this.floor_index = floor_index;
        }

        public void setFloor_names(List<String> floor_names) {
            this.floor_names = floor_names;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
