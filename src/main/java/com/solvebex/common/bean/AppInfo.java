/*
 * Mutable record that Gson can fill, that can be passed through Android Parcels, and that can be
 * sorted. writeToParcel and the two readers, the Parcel constructor and readFromParcel, share one
 * fixed field order. Any field that is added, removed or moved must be changed in all three
 * together. getClone builds its copy through a Parcel round trip that depends on that order.
 * compareTo orders records by the getLanguage() value of ele_name and puts records with a null
 * ele_name first.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppInfo implements Parcelable, Comparable<AppInfo> {
    /**
     * Known values for controllerType, which is stored and parceled as a plain int.
     */
    public static final int CONTROLLER_TYPE_ECO_PRO_PLUS = 1;
    public static final int CONTROLLER_TYPE_GTEC_188_CLASSIC = 2;
    public static final int CONTROLLER_TYPE_HPMONT = 3;
    public static final int CONTROLLER_TYPE_GTEC_188_TCIS = 4;

    /**
     * Known values for iotType, which is also held as a plain int.
     */
    public static final int IOT_TYPE_GT_IOT = 1;
    public static final int IOT_TYPE_CCI = 2;

    public static final String UN_CALLABLE_FLOOR_NAME = "NOD";

    private List<CameraInfo> cameras;
    private Long             databaseId;
    /**
     * New objects start as INACTIVE. A Parcel read can still leave this null when -1 was written
     * for it.
     */
    private ElevatorType     elevatorType       = ElevatorType.INACTIVE;
    private String           ele_id;
    private String           ele_no;
    private String           ele_pro_no;
    private LanguagesInfo    ele_name;
    private String           ele_custom_name;
    private LocationInfo     location;
    private LanguagesInfo    pro_name;
    private List<String>     floor_names;
    private String           rated_speed_ms;
    private String           no_of_persons;
    private String           load_kg;
    private int              doors;
    /**
     * Gson maps the JSON key controller_type to this field. Fields without the annotation use
     * their own field names as JSON keys.
     */
    @SerializedName("controller_type") private int controllerType;
    private int iotType;
    private int pSecect;
    private boolean select;
    private String elevator_id;
    private List<String>     functions;
    private boolean Vip;

    /**
     * Leaves every field at its default except elevatorType, which starts as INACTIVE. Gson can
     * construct instances through this constructor.
     */
    public AppInfo() {
    }

    /**
     * Sets only location. All other fields keep their defaults.
     */
    public AppInfo(String province, String city, String district, String address) {
        location = new LocationInfo(province, city, district, address);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
    public List<CameraInfo> getCameras() {
        return cameras;
    }
    /**
     * Copies this object by writing it into a pooled Parcel, rewinding, and reading it back
     * through CREATOR. Nested Parcelables and lists are rebuilt as new objects rather than shared.
     * The finally block recycles the Parcel even when reading throws, and clone is returned only
     * after a successful read.
     */
    public AppInfo getClone() {
        AppInfo clone;
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(this, 0);
            // Without the rewind, reading would start after the data that was just written.
            parcel.setDataPosition(0);
            clone = parcel.readParcelable(getClass().getClassLoader());
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
        return clone;
    }
    public int getControllerType() {
        return controllerType;
    }
    public Long getDatabaseId() {
        return databaseId;
    }

    /**
     * getDoor and getDoors return the same field. setDoor and setDoors both write it.
     */
    public int getDoor() {
        return doors;
    }

    public int getDoors() {
        return doors;
    }

    public String getEle_custom_name() {
        return ele_custom_name;
    }
    public String getEle_id() {
        return ele_id;
    }
    public LanguagesInfo getEle_name() {
        return ele_name;
    }

    public String getEle_no() {
        return ele_no;
    }

    public String getEle_pro_no() {
        return ele_pro_no;
    }


    public ElevatorType getElevatorType() {
        return elevatorType;
    }

    public String getElevator_id() {
        return elevator_id;
    }

    public List<String> getFloor_names() {
        return floor_names;
    }
    public List<String> getFunctions() {
        return functions;
    }

    public int getIotType() {
        return iotType;
    }

    public String getLoad_kg() {
        return load_kg;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public String getNo_of_persons() {
        return no_of_persons;
    }

    /**
     * getPSecect and getpSecect return the same field, and setPSecect and setpSecect both write
     * it. In the same way, getSelect and isSelect share one field, and so do getVip and isVip.
     */
    public int getPSecect() {
        return pSecect;
    }

    public LanguagesInfo getPro_name() {
        return pro_name;
    }

    public String getRated_speed_ms() {
        return rated_speed_ms;
    }

    public boolean getSelect() {
        return select;
    }

    public boolean getVip() {
        return Vip;
    }
    public int getpSecect() {
        return pSecect;
    }

    public boolean isSelect() {
        return select;
    }
    public boolean isVip() {
        return Vip;
    }

    /**
     * Refills this existing object with the same statements as the Parcel constructor. Parcel data
     * carries no field names, so every read must follow writeToParcel's order exactly. A single
     * mismatch shifts every field after it.
     */
    public void readFromParcel(Parcel parcel) {
        // readValue returns the boxed Long, or null if writeValue was given null.
        databaseId = (Long) parcel.readValue(Long.class.getClassLoader());
        int tmpElevatorType = parcel.readInt();
        // -1 means a null type, and any other number is used as an index into values(). Reordering
        // the ElevatorType constants changes which type stored data maps to, and a number out of
        // range throws ArrayIndexOutOfBoundsException.
        elevatorType = tmpElevatorType == -1 ? null : ElevatorType.values()[tmpElevatorType];
        ele_id = parcel.readString();
        ele_no = parcel.readString();
        ele_pro_no = parcel.readString();
        ele_name = parcel.readParcelable(LanguagesInfo.class.getClassLoader());
        ele_custom_name = parcel.readString();
        location = parcel.readParcelable(LocationInfo.class.getClassLoader());
        pro_name = parcel.readParcelable(LanguagesInfo.class.getClassLoader());
        // Returns null when a null list was written, and a new list otherwise.
        floor_names = parcel.createStringArrayList();
        rated_speed_ms = parcel.readString();
        no_of_persons = parcel.readString();
        load_kg = parcel.readString();
        doors = parcel.readInt();
        controllerType = parcel.readInt();
        iotType = parcel.readInt();
        // Each element is built through CameraInfo.CREATOR, which matches the writeTypedList call
        // in writeToParcel.
        cameras = parcel.createTypedArrayList(CameraInfo.CREATOR);
        pSecect = parcel.readInt();
        // Each boolean takes one byte, and any non-zero byte reads as true.
        select = parcel.readByte() != 0;
        elevator_id = parcel.readString();
        functions = parcel.createStringArrayList();
        Vip = parcel.readByte() != 0;
    }
    public void setCameras(List<CameraInfo> cameras) {
        this.cameras = cameras;
    }
    public void setControllerType(int controllerType) {
        this.controllerType = controllerType;
    }
    public void setDatabaseId(Long databaseId) {
        this.databaseId = databaseId;
    }
    public void setDoor(int doors) {
        this.doors = doors;
    }
    public void setDoors(int doors) {
        this.doors = doors;
    }
    public void setEle_custom_name(String ele_custom_name) {
        this.ele_custom_name = ele_custom_name;
    }
    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }
    public void setEle_name(LanguagesInfo ele_name) {
        this.ele_name = ele_name;
    }

    public void setEle_no(String ele_no) {
        this.ele_no = ele_no;
    }

    public void setEle_pro_no(String ele_pro_no) {
        this.ele_pro_no = ele_pro_no;
    }

    public void setElevatorType(ElevatorType elevatorType) {
        this.elevatorType = elevatorType;
    }

    public void setElevator_id(String elevator_id) {
        this.elevator_id = elevator_id;
    }

    public void setFloor_names(List<String> floor_names) {
        this.floor_names = floor_names;
    }
    public void setFunctions(List<String> functions) {
        this.functions = functions;
    }
    public void setIotType(int iotType) {
        this.iotType = iotType;
    }

    public void setLoad_kg(String load_kg) {
        this.load_kg = load_kg;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    public void setNo_of_persons(String no_of_persons) {
        this.no_of_persons = no_of_persons;
    }

    public void setPSecect(int pSecect) {
        this.pSecect = pSecect;
    }

    public void setPro_name(LanguagesInfo pro_name) {
        this.pro_name = pro_name;
    }

    public void setRated_speed_ms(String rated_speed_ms) {
        this.rated_speed_ms = rated_speed_ms;
    }
    public void setSelect(boolean select) {
        this.select = select;
    }
    public void setVip(boolean vip) {
        Vip = vip;
    }
    public void setpSecect(int pSecect) {
        this.pSecect = pSecect;
    }

    @Override
    public String toString() {
        // Lists every field, including nested objects and lists through their own toString.
        return "AppInfo{" +
                "cameras=" + cameras +
                ", databaseId=" + databaseId +
                ", elevatorType=" + elevatorType +
                ", ele_id='" + ele_id + '\'' +
                ", ele_no='" + ele_no + '\'' +
                ", ele_pro_no='" + ele_pro_no + '\'' +
                ", ele_name=" + ele_name +
                ", ele_custom_name='" + ele_custom_name + '\'' +
                ", location=" + location +
                ", pro_name=" + pro_name +
                ", floor_names=" + floor_names +
                ", rated_speed_ms='" + rated_speed_ms + '\'' +
                ", no_of_persons='" + no_of_persons + '\'' +
                ", load_kg='" + load_kg + '\'' +
                ", doors=" + doors +
                ", controllerType=" + controllerType +
                ", iotType=" + iotType +
                ", pSecect=" + pSecect +
                ", select=" + select +
                ", elevator_id='" + elevator_id + '\'' +
                ", functions=" + functions +
                ", Vip=" + Vip +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue stores a type tag before the value, so a null databaseId is restored as null.
        parcel.writeValue(databaseId);
        // A null type is written as -1 and any other type as its ordinal. For example, the
        // constant at index 2 is written as 2 and read back through values()[2].
        parcel.writeInt(elevatorType == null ? -1 : elevatorType.ordinal());
        parcel.writeString(ele_id);
        parcel.writeString(ele_no);
        parcel.writeString(ele_pro_no);
        // writeParcelable stores the class name before the contents, so a null reference is
        // restored as null by readParcelable.
        parcel.writeParcelable(ele_name, flags);
        parcel.writeString(ele_custom_name);
        parcel.writeParcelable(location, flags);
        parcel.writeParcelable(pro_name, flags);
        // A null list is written as length -1, which createStringArrayList turns back into null.
        parcel.writeStringList(floor_names);
        parcel.writeString(rated_speed_ms);
        parcel.writeString(no_of_persons);
        parcel.writeString(load_kg);
        parcel.writeInt(doors);
        parcel.writeInt(controllerType);
        parcel.writeInt(iotType);
        // Each camera is written without its class name. The read side must therefore supply
        // CameraInfo.CREATOR.
        parcel.writeTypedList(cameras);
        parcel.writeInt(pSecect);
        // Booleans are written as single bytes, 1 for true and 0 for false.
        parcel.writeByte(select ? (byte) 1 : (byte) 0);
        parcel.writeString(elevator_id);
        parcel.writeStringList(functions);
        parcel.writeByte(Vip ? (byte) 1 : (byte) 0);
    }

    /**
     * Two null names compare equal. A null name on this side returns Integer.MIN_VALUE, and a null
     * name only on the other side returns Integer.MAX_VALUE, so a sort puts records without a name
     * first. Otherwise the result is whatever the getLanguage() values return from their own
     * compareTo, and only its sign matters to a sort.
     */
    @Override
    public int compareTo(AppInfo appInfo) {
        if (getEle_name() == null) {
            return appInfo.getEle_name() == null ? 0 : Integer.MIN_VALUE;
        }
        if (appInfo.getEle_name() == null) {
            return Integer.MAX_VALUE;
        }
        return getEle_name().getLanguage().compareTo(appInfo.getEle_name().getLanguage());
    }

    /**
     * CREATOR calls this constructor when a record is read from a Parcel. Its reads must stay in
     * step with writeToParcel, just as readFromParcel's must.
     */
    protected AppInfo(Parcel parcel) {
        databaseId = (Long) parcel.readValue(Long.class.getClassLoader());
        int tmpElevatorType = parcel.readInt();
        elevatorType = tmpElevatorType == -1 ? null : ElevatorType.values()[tmpElevatorType];
        ele_id = parcel.readString();
        ele_no = parcel.readString();
        ele_pro_no = parcel.readString();
        ele_name = parcel.readParcelable(LanguagesInfo.class.getClassLoader());
        ele_custom_name = parcel.readString();
        location = parcel.readParcelable(LocationInfo.class.getClassLoader());
        pro_name = parcel.readParcelable(LanguagesInfo.class.getClassLoader());
        floor_names = parcel.createStringArrayList();
        rated_speed_ms = parcel.readString();
        no_of_persons = parcel.readString();
        load_kg = parcel.readString();
        doors = parcel.readInt();
        controllerType = parcel.readInt();
        iotType = parcel.readInt();
        cameras = parcel.createTypedArrayList(CameraInfo.CREATOR);
        pSecect = parcel.readInt();
        select = parcel.readByte() != 0;
        elevator_id = parcel.readString();
        functions = parcel.createStringArrayList();
        Vip = parcel.readByte() != 0;
    }

    /**
     * Assigns every field from the arguments. Lists and nested objects are stored as the
     * references passed in, so later changes to them appear in this record.
     */
    public AppInfo(Long databaseId, ElevatorType elevatorType, String ele_id, String ele_no, String ele_pro_no, LanguagesInfo ele_name, String ele_custom_name, LocationInfo location, LanguagesInfo pro_name, List<String> floor_names, String rated_speed_ms, String no_of_persons, String load_kg, int doors, int controllerType, int iotType, List<CameraInfo> cameras, int pSecect, boolean select, String elevator_id, List<String> functions, boolean vip) {
        this.databaseId = databaseId;
        this.elevatorType = elevatorType;
        this.ele_id = ele_id;
        this.ele_no = ele_no;
        this.ele_pro_no = ele_pro_no;
        this.ele_name = ele_name;
        this.ele_custom_name = ele_custom_name;
        this.location = location;
        this.pro_name = pro_name;
        this.floor_names = floor_names;
        this.rated_speed_ms = rated_speed_ms;
        this.no_of_persons = no_of_persons;
        this.load_kg = load_kg;
        this.doors = doors;
        this.controllerType = controllerType;
        this.iotType = iotType;
        this.cameras = cameras;
        this.pSecect = pSecect;
        this.select = select;
        this.elevator_id = elevator_id;
        this.functions = functions;
        Vip = vip;
    }



    /**
     * Android finds this static field by name when reading an AppInfo from a Parcel.
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
