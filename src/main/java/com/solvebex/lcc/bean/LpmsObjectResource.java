/*
 * Holds a name and URL pair that moves between screens as a Parcelable. writeToParcel writes name
 * and then url, and the Parcel constructor reads them back in that order. Either value may be
 * null, because Parcel.writeString and readString carry null through.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name and address of one picture, video or document of a part.
 */
public class LpmsObjectResource implements Parcelable {

    private String name;

    private String url;

    /**
     * Lets code outside the class create an empty resource and fill it through the setters, since
     * the Parcel constructor is protected.
     */
    public LpmsObjectResource() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    /**
     * Swapping these two reads would swap name and url on the receiving side, because a Parcel
     * keeps only the order of the values.
     */
    protected LpmsObjectResource(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    public static final Creator<LpmsObjectResource> CREATOR = new Creator<LpmsObjectResource>() {
        @Override
        public LpmsObjectResource createFromParcel(Parcel source) {
            return new LpmsObjectResource(source);
        }

        @Override
        public LpmsObjectResource[] newArray(int size) {
            return new LpmsObjectResource[size];
        }
    };
}
