/*
 * Plain holder with get and set pairs for int, double, string, integer-list and nested-bean
 * fields, plus two small nested beans. It has no parsing, serialization or validation of its own,
 * so each field keeps whatever was last set. Object and list fields stay null and numeric fields
 * stay 0 until they are set.
 */
package com.solvebex.common.bean;

import java.util.List;

public class Test {
    private BtnStatBean btn_stat;
    private int cc_idx;
    private String cc_stat;
    private String dir;
    private String dr_stat;
    private String flr_n;
    private double ht;
    private int idx;
    private int lc_idx;
    private int lc_stat;
    private int mode;
    private PoStatBean po_stat;
    /**
     * The three list fields keep whatever list reference the setter was given. No copy is made.
     */
    private List<Integer> sc;
    private int spd;
    private int state;
    private List<Integer> sw1;
    private List<Integer> sw2;

    public BtnStatBean getBtn_stat() {
        return btn_stat;
    }

    public int getCc_idx() {
        return cc_idx;
    }

    public String getCc_stat() {
        return cc_stat;
    }

    public String getDir() {
        return dir;
    }

    public String getDr_stat() {
        return dr_stat;
    }

    public String getFlr_n() {
        return flr_n;
    }

    public double getHt() {
        return ht;
    }

    public int getIdx() {
        return idx;
    }

    public int getLc_idx() {
        return lc_idx;
    }

    public int getLc_stat() {
        return lc_stat;
    }

    public int getMode() {
        return mode;
    }

    public PoStatBean getPo_stat() {
        return po_stat;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object's contents too.
     */
    public List<Integer> getSc() {
        return sc;
    }

    public int getSpd() {
        return spd;
    }

    public int getState() {
        return state;
    }

    public List<Integer> getSw1() {
        return sw1;
    }

    public List<Integer> getSw2() {
        return sw2;
    }

    /**
     * Stores the passed bean by reference, so later changes to that bean show through getBtn_stat.
     */
    public void setBtn_stat(BtnStatBean btn_stat) {
        this.btn_stat = btn_stat;
    }

    public void setCc_idx(int cc_idx) {
        this.cc_idx = cc_idx;
    }

    public void setCc_stat(String cc_stat) {
        this.cc_stat = cc_stat;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDr_stat(String dr_stat) {
        this.dr_stat = dr_stat;
    }

    public void setFlr_n(String flr_n) {
        this.flr_n = flr_n;
    }

    public void setHt(double ht) {
        this.ht = ht;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setLc_idx(int lc_idx) {
        this.lc_idx = lc_idx;
    }

    public void setLc_stat(int lc_stat) {
        this.lc_stat = lc_stat;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPo_stat(PoStatBean po_stat) {
        this.po_stat = po_stat;
    }

    /**
     * Keeps the caller's list reference without copying it, and null is accepted as is.
     */
    public void setSc(List<Integer> sc) {
        this.sc = sc;
    }

    public void setSpd(int spd) {
        this.spd = spd;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSw1(List<Integer> sw1) {
        this.sw1 = sw1;
    }

    public void setSw2(List<Integer> sw2) {
        this.sw2 = sw2;
    }

    /**
     * Nested holder for one int and one string. Like the outer class, it only stores values and
     * checks nothing.
     */
    public static class BtnStatBean {
        private int btn_act;
        private String btn_typ;

        public int getBtn_act() {
            return btn_act;
        }

        public String getBtn_typ() {
            return btn_typ;
        }

        public void setBtn_act(int btn_act) {
            this.btn_act = btn_act;
        }

        public void setBtn_typ(String btn_typ) {
            this.btn_typ = btn_typ;
        }
    }

    /**
     * Nested holder for two int fields. Both start at 0 and are never range-checked.
     */
    public static class PoStatBean {
        private int po;
        private int po_act;

        public int getPo() {
            return po;
        }

        public int getPo_act() {
            return po_act;
        }

        public void setPo(int po) {
            this.po = po;
        }

        public void setPo_act(int po_act) {
            this.po_act = po_act;
        }
    }
}
