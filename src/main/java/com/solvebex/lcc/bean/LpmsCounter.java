/*
 * Models one elevator counter as Gson reads it from JSON and as it travels between Android
 * components as a Parcelable, and also serves as a sortable row through ISortableModel. Gson fills
 * the fields through the @SerializedName keys, with type adapters for the unit and location enums,
 * and the getters and setters expose them one to one. writeToParcel, readFromParcel and the Parcel
 * constructor share one field order, and encode both enums by ordinal with -1 for null.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.solvebex.common.bean.I18nString;
import com.solvebex.lcc.util.LpmsObjectLocationTypeAdapter;
import com.solvebex.lcc.util.LpmsObjectUnitTypeAdapter;

import com.evrencoskun.tableview.sort.ISortableModel;

/**
 * 计数器：电梯的计数器
 */
public class LpmsCounter implements Parcelable, ISortableModel {

    /**
     * The JSON "id" lands here, and getId() below returns it.
     */
    @SerializedName("id")
    private String databaseId;//数据库ID

    @SerializedName("counterDisplayName")
    private I18nString name; //计数器名称

    @SerializedName("counterIndex")
    private int index; //计数器序号

    @SerializedName("counterNum")
    private int value;//计数器当前值

    @SerializedName("counterUnit")
    @JsonAdapter(LpmsObjectUnitTypeAdapter.class)
    private LpmsObjectUnit valueUnit; //计数器单位

    @JsonAdapter(LpmsObjectLocationTypeAdapter.class)
    private LpmsObjectLocation location;//当前计数器处于电梯的哪个位置

    @SerializedName("floorIndex")
    private int relatedFloorNo; //该计数器所属的楼层序号

    @SerializedName("floor")
    private String relatedFloorName; //该计数器所属的楼层名称

    @SerializedName("door")
    private int relatedDoorNo; //该计数器所属的开门编号，体现计数器位置

    @SerializedName("detail")
    private boolean includeQuantity;//是否包含数量明细

    /**
     * 计数器当前值
     */
    public int getValue() {
        return value;
    }

    /**
     * 计数器的数据库ID
     */
    public String getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    /**
     * 设置计数器当前值
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * 获取当前计数器处于电梯的哪个位置
     */
    public LpmsObjectLocation getLocation() {
        return location;
    }

    /**
     * 设置当前计数器处于电梯的哪个位置
     */
    public void setLocation(LpmsObjectLocation location) {
        this.location = location;
    }

    /**
     * 获取该计数器所属的楼层序号
     */
    public int getRelatedFloorNo() {
        return relatedFloorNo;
    }

    /**
     * 设置该计数器所属的楼层序号
     */
    public void setRelatedFloorNo(int relatedFloorNo) {
        this.relatedFloorNo = relatedFloorNo;
    }

    /**
     * 获取该计数器所属的楼层名称
     */
    public String getRelatedFloorName() {
        return relatedFloorName;
    }

    /**
     * 设置该计数器所属的楼层名称
     */
    public void setRelatedFloorName(String relatedFloorName) {
        this.relatedFloorName = relatedFloorName;
    }

    /**
     * 获取该计数器所属的开门编号，体现计数器位置
     */
    public int getRelatedDoorNo() {
        return relatedDoorNo;
    }

    /**
     * 设置该计数器所属的开门编号，体现计数器位置
     */
    public void setRelatedDoorNo(int relatedDoorNo) {
        this.relatedDoorNo = relatedDoorNo;
    }

    /**
     * 获取是否包含数量明细
     */
    public boolean isIncludeQuantity() {
        return includeQuantity;
    }

    /**
     * 设置是否包含数量明细
     */
    public void setIncludeQuantity(boolean includeQuantity) {
        this.includeQuantity = includeQuantity;
    }

    /**
     * 获取计数器名称
     */
    public I18nString getName() {
        return name;
    }

    /**
     * 设置计数器名称
     */
    public void setName(I18nString name) {
        this.name = name;
    }

    /**
     * 获取计数器序号
     */
    public int getIndex() {
        return index;
    }

    /**
     * 设置计数器序号
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 获取计数器单位
     */
    public LpmsObjectUnit getValueUnit() {
        return valueUnit;
    }

