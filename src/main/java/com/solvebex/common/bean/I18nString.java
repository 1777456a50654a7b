/*
 * Holds one piece of text in simplified Chinese, traditional Chinese, English and German, and
 * toString picks the variant that fits the device's default Locale. Gson reads each variant under
 * either its camelCase key or its underscore key. equals and hashCode compare all four variants.
 * The four strings are parceled in one fixed order, shared by writeToParcel, readFromParcel and
 * the Parcel constructor.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.Locale;

/**
 * 国际化字符串建模
 */
@SuppressWarnings("SpellCheckingInspection")
public class I18nString implements Parcelable {

    /**
     * toString uses only the language or country part of these locales, as comparison values.
     * Countries are compared ignoring case, so "mo", "hk" and "tw" also match "MO", "HK" and "TW".
     */
    private static final Locale LOCALE_ZH = new Locale("zh");
    private static final Locale LOCALE_ZH_MO = new Locale("zh", "mo");
    private static final Locale LOCALE_ZH_HK = new Locale("zh", "hk");
    private static final Locale LOCALE_ZH_TW = new Locale("zh", "tw");
    private static final Locale LOCALE_DE = new Locale("de");

    public static final Creator<I18nString> CREATOR = new Creator<I18nString>() {
        @Override
        public I18nString createFromParcel(Parcel source) {
            return new I18nString(source);
        }

        @Override
        public I18nString[] newArray(int size) {
            return new I18nString[size];
        }
    };

    /**
     * 简体中文
     */
    @SerializedName(value = "zhCn", alternate = "zh_cn")
    private String simplifiedChinese;

    /**
     * 繁体中文
     */
    @SerializedName(value = "zhHk", alternate = "zh_hk")
    private String traditionalChinese;

    /**
     * 英文
     */
    @SerializedName(value = "enUs", alternate = "en_us")
    private String english;

    /**
     * 德文
     */
    @SerializedName(value = "deDe", alternate = "de_de")
    private String german;

    public I18nString() {
    }

    /**
     * Turns null into an empty string, so toString never returns null even when english is
     * missing.
     */
    private static String getOrEmptyString(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        I18nString that = (I18nString) o;

        // Objects.equals treats two null variants as equal, in line with hashCode, where a null
        // field adds 0.
        if (!Objects.equals(simplifiedChinese, that.simplifiedChinese))
            return false;
        if (!Objects.equals(traditionalChinese, that.traditionalChinese))
            return false;
        if (!Objects.equals(english, that.english)) return false;
        return Objects.equals(german, that.german);
    }

    public String getEnglish() {
        return english;
    }

    public String getGerman() {
        return german;
    }

    public String getSimplifiedChinese() {
        return simplifiedChinese;
    }

    public String getTraditionalChinese() {
        return traditionalChinese;
    }

    @Override
    public int hashCode() {
        int result = simplifiedChinese != null ? simplifiedChinese.hashCode() : 0;
        result = 31 * result + (traditionalChinese != null ? traditionalChinese.hashCode() : 0);
        result = 31 * result + (english != null ? english.hashCode() : 0);
        result = 31 * result + (german != null ? german.hashCode() : 0);
        return result;
    }

    /**
     * Replaces all four variants on an existing instance, reading them in the order writeToParcel
     * wrote them.
     */
    public void readFromParcel(Parcel parcel) {
        this.simplifiedChinese = parcel.readString();
        this.traditionalChinese = parcel.readString();
        this.english = parcel.readString();
        this.german = parcel.readString();
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setGerman(String german) {
        this.german = german;
    }

    public void setSimplifiedChinese(String simplifiedChinese) {
        this.simplifiedChinese = simplifiedChinese;
    }

    public void setTraditionalChinese(String traditionalChinese) {
        this.traditionalChinese = traditionalChinese;
    }

    @Override
    public String toString() {
        // Example traces: with locale zh_TW, an empty traditionalChinese and a set
        // simplifiedChinese, the result is simplifiedChinese. With zh_CN and an empty
        // simplifiedChinese, the result falls to english and never to traditionalChinese. With
        // de_DE and german set, the result is german. With fr_FR the result is always english. In
        // every branch a null english gives "".
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (language.equalsIgnoreCase(LOCALE_ZH.getLanguage())) {
            // Only the country codes MO, HK and TW take the traditional branch; any other Chinese
            // country, or none, takes the simplified branch.
            if (country.equalsIgnoreCase(LOCALE_ZH_MO.getCountry())
                    || country.equalsIgnoreCase(LOCALE_ZH_HK.getCountry())
                    || country.equalsIgnoreCase(LOCALE_ZH_TW.getCountry())) {

                //繁体中文
                if (!TextUtils.isEmpty(traditionalChinese)) {
                    return traditionalChinese;
                } else if (!TextUtils.isEmpty(simplifiedChinese)) {
                    return simplifiedChinese;
                }

            } else {

                //简体中文
                if (!TextUtils.isEmpty(simplifiedChinese)) {
                    return simplifiedChinese;
                }

            }

            //默认英文
            return getOrEmptyString(english);

        } else if (language.equalsIgnoreCase(LOCALE_DE.getLanguage())) {
            //德文
            if (!TextUtils.isEmpty(german)) {
                return german;
            }

            //默认英文
            return getOrEmptyString(english);

        } else {

            // 默认英文
            return getOrEmptyString(english);

        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.simplifiedChinese);
        dest.writeString(this.traditionalChinese);
        dest.writeString(this.english);
        dest.writeString(this.german);
    }

    /**
     * Reads in the same order as writeToParcel: simplified, traditional, English, German.
     */
    protected I18nString(Parcel in) {
        this.simplifiedChinese = in.readString();
        this.traditionalChinese = in.readString();
        this.english = in.readString();
        this.german = in.readString();
    }
}
