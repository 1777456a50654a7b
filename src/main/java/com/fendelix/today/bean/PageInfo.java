/*
 * Groups a page's language info, a pair of picture strings and a FunctionInfo, and parcels all
 * three so the page can move between Android components. Each field is written with
 * writeParcelable and read back with readParcelable in the same order, so the two methods must
 * change together. PictureBean parcels its two strings the same way. LccFunctionsBean holds two
 * lists of integer ids; it is not Parcelable, and none of PageInfo's fields hold it.
 */
package com.fendelix.today.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvebex.common.bean.FunctionInfo;
import com.solvebex.common.bean.LanguagesInfo;

import java.util.List;

public class PageInfo implements Parcelable {

    /**
     * Written to the parcel first, so it must also be read first.
     */
    private LanguagesInfo languages;

    private PictureBean picture;
    private FunctionInfo lcc_functions;

    public PageInfo() {

    }

    public LanguagesInfo getLanguages() {
        return languages;
    }

    public FunctionInfo getLcc_functions() {
        return lcc_functions;
    }

    public PictureBean getPicture() {
        return picture;
    }

    public void setLanguages(LanguagesInfo languages) {
        this.languages = languages;
    }

    public void setLcc_functions(FunctionInfo lcc_functions) {
        this.lcc_functions = lcc_functions;
    }

    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    /**
     * Its two strings are written and read in a fixed order, select and then unselect.
     */
    public static class PictureBean implements Parcelable {
        public PictureBean() {

        }

        private String select;
        private String unselect;

        public String getSelect() {
            return select;
        }

        public String getUnselect() {
            return unselect;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public void setUnselect(String unselect) {
            this.unselect = unselect;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in this same order by the Parcel constructor below; swapping either side
            // swaps the two values.
            dest.writeString(this.select);
            dest.writeString(this.unselect);
        }

        protected PictureBean(Parcel in) {
            this.select = in.readString();
            this.unselect = in.readString();
        }

        public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable.Creator<PictureBean>() {
            @Override
            public PictureBean createFromParcel(Parcel source) {
                return new PictureBean(source);
            }

            @Override
            public PictureBean[] newArray(int size) {
                return new PictureBean[size];
            }
        };
    }

    /**
     * Not Parcelable, so a value of this type cannot go through this class's parcel methods.
     */
    public static class LccFunctionsBean {
        private List<Integer> lcc_fun_id_not_selected;
        private List<Integer> lcc_fun_id_selected;

        public List<Integer> getLcc_fun_id_not_selected() {
            return lcc_fun_id_not_selected;
        }

        public List<Integer> getLcc_fun_id_selected() {
            return lcc_fun_id_selected;
        }

        public void setLcc_fun_id_not_selected(List<Integer> lcc_fun_id_not_selected) {
            this.lcc_fun_id_not_selected = lcc_fun_id_not_selected;
        }

        public void setLcc_fun_id_selected(List<Integer> lcc_fun_id_selected) {
            this.lcc_fun_id_selected = lcc_fun_id_selected;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name and accepts null, so any of the three
        // fields may be unset. The order languages, picture, lcc_functions must match the
        // constructor below.
        dest.writeParcelable(this.languages, flags);
        dest.writeParcelable(this.picture, flags);
        dest.writeParcelable(this.lcc_functions, flags);
    }

    protected PageInfo(Parcel in) {
        // Each readParcelable uses a class loader that can find the stored class, and follows the
        // write order.
        this.languages = in.readParcelable(LanguagesInfo.class.getClassLoader());
        this.picture = in.readParcelable(PictureBean.class.getClassLoader());
        this.lcc_functions = in.readParcelable(FunctionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PageInfo> CREATOR = new Parcelable.Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel source) {
            return new PageInfo(source);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
