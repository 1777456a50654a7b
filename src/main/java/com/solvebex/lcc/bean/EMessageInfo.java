/*
 * Wraps one hit entry: the strings _index, _type and _id, an int _score, an ElevatorMessageInfo
 * payload in _source, and a package-visible int select. It is Parcelable so lists of it can travel
 * inside HitsBeanX. The Parcel constructor reads fields back in the same order writeToParcel
 * writes them.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvebex.lcc.maintenance.info.ElevatorMessageInfo;

public class EMessageInfo implements Parcelable {

    private String _index;
    private String _type;
    private String _id;
    private int _score;
    private ElevatorMessageInfo _source;
    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel always has select 0.
     */
    int select;

    public int getSelect() {
        return select;
    }

    public String get_index() {
        return _index;
    }

    public void set_index(String _index) {
        this._index = _index;
    }

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int get_score() {
        return _score;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void set_score(int _score) {
        this._score = _score;
    }

    public ElevatorMessageInfo get_source() {
        return _source;
    }

    public void set_source(ElevatorMessageInfo _source) {
        this._source = _source;
    }

    public EMessageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._index);
        dest.writeString(this._type);
        dest.writeString(this._id);
        dest.writeInt(this._score);
        // Writes the payload's class name before its content, so ElevatorMessageInfo must itself
        // be Parcelable. A null _source is written and read back as null.
        dest.writeParcelable(this._source, flags);
    }

    protected EMessageInfo(Parcel in) {
        this._index = in.readString();
        this._type = in.readString();
        this._id = in.readString();
        this._score = in.readInt();
        // The class loader lets the reader locate ElevatorMessageInfo by the class name written to
        // the parcel.
        this._source = in.readParcelable(ElevatorMessageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<EMessageInfo> CREATOR = new Parcelable.Creator<EMessageInfo>() {
        @Override
        public EMessageInfo createFromParcel(Parcel source) {
            return new EMessageInfo(source);
        }

        @Override
        public EMessageInfo[] newArray(int size) {
            return new EMessageInfo[size];
        }
    };
}
