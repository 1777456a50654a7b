/*
 * Carries two TypeListBean lists across a Parcel as typed lists that TypeListBean.CREATOR
 * rebuilds. The constructor must read the lists in the order writeToParcel writes them.
 */
package com.fendelix.today.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvebex.common.bean.TypeListBean;

import java.util.List;

/**
 * The title and child types of a function menu; Parcelable so that it can go into an Intent
 * (MenuActivity's "INfo" extra).
 */
public class NewFunctionInfo implements Parcelable {
    public List<TypeListBean> titleData;
    public List<TypeListBean> childData;

    public List<TypeListBean> getChildData() {
        return childData;
    }

    public List<TypeListBean> getTitleData() {
        return titleData;
    }

    public void setChildData(List<TypeListBean> childData) {
        this.childData = childData;
    }

    public void setTitleData(List<TypeListBean> titleData) {
        this.titleData = titleData;
    }

    public NewFunctionInfo() {
    }

    protected NewFunctionInfo(Parcel in) {
        // The read order, title list then child list, must match the write order in writeToParcel,
        // or the two lists come back swapped.
        titleData = in.createTypedArrayList(TypeListBean.CREATOR);
        childData = in.createTypedArrayList(TypeListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists store no class names, so the reader must use TypeListBean.CREATOR for both
        // lists.
        dest.writeTypedList(titleData);
        dest.writeTypedList(childData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewFunctionInfo> CREATOR = new Creator<NewFunctionInfo>() {
        @Override
        public NewFunctionInfo createFromParcel(Parcel in) {
            return new NewFunctionInfo(in);
        }

        @Override
        public NewFunctionInfo[] newArray(int size) {
            return new NewFunctionInfo[size];
        }
    };
}
