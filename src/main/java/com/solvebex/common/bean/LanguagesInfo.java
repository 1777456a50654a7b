/*
 * Holds one label in English, simplified Chinese, traditional Chinese and German, plus a numeric
 * id, and picks the text to show for the locale string from LanguageParser. toString returns that
 * chosen text, so the object can be shown directly. It is parceled as the four strings followed by
 * the id.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LanguageParser;

public class LanguagesInfo implements Parcelable {
    private String en_us;
    private String zh_cn;
    private String zh_hk;
    private String de_de;
    private String language;
    private int id;

    public LanguagesInfo(int id, String en_us, String zh_cn, String zh_hk, String de_de) {
        this.en_us = en_us;
        this.zh_cn = zh_cn;
        this.zh_hk = zh_hk;
        this.de_de = de_de;
        this.id = id;
    }

    public LanguagesInfo(int id, String en_us) {
        this.en_us = en_us;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDe_de() {
        return de_de;
    }

    public String getEn_us() {
        return en_us;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        // A flag is true when the matching text is null or empty: index 0 English, 1 German, 2
        // simplified Chinese, 3 traditional Chinese.
        boolean[] mChecked = new boolean[4];
        if (TextUtils.isEmpty(getEn_us())) {
            mChecked[0] = true;
        }
        if (TextUtils.isEmpty(getDe_de())) {
            mChecked[1] = true;
        }
        if (TextUtils.isEmpty(getZh_cn())) {
            mChecked[2] = true;
        }
        if (TextUtils.isEmpty(getZh_hk())) {
            mChecked[3] = true;
        }
        // The lowercased locale string is matched by substring, and the branches run in the order
        // en, de, zh, other, so the first match decides. The value is also stored in the language
        // field, which is not parceled and is recomputed on every call.
        language = LanguageParser.getSystemLocale().toLowerCase();
        // English locales get only English; when it is empty the result is "", with no fallback.
        if (language.contains("en")) {
            if (!mChecked[0])
                return getEn_us();
            else
                return "";
        }
        if (language.contains("de")) {
            if (!mChecked[1])
                return getDe_de();
            else if (!mChecked[0])
                return getEn_us();

            return "";
        }
        if (language.contains("zh")) {
            // Example: locale "zh_tw" with zh_hk empty and zh_cn "A" returns "A". With zh_cn also
            // empty it returns English, and "" if English is empty too.
            if ((language.contains("zh_hk") || language.contains("zh_tw")) && !mChecked[3])
                return getZh_hk();
            if (!mChecked[2])
                return getZh_cn();
            else if (!mChecked[0]) {
                return getEn_us();
            }

        } else {

            // A locale matching none of en, de or zh prefers English, then simplified Chinese, and
            // otherwise gets "".
            if (!mChecked[0]) {
                return getEn_us();
            } else if (!mChecked[2]) {
                return getZh_cn();
            }
        }

        return "";
    }

    public String getZh_cn() {
        return zh_cn;
    }

    public String getZh_hk() {
        return zh_hk;
    }

    public void setDe_de(String de_de) {
        this.de_de = de_de;
    }

    public void setEn_us(String en_us) {
        this.en_us = en_us;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    public void setZh_hk(String zh_hk) {
        this.zh_hk = zh_hk;
    }

    @Override
    public String toString() {
        return getLanguage();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here differs from the constructor's argument order. The Parcel
        // constructor must read in this order: English, simplified Chinese, traditional Chinese,
        // German, id.
        dest.writeString(this.en_us);
        dest.writeString(this.zh_cn);
        dest.writeString(this.zh_hk);
        dest.writeString(this.de_de);
        dest.writeInt(this.id);
    }

    public LanguagesInfo() {
    }

    protected LanguagesInfo(Parcel in) {
        this.en_us = in.readString();
        this.zh_cn = in.readString();
        this.zh_hk = in.readString();
        this.de_de = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<LanguagesInfo> CREATOR = new Creator<LanguagesInfo>() {
        @Override
        public LanguagesInfo createFromParcel(Parcel source) {
            return new LanguagesInfo(source);
        }

        @Override
        public LanguagesInfo[] newArray(int size) {
            return new LanguagesInfo[size];
        }
    };
}
