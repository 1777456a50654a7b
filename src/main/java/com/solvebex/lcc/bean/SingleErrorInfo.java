/*
 * Plain data holder for one error record. It has scalar fields, three integer lists and seven
 * nested static holder classes that group related values. It has no logic beyond getters and
 * setters, so it keeps nothing consistent between fields. No field carries a serialization
 * annotation, so any name-based mapping uses the underscored field names as written; renaming a
 * field would change its key.
 */
package com.solvebex.lcc.bean;

import java.util.List;

public class SingleErrorInfo {

    /**
     * Primitive fields such as this one read as 0 until set, so a 0 cannot be told apart from a
     * value that was never filled in.
     */
    private int elev;
    private int state;
    /**
     * Both timestamps are long, so they hold values beyond the int range; narrowing either field
     * to int would truncate large values.
     */
    private long ts;
    /**
     * Object fields, including the nested holders, the strings and the lists, stay null until
     * their setter runs, so callers must check for null before reading into them.
     */
    private FlrBean flr;
    private String dir;
    private int mode;
    private String dr_stat;
    private BtnStatBean btn_stat;
    private PoStatBean po_stat;
    private ErrBean err;
    private LcBean lc;
    private SpdHtBean spd_ht;
    private CcBean cc;
    private RunFlBean run_fl;
    private long oplog_ts;
    private String oplog_date;
    /**
     * The three lists are held by reference; nothing here copies them or guards against null.
     */
    private List<Integer> sc;
    private List<Integer> sw2;
    private List<Integer> sw1;

    public int getElev() {
        return elev;
    }

    public void setElev(int elev) {
        this.elev = elev;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public FlrBean getFlr() {
        return flr;
    }

    public void setFlr(FlrBean flr) {
        this.flr = flr;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getDr_stat() {
        return dr_stat;
    }

    public void setDr_stat(String dr_stat) {
        this.dr_stat = dr_stat;
    }

    public BtnStatBean getBtn_stat() {
        return btn_stat;
    }

    public void setBtn_stat(BtnStatBean btn_stat) {
        this.btn_stat = btn_stat;
    }

    public PoStatBean getPo_stat() {
        return po_stat;
    }

    public void setPo_stat(PoStatBean po_stat) {
        this.po_stat = po_stat;
    }

    public ErrBean getErr() {
        return err;
    }

    public void setErr(ErrBean err) {
        this.err = err;
    }

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    public SpdHtBean getSpd_ht() {
        return spd_ht;
    }

    public void setSpd_ht(SpdHtBean spd_ht) {
        this.spd_ht = spd_ht;
    }

    public CcBean getCc() {
        return cc;
    }

    public void setCc(CcBean cc) {
        this.cc = cc;
    }

    public RunFlBean getRun_fl() {
        return run_fl;
    }

    public void setRun_fl(RunFlBean run_fl) {
        this.run_fl = run_fl;
    }

    public long getOplog_ts() {
        return oplog_ts;
    }

    public void setOplog_ts(long oplog_ts) {
        this.oplog_ts = oplog_ts;
    }

    public String getOplog_date() {
        return oplog_date;
    }

    public void setOplog_date(String oplog_date) {
        this.oplog_date = oplog_date;
    }

    public List<Integer> getSc() {
        return sc;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up here
     * too.
     */
    public void setSc(List<Integer> sc) {
        this.sc = sc;
    }

    public List<Integer> getSw2() {
        return sw2;
    }

    public void setSw2(List<Integer> sw2) {
        this.sw2 = sw2;
    }

    public List<Integer> getSw1() {
        return sw1;
    }

    public void setSw1(List<Integer> sw1) {
        this.sw1 = sw1;
    }

    /**
     * Static nested class, so it can be created without an enclosing SingleErrorInfo; the same
     * holds for each holder below.
     */
    public static class FlrBean {

        private String flr_n;
        private int idx;

        public String getFlr_n() {
            return flr_n;
        }

        public void setFlr_n(String flr_n) {
            this.flr_n = flr_n;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }
    }

    /**
     * Pairs an int with a String. Nothing checks that the two agree with each other.
     */
    public static class BtnStatBean {

        private int btn_act;
        private String btn_typ;

        public int getBtn_act() {
            return btn_act;
        }

        public void setBtn_act(int btn_act) {
            this.btn_act = btn_act;
        }

        public String getBtn_typ() {
            return btn_typ;
        }

        public void setBtn_typ(String btn_typ) {
            this.btn_typ = btn_typ;
        }
    }

    /**
     * Holds two ints with no range checks.
     */
    public static class PoStatBean {

        private int po;
        private int po_act;

        public int getPo() {
            return po;
        }

        public void setPo(int po) {
            this.po = po;
        }

        public int getPo_act() {
            return po_act;
        }

        public void setPo_act(int po_act) {
            this.po_act = po_act;
        }
    }

    /**
     * Unlike SpdHtBean, this holder stores ht as a double. Code that moves values between the two
     * must handle that difference.
     */
    public static class ErrBean {

        private int driv;
        private int ld;
        private int spd;
        /**
         * This is a double here, but it is an int in SpdHtBean.ht below.
         */
        private double ht;
        private int typ;

        public int getDriv() {
            return driv;
        }

        public void setDriv(int driv) {
            this.driv = driv;
        }

        public int getLd() {
            return ld;
        }

        public void setLd(int ld) {
            this.ld = ld;
        }

        public int getSpd() {
            return spd;
        }

        public void setSpd(int spd) {
            this.spd = spd;
        }

        public double getHt() {
            return ht;
        }

        public void setHt(double ht) {
            this.ht = ht;
        }

        public int getTyp() {
            return typ;
        }

        public void setTyp(int typ) {
            this.typ = typ;
        }
    }

    /**
     * Same index-plus-status shape as CcBean. The two classes are separate and share no common
     * type.
     */
    public static class LcBean {

        private int lc_idx;
        private String lc_stat;

        public int getLc_idx() {
            return lc_idx;
        }

        public void setLc_idx(int lc_idx) {
            this.lc_idx = lc_idx;
        }

        public String getLc_stat() {
            return lc_stat;
        }

        public void setLc_stat(String lc_stat) {
            this.lc_stat = lc_stat;
        }
    }

    /**
     * Here both values are ints, so any fractional ht is not kept.
     */
    public static class SpdHtBean {

        private int spd;
        private int ht;

        public int getSpd() {
            return spd;
        }

        public void setSpd(int spd) {
            this.spd = spd;
        }

        public int getHt() {
            return ht;
        }

        public void setHt(int ht) {
            this.ht = ht;
        }
    }

    /**
     * Mirrors LcBean: an int index and a String status, with no validation.
     */
    public static class CcBean {

        private int cc_idx;
        private String cc_stat;

        public int getCc_idx() {
            return cc_idx;
        }

        public void setCc_idx(int cc_idx) {
            this.cc_idx = cc_idx;
        }

        public String getCc_stat() {
            return cc_stat;
        }

        public void setCc_stat(String cc_stat) {
            this.cc_stat = cc_stat;
        }
    }

    /**
     * Two int indexes. Nothing enforces any relation between them, such as being different or
     * ordered.
     */
    public static class RunFlBean {

        private int st_idx;
        private int tgt_idx;

        public int getSt_idx() {
            return st_idx;
        }

        public void setSt_idx(int st_idx) {
            this.st_idx = st_idx;
        }

        public int getTgt_idx() {
            return tgt_idx;
        }

        public void setTgt_idx(int tgt_idx) {
            this.tgt_idx = tgt_idx;
        }
    }
}