    /**
     * 设置计数器单位
     */
    public void setValueUnit(LpmsObjectUnit valueUnit) {
        this.valueUnit = valueUnit;
    }

    /**
     * Leaves every field at its Java default (null, 0 or false) until Gson or the setters fill it.
     */
    public LpmsCounter() {
    }

    @Override
    public Object getContent() {
        // Adds three ints and boxes the sum as an Integer, e.g. door 2, floor 5, value 100 gives
        // 107; different counters can share a sum, such as 1+2+3 and 3+2+1.
        return getRelatedDoorNo() + getRelatedFloorNo() + getValue();
    }

    @Override
    public String getId() {
        // The database id, unique per counter and not changed by setValue.
        return databaseId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.databaseId);
        dest.writeParcelable(this.name, flags);
        dest.writeInt(this.index);
        dest.writeInt(this.value);
        // Enums go in as their ordinal, with -1 standing for null; the readers map back with
        // values()[n], so reordering LpmsObjectUnit or LpmsObjectLocation changes what a written
        // number decodes to.
        dest.writeInt(this.valueUnit == null ? -1 : this.valueUnit.ordinal());
        dest.writeInt(this.location == null ? -1 : this.location.ordinal());
        dest.writeInt(this.relatedFloorNo);
        dest.writeString(this.relatedFloorName);
        dest.writeInt(this.relatedDoorNo);
        // The boolean becomes one byte, 1 or 0, and both readers treat any nonzero byte as true.
        dest.writeByte(this.includeQuantity ? (byte) 1 : (byte) 0);
    }

    /**
     * Fills an existing instance from a Parcel with the same reads as the Parcel constructor
     * below; both must track writeToParcel field for field, in the same order and types, or later
     * fields pick up the wrong values.
     */
    public void readFromParcel(Parcel source) {
        this.databaseId = source.readString();
        // Passes I18nString's class loader so the parcel can load that class when reading the
        // nested object back.
        this.name = source.readParcelable(I18nString.class.getClassLoader());
        this.index = source.readInt();
        this.value = source.readInt();
        int tmpValueUnit = source.readInt();
        this.valueUnit = tmpValueUnit == -1 ? null : LpmsObjectUnit.values()[tmpValueUnit];
        int tmpLocation = source.readInt();
        this.location = tmpLocation == -1 ? null : LpmsObjectLocation.values()[tmpLocation];
        this.relatedFloorNo = source.readInt();
        this.relatedFloorName = source.readString();
        this.relatedDoorNo = source.readInt();
        this.includeQuantity = source.readByte() != 0;
    }

    @Override
    public String toString() {
        return "LpmsCounter{" +
                "id='" + databaseId + '\'' +
                ", name=" + name +
                ", index=" + index +
                ", value=" + value +
                ", valueUnit=" + valueUnit +
                ", location=" + location +
                ", relatedFloorNo=" + relatedFloorNo +
                ", relatedFloorName='" + relatedFloorName + '\'' +
                ", relatedDoorNo=" + relatedDoorNo +
                ", counterGroup=" + includeQuantity +
                '}';
    }

    /**
     * Used by CREATOR; repeats the read sequence of readFromParcel, so a change to the parcel
     * layout has to be made in writeToParcel, readFromParcel and here.
     */
    protected LpmsCounter(Parcel in) {
        this.databaseId = in.readString();
        this.name = in.readParcelable(I18nString.class.getClassLoader());
        this.index = in.readInt();
        this.value = in.readInt();
        int tmpValueUnit = in.readInt();
        this.valueUnit = tmpValueUnit == -1 ? null : LpmsObjectUnit.values()[tmpValueUnit];
        int tmpLocation = in.readInt();
        this.location = tmpLocation == -1 ? null : LpmsObjectLocation.values()[tmpLocation];
        this.relatedFloorNo = in.readInt();
        this.relatedFloorName = in.readString();
        this.relatedDoorNo = in.readInt();
        this.includeQuantity = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name when it unmarshals LpmsCounter objects or
     * arrays from a Parcel.
     */
    public static final Creator<LpmsCounter> CREATOR = new Creator<LpmsCounter>() {
        @Override
        public LpmsCounter createFromParcel(Parcel source) {
            return new LpmsCounter(source);
        }

        @Override
        public LpmsCounter[] newArray(int size) {
            return new LpmsCounter[size];
        }
    };

}
