/*
 * Holds one snapshot of elevator status values as a bean that Gson fills from JSON and that
 * Android passes between components as a Parcelable. Gson maps JSON keys to fields by field name,
 * except for passengerWarn and wardenStatus, whose keys are renamed through SerializedName.
 * writeToParcel, the Parcel constructor and readFromParcel all walk the same fixed field order,
 * and deepClone relies on that order to copy an instance by a round trip through a Parcel. The
 * nested static classes group related values, and each has its own write and read pair that
 * ElevatorInfo reaches through writeParcelable and readParcelable.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The live elevator info bean.
 **/
public class ElevatorInfo implements Parcelable {

    /**
     * Gson uses these field names as the JSON keys, so renaming a field changes which key it is
     * parsed from unless a SerializedName annotation keeps the old key.
     */
    private BtnStatBean btn_stat;
    private CcBean cc;
    private String dir;
    private String dr_stat;
    private String dr_stat_two;
    private String dr_stat_three;
    private EleStateInfo ele_state;
    private FlrBean flr;
    private VipStateBean vip_state;
    private LcBean lc;
    private McuInfo mcu;
    /**
     * Starts at -1, not 0. The same holds for elev and run_se. A bean whose JSON lacks the key
     * keeps -1, while unparcelling overwrites it with whatever was written.
     */
    private int mode = -1;
    private PoStatBean po_stat;
    private int state = 0;
    private StateInfo new_state;
    private ModeInfo new_mode;
    private List<Integer> sc;
    private List<Integer> sw1;
    private List<Integer> sw2;
    private int elev = -1;

    /**
     * Gson reads this field from the JSON key "body" instead of the field name.
     */
    @SerializedName(value = "body")
    private MeteorPassengerWarning passengerWarn;//meteor载客预警警告

    /**
     * Gson reads this field from the key "warden". Unlike the other nested objects it is parcelled
     * with writeSerializable, so WardenStatus must implement Serializable for that call to
     * compile, and a deep copy of it is made by serialization.
     */
    @SerializedName(value = "warden")
    private WardenStatus wardenStatus;

    private ErrorStack err;
    private RunFloor run_fl;
    private String run_ct;
    private long run_se = -1;
    private List<Byte> ele_func;
    private long ts;//时间戳
    private SpdHt spd_ht;
    private String elevatorId;

    /**
     * Gson uses this constructor when one is present, so the field initializers run and the -1
     * defaults survive for keys the JSON leaves out.
     */
    public ElevatorInfo() {
    }

    /**
     * Copies the bean by writing every field into a pooled Parcel and reading it back through
     * CREATOR. Nested Parcelable and Serializable values therefore come back as new objects
     * instead of shared references. This holds only while each class reads its fields in the exact
     * order it writes them. A null list field comes back as an empty list.
     */
    public ElevatorInfo deepClone() {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        // Reading has to start where writing began; without rewinding, createFromParcel would
        // begin at the end of the written data.
        parcel.setDataPosition(0);  // 复位
        ElevatorInfo newPerson = ElevatorInfo.CREATOR.createFromParcel(parcel);
        // Hands the Parcel back to the pool once createFromParcel has read everything out of it;
        // the clone keeps no reference to the Parcel.
        parcel.recycle();
        return newPerson;
    }

    @Override
    public int describeContents() {
        // Returns 0, which declares no special contents such as file descriptors in the parcelled
        // data.
        return 0;
    }

    public BtnStatBean getBtn_stat() {
        return btn_stat;
    }

    public CcBean getCc() {
        return cc;
    }

    public String getDir() {
        return dir;
    }

    public String getDr_stat() {
        return dr_stat;
    }

    public String getDr_stat_three() {
        return dr_stat_three;
    }

    public String getDr_stat_two() {
        return dr_stat_two;
    }

    public List<Byte> getEle_func() {
        return ele_func;
    }

