/*
 * Carries two lists of string identifiers, one for selected entries and one for not-selected
 * entries, and passes them between Android components as a Parcelable. Both lists are written and
 * read in the same fixed order, selected first.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FunctionInfo implements Parcelable {

    private List<String> lcc_fun_id_selected;
    private List<String> lcc_fun_id_not_selected;

    public FunctionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getLcc_fun_id_not_selected() {
        return lcc_fun_id_not_selected;
    }

    public List<String> getLcc_fun_id_selected() {
        return lcc_fun_id_selected;
    }

    public void setLcc_fun_id_not_selected(List<String> lcc_fun_id_not_selected) {
        this.lcc_fun_id_not_selected = lcc_fun_id_not_selected;
    }

    public void setLcc_fun_id_selected(List<String> lcc_fun_id_selected) {
        this.lcc_fun_id_selected = lcc_fun_id_selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The selected list goes first, and the Parcel constructor reads it first.
        dest.writeList(this.lcc_fun_id_selected);
        dest.writeList(this.lcc_fun_id_not_selected);
    }

    /**
     * Each field is assigned a new ArrayList before readList fills it, so both lists are non-null
     * after unparceling. On an instance from the no-argument constructor they stay null until a
     * setter is called.
     */
    protected FunctionInfo(Parcel in) {
        this.lcc_fun_id_selected = new ArrayList<String>();
        in.readList(this.lcc_fun_id_selected, String.class.getClassLoader());
        this.lcc_fun_id_not_selected = new ArrayList<String>();
        in.readList(this.lcc_fun_id_not_selected, String.class.getClassLoader());
    }

    public static final Creator<FunctionInfo> CREATOR = new Creator<FunctionInfo>() {
        @Override
        public FunctionInfo createFromParcel(Parcel source) {
            return new FunctionInfo(source);
        }

        @Override
        public FunctionInfo[] newArray(int size) {
            return new FunctionInfo[size];
        }
    };
}
