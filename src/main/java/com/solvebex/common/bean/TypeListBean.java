/*
 * Extends ElevatorInfo with type strings, a table name, a function id, an integer list, app and
 * camera data, two source flags and a nested TypeListBean, and parcels these after the parent's
 * fields. writeToParcel, the Parcel constructor and readFromParcel must all keep the same field
 * order. clone copies through super.clone with no extra copying of its own, while deepClone
 * round-trips through a Parcel so that the list and the nested objects are rebuilt rather than
 * shared.
 */
package com.solvebex.common.bean;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class TypeListBean extends ElevatorInfo implements Cloneable {
    private String typeId;
    private String typeTitle;
    private String typeSelect;
    private String tabelName;
    private int functionId;
    private List<Integer> type;
    private AppInfo appInfo;
    private CameraInfo camera;
    private boolean fromLocalDatabase;
    private boolean fromServerDatabase;
    /**
     * Has the same type as this class, so parcelling this field recurses into another
     * TypeListBean. A null value ends the recursion.
     */
    private TypeListBean currentMeteorData;

    /**
     * This adds no copying of its own, so the list and the nested objects are not duplicated here.
     * If super.clone throws, the stack trace is printed and null is returned, so callers must
     * allow for a null result.
     */
    @Override
    public Object clone() {
        TypeListBean o = null;
        try {
            o = (TypeListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public CameraInfo getCamera() {
        return camera;
    }

    public TypeListBean getCurrentMeteorData() {
        return currentMeteorData;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getTabelName() {
        return tabelName;
    }

    public List<Integer> getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeSelect() {
        return typeSelect;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public boolean isFromLocalDatabase() {
        return fromLocalDatabase;
    }

    public boolean isFromServerDatabase() {
        return fromServerDatabase;
    }

    /**
     * Refills an existing object, parent fields first, reading in exactly the order that
     * writeToParcel writes. It must change together with the Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.typeId = source.readString();
        this.typeTitle = source.readString();
        this.typeSelect = source.readString();
        this.tabelName = source.readString();
        this.functionId = source.readInt();
        // readList adds into the list it is given, so a new empty list is needed first. This also
        // leaves any list previously returned by getType untouched.
        this.type = new ArrayList<Integer>();
        source.readList(this.type, Integer.class.getClassLoader());
        this.appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        this.camera = source.readParcelable(CameraInfo.class.getClassLoader());
        this.fromLocalDatabase = source.readByte() != 0;
        this.fromServerDatabase = source.readByte() != 0;
        this.currentMeteorData = source.readParcelable(TypeListBean.class.getClassLoader());
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCamera(CameraInfo camera) {
        this.camera = camera;
    }

    public void setCurrentMeteorData(TypeListBean currentMeteorData) {
        this.currentMeteorData = currentMeteorData;
    }

    public void setFromLocalDatabase(boolean fromLocalDatabase) {
        this.fromLocalDatabase = fromLocalDatabase;
    }

    /**
     * Returns this so it can be chained, unlike setFromLocalDatabase, which returns void.
     */
    public TypeListBean setFromServerDatabase(boolean fromServerDatabase) {
        this.fromServerDatabase = fromServerDatabase;
        return this;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setTabelName(String tabelName) {
        this.tabelName = tabelName;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeSelect(String typeSelect) {
        this.typeSelect = typeSelect;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * Writes the parent fields first and then this class's fields. The two booleans go out as
     * bytes 1 or 0, and nested parcelables record null markers when they are absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.typeId);
        dest.writeString(this.typeTitle);
        dest.writeString(this.typeSelect);
        dest.writeString(this.tabelName);
        dest.writeInt(this.functionId);
        dest.writeList(this.type);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.camera, flags);
        dest.writeByte(this.fromLocalDatabase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromServerDatabase ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.currentMeteorData, flags);
    }

    public TypeListBean() {
    }

    /**
     * super(in) consumes the parent's part of the Parcel before this class reads its own fields,
     * which mirrors the write order.
     */
    protected TypeListBean(Parcel in) {
        super(in);
        this.typeId = in.readString();
        this.typeTitle = in.readString();
        this.typeSelect = in.readString();
        this.tabelName = in.readString();
        this.functionId = in.readInt();
        this.type = new ArrayList<Integer>();
        in.readList(this.type, Integer.class.getClassLoader());
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.camera = in.readParcelable(CameraInfo.class.getClassLoader());
        this.fromLocalDatabase = in.readByte() != 0;
        this.fromServerDatabase = in.readByte() != 0;
        this.currentMeteorData = in.readParcelable(TypeListBean.class.getClassLoader());
    }

    /**
     * The platform and deepClone both rebuild instances through this CREATOR.
     */
    public static final Creator<TypeListBean> CREATOR = new Creator<TypeListBean>() {
        @Override
        public TypeListBean createFromParcel(Parcel source) {
            return new TypeListBean(source);
        }

        @Override
        public TypeListBean[] newArray(int size) {
            return new TypeListBean[size];
        }
    };

    /**
     * Copies through a temporary Parcel, so every field, including the list and the nested
     * parcelables, is recreated instead of shared with this object.
     */
    @Override
    public TypeListBean deepClone() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        // Rewinds to the start so that reading begins at the first field written. Without it,
        // reading would start after the written data.
        parcel.setDataPosition(0);
        TypeListBean clone = CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the pool. It must come after createFromParcel, because the clone
        // has to be fully read first.
        parcel.recycle();
        return clone;
    }
}
