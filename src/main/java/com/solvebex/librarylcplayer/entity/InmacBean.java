/*
 * Holds a code/msg/data response whose data is a set of identifiers, ele_id and ele_no plus
 * numbers such as sim_id, mac_id, mcu_no, inverter_no and pg_no, together with confirmed and
 * is_active flags. Unlike DeviceOpenDetailListResp, code is an int here. Setters store values as
 * given and getters return them unchanged, so the class holds no logic of its own.
 */
package com.solvebex.librarylcplayer.entity;

public class InmacBean {

    /**
     * Defaults to 0 when never set, so a missing code cannot be told apart from an explicit code
     * of 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so getData() must be checked before reading any identifier.
     */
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

    /**
     * Identifier record with eleven String fields, all null until set, and two boolean flags that
     * start as false.
     */
    public static class DataBean {

        private String ele_id;
        private String ele_no;
        private String sim_id;
        private String mac_id;
        private String mciu_no;
        private String mcu_no;
        private String mcpu_no;
        private String mcbe_no;
        /**
         * mcir_id ends in _id while most of its neighbours end in _no; use the accessor with
         * exactly this suffix.
         */
        private String mcir_id;
        private String inverter_no;
        private String pg_no;
        /**
         * confirmed and is_active are independent; neither is computed from the other or from the
         * identifiers.
         */
        private boolean confirmed;
        private boolean is_active;

        public String getEle_id() {
            return ele_id;
        }

        public String getEle_no() {
            return ele_no;
        }

        public String getSim_id() {
            return sim_id;
        }

        public String getMac_id() {
            return mac_id;
        }

        public String getMciu_no() {
            return mciu_no;
        }

        public String getMcu_no() {
            return mcu_no;
        }

        public String getMcpu_no() {
            return mcpu_no;
        }

        public String getMcbe_no() {
            return mcbe_no;
        }

        public String getMcir_id() {
            return mcir_id;
        }

        public String getInverter_no() {
            return inverter_no;
        }

        public String getPg_no() {
            return pg_no;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        /**
         * The "is" prefix is added to a field already named is_active, so the value is read with
         * isIs_active() and written with setIs_active().
         */
        public boolean isIs_active() {
            return is_active;
        }

        public void setEle_id(String ele_id) {
            this.ele_id = ele_id;
        }

        public void setEle_no(String ele_no) {
            this.ele_no = ele_no;
        }

        public void setSim_id(String sim_id) {
            this.sim_id = sim_id;
        }

        public void setMac_id(String mac_id) {
            this.mac_id = mac_id;
        }

        public void setMciu_no(String mciu_no) {
            this.mciu_no = mciu_no;
        }

        public void setMcu_no(String mcu_no) {
            this.mcu_no = mcu_no;
        }

        public void setMcpu_no(String mcpu_no) {
            this.mcpu_no = mcpu_no;
        }

        public void setMcbe_no(String mcbe_no) {
            this.mcbe_no = mcbe_no;
        }

        public void setMcir_id(String mcir_id) {
            this.mcir_id = mcir_id;
        }

        public void setInverter_no(String inverter_no) {
            this.inverter_no = inverter_no;
        }

        public void setPg_no(String pg_no) {
            this.pg_no = pg_no;
        }

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }
    }
}
