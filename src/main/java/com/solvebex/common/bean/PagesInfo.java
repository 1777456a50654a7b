/*
 * Holds one page's id string, a pair of picture strings, language data and function data, and
 * moves them through an Android Parcel by writing and reading the fields in one fixed order. Pages
 * also sort by their id, read as a decimal integer, through compareTo. A Parcel holds no field
 * names, so the write method and the Parcel constructor must keep the same sequence.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PagesInfo implements Parcelable, Comparable<PagesInfo> {
    private String lcc_page_id;
    private PictureBean picture;
    private LanguagesInfo languages;
    private FunctionInfo lcc_functions;

    /**
     * Returns 0 because none of the parcelled fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public PagesInfo() {

    }

    public LanguagesInfo getLanguages() {
        return languages;
    }

    public FunctionInfo getLcc_functions() {
        return lcc_functions;
    }

    public String getLcc_page_id() {
        return lcc_page_id;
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

    public void setLcc_page_id(String lcc_page_id) {
        this.lcc_page_id = lcc_page_id;
    }

    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    /**
     * Two strings for the selected and unselected states, written and read back in the order
     * select, then unselect.
     */
    public static class PictureBean implements Parcelable {
        private String select;
        private String unselect;

        public PictureBean() {
        }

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
            dest.writeString(this.select);
            dest.writeString(this.unselect);
        }

        protected PictureBean(Parcel in) {
            this.select = in.readString();
            this.unselect = in.readString();
        }

        /**
         * Android rebuilds PictureBean from a Parcel through this static CREATOR, and
         * readParcelable in the outer class depends on it.
         */
        public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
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
     * Writes id, picture, languages and functions in the order that the Parcel constructor reads
     * them. writeParcelable records a null marker for a missing nested object, so null fields come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lcc_page_id);
        dest.writeParcelable(this.picture, flags);
        dest.writeParcelable(this.languages, flags);
        dest.writeParcelable(this.lcc_functions, flags);
    }

    /**
     * Each nested read passes its own class's loader so readParcelable can load the class name
     * that writeParcelable recorded.
     */
    protected PagesInfo(Parcel in) {
        this.lcc_page_id = in.readString();
        this.picture = in.readParcelable(PictureBean.class.getClassLoader());
        this.languages = in.readParcelable(LanguagesInfo.class.getClassLoader());
        this.lcc_functions = in.readParcelable(FunctionInfo.class.getClassLoader());
    }

    /**
     * newArray only allocates an array of nulls for the platform to fill.
     */
    public static final Creator<PagesInfo> CREATOR = new Creator<PagesInfo>() {
        @Override
        public PagesInfo createFromParcel(Parcel source) {
            return new PagesInfo(source);
        }

        @Override
        public PagesInfo[] newArray(int size) {
            return new PagesInfo[size];
        }
    };

    /**
     * Both ids must be non-null decimal integer strings, or Integer.parseInt throws
     * NumberFormatException. With ids "12" and "3" the result is 12 - 3 = 9, so page 3 sorts
     * before page 12, which is not how the strings would order as text.
     */
    @Override
    public int compareTo(PagesInfo other) {
        return Integer.parseInt(this.getLcc_page_id()) - Integer.parseInt(other.getLcc_page_id());
    }
}
