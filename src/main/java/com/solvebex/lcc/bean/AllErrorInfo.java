/*
 * Holds one status snapshot. It has scalar fields such as dir, dr_stat, elev, mode, state and two
 * timestamps, three integer lists (sc, sw1, sw2), and nested objects for btn_stat, cc, err, flr,
 * lc, po_stat, run_fl and spd_ht. The class only stores and returns values. toString prints every
 * field and quotes the String ones. It also declares its own nested holder classes with the same
 * names, each a small group of values with getters and setters.
 */
package com.solvebex.lcc.bean;

import java.util.List;

public class AllErrorInfo {

    /**
     * Every nested-object field is typed with the class declared in SingleErrorInfo, not the
     * like-named class declared further down in this file. Values passed to these setters must
     * therefore be SingleErrorInfo instances.
     */
    private SingleErrorInfo.BtnStatBean btn_stat;
    private SingleErrorInfo.CcBean cc;
    /**
     * dir and dr_stat are free strings. No allowed values are checked here.
     */
    private String dir;
    private String dr_stat;
    private int elev;
    private SingleErrorInfo.ErrBean err;
    private SingleErrorInfo.FlrBean flr;
    private SingleErrorInfo.LcBean lc;
    /**
     * mode and state are plain ints with no range check. Both start at 0 when never set.
     */
    private int mode;
    private String oplog_date;
    /**
     * oplog_ts and oplog_date are stored separately, and nothing here keeps the string consistent
     * with the long.
     */
    private long oplog_ts;
    private SingleErrorInfo.PoStatBean po_stat;
    private SingleErrorInfo.RunFlBean run_fl;
    private SingleErrorInfo.SpdHtBean spd_ht;
    private int state;
    /**
     * Held as a long like oplog_ts, so values beyond the int range are kept intact.
     */
    private long ts;
    /**
     * The three lists are stored by reference as passed in, and the getters return that same list.
     * Changes a caller makes to a list are seen by this object.
     */
    private List<Integer> sc;
    private List<Integer> sw1;
    private List<Integer> sw2;

    public SingleErrorInfo.BtnStatBean getBtn_stat() {
        return btn_stat;
    }

    public void setBtn_stat(SingleErrorInfo.BtnStatBean btn_stat) {
        this.btn_stat = btn_stat;
    }

    public SingleErrorInfo.CcBean getCc() {
        return cc;
    }

    public void setCc(SingleErrorInfo.CcBean cc) {
        this.cc = cc;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getDr_stat() {
        return dr_stat;
    }

    public void setDr_stat(String dr_stat) {
        this.dr_stat = dr_stat;
    }

    public int getElev() {
        return elev;
    }

    public void setElev(int elev) {
        this.elev = elev;
    }

    public SingleErrorInfo.ErrBean getErr() {
        return err;
    }

    public void setErr(SingleErrorInfo.ErrBean err) {
        this.err = err;
    }

    public SingleErrorInfo.FlrBean getFlr() {
        return flr;
    }

    public void setFlr(SingleErrorInfo.FlrBean flr) {
        this.flr = flr;
    }

    public SingleErrorInfo.LcBean getLc() {
        return lc;
    }

    public void setLc(SingleErrorInfo.LcBean lc) {
        this.lc = lc;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getOplog_date() {
        return oplog_date;
    }

    public void setOplog_date(String oplog_date) {
        this.oplog_date = oplog_date;
    }

    public long getOplog_ts() {
        return oplog_ts;
    }

    public void setOplog_ts(long oplog_ts) {
        this.oplog_ts = oplog_ts;
    }

    public SingleErrorInfo.PoStatBean getPo_stat() {
        return po_stat;
    }

    public void setPo_stat(SingleErrorInfo.PoStatBean po_stat) {
        this.po_stat = po_stat;
    }

    public SingleErrorInfo.RunFlBean getRun_fl() {
        return run_fl;
    }

    public void setRun_fl(SingleErrorInfo.RunFlBean run_fl) {
        this.run_fl = run_fl;
    }

    public SingleErrorInfo.SpdHtBean getSpd_ht() {
        return spd_ht;
    }

    public void setSpd_ht(SingleErrorInfo.SpdHtBean spd_ht) {
        this.spd_ht = spd_ht;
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

    public List<Integer> getSc() {
        return sc;
    }

    public void setSc(List<Integer> sc) {
        this.sc = sc;
    }

    public List<Integer> getSw1() {
        return sw1;
    }

    public void setSw1(List<Integer> sw1) {
        this.sw1 = sw1;
    }

    public List<Integer> getSw2() {
        return sw2;
    }

    public void setSw2(List<Integer> sw2) {
        this.sw2 = sw2;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null String prints as 'null'. Nested
        // objects and lists are printed through their own toString.
        return "AllErrorInfo{" +
                "btn_stat=" + btn_stat +
                ", cc=" + cc +
                ", dir='" + dir + '\'' +
                ", dr_stat='" + dr_stat + '\'' +
                ", elev=" + elev +
                ", err=" + err +
                ", flr=" + flr +
                ", lc=" + lc +
                ", mode=" + mode +
                ", oplog_date='" + oplog_date + '\'' +
                ", oplog_ts=" + oplog_ts +
                ", po_stat=" + po_stat +
                ", run_fl=" + run_fl +
                ", spd_ht=" + spd_ht +
                ", state=" + state +
                ", ts=" + ts +
                ", sc=" + sc +
                ", sw1=" + sw1 +
                ", sw2=" + sw2 +
                '}';
    }


    /**
     * Holds an int btn_act and a String btn_typ, which start at 0 and null.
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
     * Pairs an int cc_idx with a String cc_stat. Nothing ties the index to the string.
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
     * ht is a double here while SpdHtBean.ht is an int. Copying a value between the two needs a
     * conversion that may round.
     */
    public static class ErrBean {

        private int typ;
        private int spd;
        private double ht;
        private int ld;
        private int driv;

        public int getTyp() {
            return typ;
        }

        public void setTyp(int typ) {
            this.typ = typ;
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

        public int getLd() {
            return ld;
        }

        public void setLd(int ld) {
            this.ld = ld;
        }

        public int getDriv() {
            return driv;
        }

        public void setDriv(int driv) {
            this.driv = driv;
        }
    }

    /**
     * Pairs an int idx with the String flr_n, with no link checked between them.
     */
    public static class FlrBean {

        private int idx;
        private String flr_n;

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getFlr_n() {
            return flr_n;
        }

        public void setFlr_n(String flr_n) {
            this.flr_n = flr_n;
        }
    }

    /**
     * Same shape as CcBean: an int lc_idx and a String lc_stat.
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
     * Two int fields, po_act and po, with no range check on either.
     */
    public static class PoStatBean {

        private int po_act;
        private int po;

        public int getPo_act() {
            return po_act;
        }

        public void setPo_act(int po_act) {
            this.po_act = po_act;
        }

        public int getPo() {
            return po;
        }

        public void setPo(int po) {
            this.po = po;
        }
    }

    /**
     * Holds two int indices, st_idx and tgt_idx. No order between them is enforced, so either may
     * be the larger.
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

    /**
     * Both spd and ht are ints here, unlike the double ht in ErrBean.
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
}
