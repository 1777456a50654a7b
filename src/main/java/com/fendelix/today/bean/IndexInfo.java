/*
 * Wraps a list of IndexChildInfo sections and parcels it as a typed list. Rebuilding the list
 * depends on IndexChildInfo.CREATOR.
 */
package com.fendelix.today.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndexInfo implements Parcelable {
    public List<IndexChildInfo> mInfos;

    public List<IndexChildInfo> getInfos() {
        return mInfos;
    }

    public void setInfos(List<IndexChildInfo> infos) {
        mInfos = infos;
    }

    public IndexInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class names, so the list can only be read back with
        // IndexChildInfo.CREATOR, as the constructor below does.
        dest.writeTypedList(this.mInfos);
    }

    protected IndexInfo(Parcel in) {
        this.mInfos = in.createTypedArrayList(IndexChildInfo.CREATOR);
    }

    public static final Parcelable.Creator<IndexInfo> CREATOR = new Parcelable.Creator<IndexInfo>() {
        @Override
        public IndexInfo createFromParcel(Parcel source) {
            return new IndexInfo(source);
        }

        @Override
        public IndexInfo[] newArray(int size) {
            return new IndexInfo[size];
        }
    };
}
