/*
 * Holds a section title with its list of channel types, and lets Android pass it through a Parcel.
 * writeToParcel and the Parcel constructor must use the same field order: title first, then the
 * list.
 */
package com.fendelix.today.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvebex.common.bean.TypeListBean;

import java.util.ArrayList;
import java.util.List;

public class IndexChildInfo implements Parcelable {
    public String title;
    public List<TypeListBean> mLists;

    public List<TypeListBean> getLists() {
        return mLists;
    }

    public String getTitle() {
        return title;
    }

    public void setLists(List<TypeListBean> lists) {
        mLists = lists;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public IndexChildInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList records each element's type, so the reader needs a class loader that can find
        // TypeListBean.
        dest.writeList(this.mLists);
    }

    protected IndexChildInfo(Parcel in) {
        this.title = in.readString();
        // readList fills an existing list rather than making one, so an empty list is created
        // first.
        this.mLists = new ArrayList();
        in.readList(this.mLists, TypeListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<IndexChildInfo> CREATOR = new Parcelable.Creator<IndexChildInfo>() {
        @Override
        public IndexChildInfo createFromParcel(Parcel source) {
            return new IndexChildInfo(source);
        }

        @Override
        public IndexChildInfo[] newArray(int size) {
            return new IndexChildInfo[size];
        }
    };
}
