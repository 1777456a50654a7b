/*
 * Keeps resource lists for Chinese, English and German, as Gson reads them from the JSON keys
 * chineseList, englishList and germanList, and picks one by the device language. The constructor
 * and setters keep the lists non-null, and getLocalizedMedias falls back to English when the
 * matching list is missing or empty. writeToParcel and both readers move the three lists in one
 * fixed order.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LpmsObjectI18nResources implements Parcelable {

    @SerializedName("chineseList")
    private List<LpmsObjectResource> chineseMedias;

    @SerializedName("englishList")
    private List<LpmsObjectResource> englishMedias;

    @SerializedName("germanList")
    private List<LpmsObjectResource> germanMedias;

    /**
     * Built through Locale so the codes take the same normalized form that
     * Locale.getDefault().getLanguage() returns for the comparison.
     */
    private static final String LANGUAGE_CHINESE = new Locale("zh").getLanguage();
    private static final String LANGUAGE_GERMAN = new Locale("de").getLanguage();


    public LpmsObjectI18nResources() {
        this.chineseMedias = new ArrayList<>();
        this.englishMedias = new ArrayList<>();
        this.germanMedias = new ArrayList<>();
    }

    public List<LpmsObjectResource> getChineseMedias() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return chineseMedias;
    }

    public void setChineseMedias(List<LpmsObjectResource> chineseMedias) {
        // A null argument becomes a new empty list, so after this call the getter does not return
        // null.
        this.chineseMedias = chineseMedias == null ? new ArrayList<>() : chineseMedias;
    }

    public List<LpmsObjectResource> getEnglishMedias() {
        return englishMedias;
    }

    public void setEnglishMedias(List<LpmsObjectResource> englishMedias) {
        this.englishMedias = englishMedias == null ? new ArrayList<>() : englishMedias;
    }

    public List<LpmsObjectResource> getGermanMedias() {
        return germanMedias;
    }

    public void setGermanMedias(List<LpmsObjectResource> germanMedias) {
        this.germanMedias = germanMedias == null ? new ArrayList<>() : germanMedias;
    }

    /**
     * 根据本地化语言获取资源列表，没有对应语言的资源时返回英文资源
     */
    public List<LpmsObjectResource> getLocalizedMedias() {
        // Example: with a zh_CN default and an empty Chinese list the English list is returned,
        // and a French default goes straight to English; the null checks cover lists read back
        // from a Parcel as null.
        String localLanguage = Locale.getDefault().getLanguage();
        if (localLanguage.equals(LANGUAGE_CHINESE)) {
            return this.chineseMedias == null || this.chineseMedias.isEmpty() ? this.englishMedias : this.chineseMedias;
        }
        if (localLanguage.equals(LANGUAGE_GERMAN)) {
            return this.germanMedias == null || this.germanMedias.isEmpty() ? this.englishMedias : this.germanMedias;
        }
        return this.englishMedias;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.chineseMedias);
        dest.writeTypedList(this.englishMedias);
        dest.writeTypedList(this.germanMedias);
    }

    public void readFromParcel(Parcel source) {
        // createTypedArrayList returns null for a list that was written as null, so these fields
        // can be null afterwards despite the setters' rule.
        this.chineseMedias = source.createTypedArrayList(LpmsObjectResource.CREATOR);
        this.englishMedias = source.createTypedArrayList(LpmsObjectResource.CREATOR);
        this.germanMedias = source.createTypedArrayList(LpmsObjectResource.CREATOR);
    }

    @Override
    public String toString() {
        return "LpmsObjectI18nResources{" +
                "chineseMedias=" + chineseMedias +
                ", englishMedias=" + englishMedias +
                ", germanMedias=" + germanMedias +
                '}';
    }

    protected LpmsObjectI18nResources(Parcel in) {
        // Reads the three lists in the order writeToParcel wrote them; swapping two lines would
        // put one language's resources under another.
        this.chineseMedias = in.createTypedArrayList(LpmsObjectResource.CREATOR);
        this.englishMedias = in.createTypedArrayList(LpmsObjectResource.CREATOR);
        this.germanMedias = in.createTypedArrayList(LpmsObjectResource.CREATOR);
    }

    public static final Parcelable.Creator<LpmsObjectI18nResources> CREATOR = new Parcelable.Creator<LpmsObjectI18nResources>() {
        @Override
        public LpmsObjectI18nResources createFromParcel(Parcel source) {
            return new LpmsObjectI18nResources(source);
        }

        @Override
        public LpmsObjectI18nResources[] newArray(int size) {
            return new LpmsObjectI18nResources[size];
        }
    };
}
