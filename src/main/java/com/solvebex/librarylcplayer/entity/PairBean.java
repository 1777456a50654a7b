/*
 * Holds a code/msg/data response whose data pairs nine boolean flags (sim, mac, mciu, mcu, mcpu,
 * mcbe, mcir, inverter, pg) with nine matching Strings named by adding the suffix _ele_no. Each
 * flag and its String are separate fields, and no method links them. Setters store the value given
 * and getters return it, with no checks.
 */
package com.solvebex.librarylcplayer.entity;

public class PairBean {

    /**
     * int code defaulting to 0 when unset, so a 0 read here may mean either a real 0 or a missing
     * value.
     */
    private int code;
    private String msg;
    /**
     * Null until set; callers must check it before reading any flag.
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
     * For each of the nine names there is one boolean and one String with the _ele_no suffix; they
     * line up only by name.
     */
    public static class DataBean {

        /**
         * All nine flags default to false, so an unset DataBean reports every flag false.
         */
        private boolean sim;
        private boolean mac;
        private boolean mciu;
        private boolean mcu;
        private boolean mcpu;
        private boolean mcbe;
        private boolean mcir;
        private boolean inverter;
        private boolean pg;
        /**
         * The nine _ele_no Strings default to null, and nothing here makes a true flag imply a
         * non-null string or the reverse.
         */
        private String sim_ele_no;
        private String mac_ele_no;
        private String mciu_ele_no;
        private String mcu_ele_no;
        private String mcpu_ele_no;
        private String mcbe_ele_no;
        private String mcir_ele_no;
        private String inverter_ele_no;
        private String pg_ele_no;

        public boolean isSim() {
            return sim;
        }

        public boolean isMac() {
            return mac;
        }

        public boolean isMciu() {
            return mciu;
        }

        public boolean isMcu() {
            return mcu;
        }

        public boolean isMcpu() {
            return mcpu;
        }

        public boolean isMcbe() {
            return mcbe;
        }

        public boolean isMcir() {
            return mcir;
        }

        public boolean isInverter() {
            return inverter;
        }

        public boolean isPg() {
            return pg;
        }

        public String getSim_ele_no() {
            return sim_ele_no;
        }

        public String getMac_ele_no() {
            return mac_ele_no;
        }

        public String getMciu_ele_no() {
            return mciu_ele_no;
        }

        public String getMcu_ele_no() {
            return mcu_ele_no;
        }

        public String getMcpu_ele_no() {
            return mcpu_ele_no;
        }

        public String getMcbe_ele_no() {
            return mcbe_ele_no;
        }

        public String getMcir_ele_no() {
            return mcir_ele_no;
        }

        public String getInverter_ele_no() {
            return inverter_ele_no;
        }

        public String getPg_ele_no() {
            return pg_ele_no;
        }

        /**
         * Each setter writes only its own field; setSim, for example, leaves sim_ele_no as it was.
         */
        public void setSim(boolean sim) {
            this.sim = sim;
        }

        public void setMac(boolean mac) {
            this.mac = mac;
        }

        public void setMciu(boolean mciu) {
            this.mciu = mciu;
        }

        public void setMcu(boolean mcu) {
            this.mcu = mcu;
        }

        public void setMcpu(boolean mcpu) {
            this.mcpu = mcpu;
        }

        public void setMcbe(boolean mcbe) {
            this.mcbe = mcbe;
        }

        public void setMcir(boolean mcir) {
            this.mcir = mcir;
        }

        public void setInverter(boolean inverter) {
            this.inverter = inverter;
        }

        public void setPg(boolean pg) {
            this.pg = pg;
        }

        public void setSim_ele_no(String sim_ele_no) {
            this.sim_ele_no = sim_ele_no;
        }

        public void setMac_ele_no(String mac_ele_no) {
            this.mac_ele_no = mac_ele_no;
        }

        public void setMciu_ele_no(String mciu_ele_no) {
            this.mciu_ele_no = mciu_ele_no;
        }

        public void setMcu_ele_no(String mcu_ele_no) {
            this.mcu_ele_no = mcu_ele_no;
        }

        public void setMcpu_ele_no(String mcpu_ele_no) {
            this.mcpu_ele_no = mcpu_ele_no;
        }

        public void setMcbe_ele_no(String mcbe_ele_no) {
            this.mcbe_ele_no = mcbe_ele_no;
        }

        public void setMcir_ele_no(String mcir_ele_no) {
            this.mcir_ele_no = mcir_ele_no;
        }

        public void setInverter_ele_no(String inverter_ele_no) {
            this.inverter_ele_no = inverter_ele_no;
        }

        public void setPg_ele_no(String pg_ele_no) {
            this.pg_ele_no = pg_ele_no;
        }
    }
}