    public EleStateInfo getEle_state() {
        return ele_state;
    }

    public int getElev() {
        return elev;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public ErrorStack getErr() {
        return err;
    }

    public FlrBean getFlr() {
        return flr;
    }

    public LcBean getLc() {
        return lc;
    }

    public McuInfo getMcu() {
        return mcu;
    }

    public ModeInfo getNew_mode() {
        return new_mode;
    }

    public StateInfo getNew_state() {
        return new_state;
    }

    public MeteorPassengerWarning getPassengerWarn() {
        return passengerWarn;
    }

    public PoStatBean getPo_stat() {
        return po_stat;
    }

    public String getRun_ct() {
        return run_ct;
    }

    public RunFloor getRun_fl() {
        return run_fl;
    }

    public long getRun_se() {
        return run_se;
    }

    public List<Integer> getSc() {
        return sc;
    }

    public SpdHt getSpd_ht() {
        return spd_ht;
    }

    public List<Integer> getSw1() {
        return sw1;
    }

    public List<Integer> getSw2() {
        return sw2;
    }

    public long getTs() {
        return ts;
    }

    public VipStateBean getVip_state() {
        return vip_state;
    }

    public WardenStatus getWardenStatus() {
        return wardenStatus;
    }

    /**
     * Refills an existing instance in place, in exactly the order that writeToParcel writes and
     * the Parcel constructor reads. Adding, removing or reordering a field in one of the three
     * without the others shifts every later read, so fields get wrong values or the read throws.
     */
    public void readFromParcel(Parcel source) {
        this.btn_stat = source.readParcelable(BtnStatBean.class.getClassLoader());
        this.cc = source.readParcelable(CcBean.class.getClassLoader());
        // writeString and readString carry null through, so a missing dir or door string stays
        // null after a round trip.
        this.dir = source.readString();
        this.dr_stat = source.readString();
        this.dr_stat_two = source.readString();
        this.dr_stat_three = source.readString();
        this.ele_state = source.readParcelable(EleStateInfo.class.getClassLoader());
        this.flr = source.readParcelable(FlrBean.class.getClassLoader());
        this.vip_state = source.readParcelable(VipStateBean.class.getClassLoader());
        this.lc = source.readParcelable(LcBean.class.getClassLoader());
        this.mcu = source.readParcelable(McuInfo.class.getClassLoader());
        this.mode = source.readInt();
        this.po_stat = source.readParcelable(PoStatBean.class.getClassLoader());
        this.state = source.readInt();
        this.new_state = source.readParcelable(StateInfo.class.getClassLoader());
        this.new_mode = source.readParcelable(ModeInfo.class.getClassLoader());
        // A fresh list is made first because readList appends into the list it is given instead of
        // replacing it; reusing the old list would duplicate its entries.
        this.sc = new ArrayList<Integer>();
        source.readList(this.sc, Integer.class.getClassLoader());
        this.sw1 = new ArrayList<Integer>();
        source.readList(this.sw1, Integer.class.getClassLoader());
        this.sw2 = new ArrayList<Integer>();
        source.readList(this.sw2, Integer.class.getClassLoader());
        this.elev = source.readInt();
        this.passengerWarn = source.readParcelable(MeteorPassengerWarning.class.getClassLoader());
        // The cast matches the writeSerializable call in writeToParcel and throws
        // ClassCastException if the stream holds any other type at this position.
        this.wardenStatus = (WardenStatus) source.readSerializable();
        this.err = source.readParcelable(ErrorStack.class.getClassLoader());
        this.run_fl = source.readParcelable(RunFloor.class.getClassLoader());
        this.run_ct = source.readString();
        this.run_se = source.readLong();
        this.ele_func = new ArrayList<Byte>();
        source.readList(this.ele_func, Byte.class.getClassLoader());
        this.ts = source.readLong();
        this.spd_ht = source.readParcelable(SpdHt.class.getClassLoader());
        this.elevatorId = source.readString();
    }

    public void setBtn_stat(BtnStatBean btn_stat) {
        this.btn_stat = btn_stat;
    }

    public void setCc(CcBean cc) {
        this.cc = cc;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDr_stat(String dr_stat) {
        this.dr_stat = dr_stat;
    }

    public void setDr_stat_three(String dr_stat_three) {
        this.dr_stat_three = dr_stat_three;
    }

    public void setDr_stat_two(String dr_stat_two) {
        this.dr_stat_two = dr_stat_two;
    }

    public void setEle_func(List<Byte> ele_func) {
        this.ele_func = ele_func;
    }

    public void setEle_state(EleStateInfo ele_state) {
        this.ele_state = ele_state;
    }

    public void setElev(int elev) {
        this.elev = elev;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public void setErr(ErrorStack err) {
        this.err = err;
    }

    public void setFlr(FlrBean flr) {
        this.flr = flr;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    public void setMcu(McuInfo mcu) {
        this.mcu = mcu;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNew_mode(ModeInfo new_mode) {
        this.new_mode = new_mode;
    }

    public void setNew_state(StateInfo new_state) {
        this.new_state = new_state;
    }

    public void setPassengerWarn(MeteorPassengerWarning passengerWarn) {
        this.passengerWarn = passengerWarn;
    }

    public void setPo_stat(PoStatBean po_stat) {
        this.po_stat = po_stat;
    }

    public void setRun_ct(String run_ct) {
        this.run_ct = run_ct;
    }

    public void setRun_fl(RunFloor run_fl) {
        this.run_fl = run_fl;
    }

    public void setRun_se(long run_se) {
        this.run_se = run_se;
    }

    public void setSc(List<Integer> sc) {
        this.sc = sc;
    }

    public void setSpd_ht(SpdHt spd_ht) {
        this.spd_ht = spd_ht;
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

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setVip_state(VipStateBean vip_state) {
        this.vip_state = vip_state;
    }

    public void setWardenStatus(WardenStatus wardenStatus) {
        this.wardenStatus = wardenStatus;
    }

    /**
     * Builds a long dump of most fields. It leaves out ele_state, vip_state and wardenStatus.
     * Nested values print through their own toString, so err and run_fl, which have no override,
     * print in Object's default class-and-hash form.
     */
    public String toAllString() {
        return "ElevatorInfo{" +
                "btn_stat=" + btn_stat +
                ", cc=" + cc +
                ", dir='" + dir + '\'' +
                ", dr_stat='" + dr_stat + '\'' +
                ", dr_stat_two='" + dr_stat_two + '\'' +
                ", dr_stat_three='" + dr_stat_three + '\'' +
                ", flr=" + flr +
                ", lc=" + lc +
                ", mcu=" + mcu +
                ", mode=" + mode +
                ", po_stat=" + po_stat +
                ", state=" + state +
                ", new_state=" + new_state +
                ", new_mode=" + new_mode +
                ", sc=" + sc +
                ", sw1=" + sw1 +
                ", sw2=" + sw2 +
                ", elev=" + elev +
                ", warn=" + passengerWarn +
                ", err=" + err +
                ", run_fl=" + run_fl +
                ", run_ct='" + run_ct + '\'' +
                ", run_se=" + run_se +
                ", ele_func=" + ele_func +
                ", ts=" + ts +
                ", spd_ht=" + spd_ht +
                ", elevatorId='" + elevatorId + '\'' +
                '}';
    }

    @Override
    public String toString() {
        // Picks a short form from the first non-null of mcu, new_mode and new_state, in that
        // order. For example, with mcu null and both new_mode and new_state set, the result is
        // new_mode's text. With all three null the result is "----".
        if (mcu != null) {
            return mcu.toString();
        } else if (new_mode != null) {
            return new_mode.toString();
        } else if (new_state != null) {
            return new_state.toString();
        }

        return "----";
    }

    /**
     * The Parcel carries no field names, so this sequence is the wire format. The Parcel
     * constructor and readFromParcel must read the same types in the same order. writeParcelable
     * records a null marker for a null bean, and readParcelable returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.btn_stat, flags);
        dest.writeParcelable(this.cc, flags);
        dest.writeString(this.dir);
        dest.writeString(this.dr_stat);
        dest.writeString(this.dr_stat_two);
        dest.writeString(this.dr_stat_three);
        dest.writeParcelable(this.ele_state, flags);
        dest.writeParcelable(this.flr, flags);
        dest.writeParcelable(this.vip_state, flags);
        dest.writeParcelable(this.lc, flags);
        dest.writeParcelable(this.mcu, flags);
        dest.writeInt(this.mode);
        dest.writeParcelable(this.po_stat, flags);
        dest.writeInt(this.state);
        dest.writeParcelable(this.new_state, flags);
        dest.writeParcelable(this.new_mode, flags);
        // writeList writes a length of -1 for a null list. On the read side readList adds nothing
        // for that, so the field comes back as an empty ArrayList rather than null.
        dest.writeList(this.sc);
        dest.writeList(this.sw1);
        dest.writeList(this.sw2);
        dest.writeInt(this.elev);
        dest.writeParcelable(this.passengerWarn, flags);
        dest.writeSerializable(this.wardenStatus);
        dest.writeParcelable(this.err, flags);
        dest.writeParcelable(this.run_fl, flags);
        dest.writeString(this.run_ct);
        dest.writeLong(this.run_se);
        dest.writeList(this.ele_func);
        dest.writeLong(this.ts);
        dest.writeParcelable(this.spd_ht, flags);
        dest.writeString(this.elevatorId);
    }

    /**
     * CREATOR calls this constructor to build a new instance. It repeats the read sequence of
     * readFromParcel, so both must change together with writeToParcel.
     */
    protected ElevatorInfo(Parcel in) {
        this.btn_stat = in.readParcelable(BtnStatBean.class.getClassLoader());
        this.cc = in.readParcelable(CcBean.class.getClassLoader());
        this.dir = in.readString();
        this.dr_stat = in.readString();
        this.dr_stat_two = in.readString();
        this.dr_stat_three = in.readString();
        this.ele_state = in.readParcelable(EleStateInfo.class.getClassLoader());
        this.flr = in.readParcelable(FlrBean.class.getClassLoader());
        this.vip_state = in.readParcelable(VipStateBean.class.getClassLoader());
        this.lc = in.readParcelable(LcBean.class.getClassLoader());
        this.mcu = in.readParcelable(McuInfo.class.getClassLoader());
        this.mode = in.readInt();
        this.po_stat = in.readParcelable(PoStatBean.class.getClassLoader());
        this.state = in.readInt();
        this.new_state = in.readParcelable(StateInfo.class.getClassLoader());
        this.new_mode = in.readParcelable(ModeInfo.class.getClassLoader());
        this.sc = new ArrayList<Integer>();
        in.readList(this.sc, Integer.class.getClassLoader());
        this.sw1 = new ArrayList<Integer>();
        in.readList(this.sw1, Integer.class.getClassLoader());
        this.sw2 = new ArrayList<Integer>();
        in.readList(this.sw2, Integer.class.getClassLoader());
        this.elev = in.readInt();
        this.passengerWarn = in.readParcelable(MeteorPassengerWarning.class.getClassLoader());
        this.wardenStatus = (WardenStatus) in.readSerializable();
        this.err = in.readParcelable(ErrorStack.class.getClassLoader());
        this.run_fl = in.readParcelable(RunFloor.class.getClassLoader());
        this.run_ct = in.readString();
        this.run_se = in.readLong();
        this.ele_func = new ArrayList<Byte>();
        in.readList(this.ele_func, Byte.class.getClassLoader());
        this.ts = in.readLong();
        this.spd_ht = in.readParcelable(SpdHt.class.getClassLoader());
        this.elevatorId = in.readString();
    }

    /**
     * Android looks up this public static field, named CREATOR, by reflection when unparcelling,
     * including inside readParcelable. newArray builds typed arrays of this class.
     */
    public static final Parcelable.Creator<ElevatorInfo> CREATOR = new Parcelable.Creator<ElevatorInfo>() {
        @Override
        public ElevatorInfo createFromParcel(Parcel source) {
            return new ElevatorInfo(source);
        }

        @Override
        public ElevatorInfo[] newArray(int size) {
            return new ElevatorInfo[size];
        }
    };

    /**
     * Parcels btn_typ before btn_act, which is the reverse of the declaration order. Its Parcel
     * constructor reads in that same parcel order, so both sides must be reordered together.
     */
    public static class BtnStatBean implements Parcelable {

        private int btn_act;
        private String btn_typ;

        public BtnStatBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        @Override
        public String toString() {
            // btn_act is printed inside quotes and btn_typ without them.
            return "BtnStatBean{" +
                    "btn_typ=" + btn_typ +
                    ", btn_act='" + btn_act + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.btn_typ);
            dest.writeInt(this.btn_act);
        }

        protected BtnStatBean(Parcel in) {
            this.btn_typ = in.readString();
            this.btn_act = in.readInt();
        }

        public static final Parcelable.Creator<BtnStatBean> CREATOR = new Parcelable.Creator<BtnStatBean>() {
            @Override
            public BtnStatBean createFromParcel(Parcel source) {
                return new BtnStatBean(source);
            }

            @Override
            public BtnStatBean[] newArray(int size) {
                return new BtnStatBean[size];
            }
        };
    }

    /**
     * Pairs the int cc_idx with the string cc_stat and parcels them in that order. A null cc_stat
     * survives the round trip as null.
     */
    public static class CcBean implements Parcelable {

        private int cc_idx;
        private String cc_stat;

        public CcBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCc_idx() {
            return cc_idx;
        }

        public String getCc_stat() {
            return cc_stat;
        }

        public void setCc_idx(int cc_idx) {
            this.cc_idx = cc_idx;
        }

        public void setCc_stat(String cc_stat) {
            this.cc_stat = cc_stat;
        }

        @Override
        public String toString() {
            return "CcBean{" +
                    "cc_idx=" + cc_idx +
                    ", cc_stat='" + cc_stat + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cc_idx);
            dest.writeString(this.cc_stat);
        }

        protected CcBean(Parcel in) {
            this.cc_idx = in.readInt();
            this.cc_stat = in.readString();
        }

        public static final Parcelable.Creator<CcBean> CREATOR = new Parcelable.Creator<CcBean>() {
            @Override
            public CcBean createFromParcel(Parcel source) {
                return new CcBean(source);
            }

            @Override
            public CcBean[] newArray(int size) {
                return new CcBean[size];
            }
        };
    }

    /**
     * Pairs the int idx with the string flr_n and parcels idx first; the Parcel constructor reads
     * them back in the same order.
     */
    public static class FlrBean implements Parcelable {

        private int idx;
        private String flr_n;

        public FlrBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getFlr_n() {
            return flr_n;
        }

        public int getIdx() {
            return idx;
        }

        public void setFlr_n(String flr_n) {
            this.flr_n = flr_n;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        @Override
        public String toString() {
            return "FlrBean{" +
                    "idx=" + idx +
                    ", flr_n='" + flr_n + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.idx);
            dest.writeString(this.flr_n);
        }

        protected FlrBean(Parcel in) {
            this.idx = in.readInt();
            this.flr_n = in.readString();
        }

        public static final Parcelable.Creator<FlrBean> CREATOR = new Parcelable.Creator<FlrBean>() {
            @Override
            public FlrBean createFromParcel(Parcel source) {
                return new FlrBean(source);
            }

            @Override
            public FlrBean[] newArray(int size) {
                return new FlrBean[size];
            }
        };
    }

    public static class VipStateBean implements Parcelable {
        /**
         * These are two named values for state. The setter and the Parcel constructor accept any
         * int, so nothing here limits state to these two.
         */
        public static final int STATE_ACTIVE = 0x20;
        public static final int STATE_INACTIVE = 0x21;

        private int floor_index;
        private int state;

        public VipStateBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getFloor_index() {
            return floor_index;
        }

        public int getState() {
            return state;
        }

        public void setFloor_index(int floor_index) {
            this.floor_index = floor_index;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "VipStateBean{" +
                    "floor_index=" + floor_index +
                    ", state='" + state + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.floor_index);
            dest.writeInt(this.state);
        }

        protected VipStateBean(Parcel in) {
            this.floor_index = in.readInt();
            this.state = in.readInt();
        }

        public static final Parcelable.Creator<VipStateBean> CREATOR = new Parcelable.Creator<VipStateBean>() {
            @Override
            public VipStateBean createFromParcel(Parcel source) {
                return new VipStateBean(source);
            }

            @Override
            public VipStateBean[] newArray(int size) {
                return new VipStateBean[size];
            }
        };
    }

    /**
     * Has the same shape as CcBean, holding lc_idx then lc_stat as an int and a string, in that
     * parcel order.
     */
    public static class LcBean implements Parcelable {

        private int lc_idx;
        private String lc_stat;

        public LcBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getLc_idx() {
            return lc_idx;
        }

        public String getLc_stat() {
            return lc_stat;
        }

        public void setLc_idx(int lc_idx) {
            this.lc_idx = lc_idx;
        }

        public void setLc_stat(String lc_stat) {
            this.lc_stat = lc_stat;
        }

        @Override
        public String toString() {
            return "LcBean{" +
                    "lc_idx=" + lc_idx +
                    ", lc_stat='" + lc_stat + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.lc_idx);
            dest.writeString(this.lc_stat);
        }

        protected LcBean(Parcel in) {
            this.lc_idx = in.readInt();
            this.lc_stat = in.readString();
        }

        public static final Parcelable.Creator<LcBean> CREATOR = new Parcelable.Creator<LcBean>() {
            @Override
            public LcBean createFromParcel(Parcel source) {
                return new LcBean(source);
            }

            @Override
            public LcBean[] newArray(int size) {
                return new LcBean[size];
            }
        };
    }


    /**
     * Holds two ints, po and po_act, and parcels them in declaration order; a missing JSON key
     * leaves either at 0.
     */
    public static class PoStatBean implements Parcelable {
        private int po;
        private int po_act;

        public PoStatBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        @Override
        public String toString() {
            return "PoStatBean{" +
                    "po=" + po +
                    ", po_act=" + po_act +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.po);
            dest.writeInt(this.po_act);
        }

        protected PoStatBean(Parcel in) {
            this.po = in.readInt();
            this.po_act = in.readInt();
        }

        public static final Parcelable.Creator<PoStatBean> CREATOR = new Parcelable.Creator<PoStatBean>() {
            @Override
            public PoStatBean createFromParcel(Parcel source) {
                return new PoStatBean(source);
            }

            @Override
            public PoStatBean[] newArray(int size) {
                return new PoStatBean[size];
            }
        };
    }

    /**
     * Holds two doubles written with writeDouble, spd before ht. Its toString wraps ht in quotes
     * even though it is a number.
     */
    public static class SpdHt implements Parcelable {

        private double spd;
        private double ht;

        public SpdHt() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getHt() {
            return ht;
        }

        public double getSpd() {
            return spd;
        }

        public void setHt(double ht) {
            this.ht = ht;
        }

        public void setSpd(double spd) {
            this.spd = spd;
        }

        @Override
        public String toString() {
            return "SpdHt{" +
                    "spd=" + spd +
                    ", ht='" + ht + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of spd then ht here must match the Parcel constructor below, since both
            // are doubles and a swap would not be caught.
            dest.writeDouble(this.spd);
            dest.writeDouble(this.ht);
        }

        protected SpdHt(Parcel in) {
            this.spd = in.readDouble();
            this.ht = in.readDouble();
        }

        public static final Parcelable.Creator<SpdHt> CREATOR = new Parcelable.Creator<SpdHt>() {
            @Override
            public SpdHt createFromParcel(Parcel source) {
                return new SpdHt(source);
            }

            @Override
            public SpdHt[] newArray(int size) {
                return new SpdHt[size];
            }
        };
    }

    /**
     * Parcels five values in declaration order, three ints followed by two doubles. The fields are
     * package-private. The class has no toString override, so any string form of it falls back to
     * Object's default.
     */
    public static class ErrorStack implements Parcelable {

        int typ;//故障类型
        int driv;
        int ld;
        double ht;
        double spd;//速度

        public ErrorStack() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getDriv() {
            return driv;
        }

        public double getHt() {
            return ht;
        }

        public int getLd() {
            return ld;
        }

        public double getSpd() {
            return spd;
        }

        public int getTyp() {
            return typ;
        }

        public void setDriv(int driv) {
            this.driv = driv;
        }

        public void setHt(double ht) {
            this.ht = ht;
        }

        public void setLd(int ld) {
            this.ld = ld;
        }

        public void setSpd(double spd) {
            this.spd = spd;
        }

        public void setTyp(int typ) {
            this.typ = typ;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each int and double has a fixed width in the Parcel, so swapping two ints here
            // without swapping them in the constructor would silently exchange their values.
            dest.writeInt(this.typ);
            dest.writeInt(this.driv);
            dest.writeInt(this.ld);
            dest.writeDouble(this.ht);
            dest.writeDouble(this.spd);
        }

        protected ErrorStack(Parcel in) {
            this.typ = in.readInt();
            this.driv = in.readInt();
            this.ld = in.readInt();
            this.ht = in.readDouble();
            this.spd = in.readDouble();
        }

        /**
         * Creator here resolves to Parcelable.Creator, which this class inherits as a member type
         * from the Parcelable interface it implements.
         */
        public static final Creator<ErrorStack> CREATOR = new Creator<ErrorStack>() {
            @Override
            public ErrorStack createFromParcel(Parcel source) {
                return new ErrorStack(source);
            }

            @Override
            public ErrorStack[] newArray(int size) {
                return new ErrorStack[size];
            }
        };
    }

    /**
     * Holds st_idx and tgt_idx as ints and parcels st_idx first. Like ErrorStack it has no
     * toString override, so toAllString shows run_fl in Object's default form.
     */
    public static class RunFloor implements Parcelable {
        private int st_idx;
        private int tgt_idx;//目标楼层索引

        public RunFloor() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getSt_idx() {
            return st_idx;
        }

        public int getTgt_idx() {
            return tgt_idx;
        }

        public void setSt_idx(int st_idx) {
            this.st_idx = st_idx;
        }

        public void setTgt_idx(int tgt_idx) {
            this.tgt_idx = tgt_idx;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads st_idx before tgt_idx; since both are ints, a mismatch
            // in order would swap the two values with no error.
            dest.writeInt(this.st_idx);
            dest.writeInt(this.tgt_idx);
        }

        protected RunFloor(Parcel in) {
            this.st_idx = in.readInt();
            this.tgt_idx = in.readInt();
        }

        public static final Creator<RunFloor> CREATOR = new Creator<RunFloor>() {
            @Override
            public RunFloor createFromParcel(Parcel source) {
                return new RunFloor(source);
            }

            @Override
            public RunFloor[] newArray(int size) {
                return new RunFloor[size];
            }
        };
    }

}
