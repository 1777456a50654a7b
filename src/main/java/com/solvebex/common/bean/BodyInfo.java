/*
 * Holds a Chinese and an English string and returns one of them based on the system locale. The
 * pair can also pass through a Parcel, written and read in cn-then-en order.
 */
package com.solvebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageParser;

/**
 * 双语内容对，包含中文和英文两个版本的字符串。
 * 已实现 {@link Parcelable} 接口。
 *
 * 通过 {@link #getLanguage()} 根据当前语言环境返回对应语言版本。
 */
public class BodyInfo implements Parcelable {

    private String cn;   // 中文版本
    private String en;   // 英文版本

    public BodyInfo() {}

    /** 根据当前语言环境返回对应语言的字符串。 */
    public String getLanguage() {
        // Lower-casing makes the match case-insensitive. "zh_CN" becomes "zh_cn" and returns cn,
        // while "en_US" or any locale without "zh" returns en, even when en is null.
        String locale = LanguageParser.getSystemLocale().toLowerCase();
        return locale.contains("zh") ? cn : en;
    }

    // ======================== Parcelable 实现 ========================

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, cn then en, must match the read order in the Parcel constructor.
        dest.writeString(this.cn);
        dest.writeString(this.en);
    }

    protected BodyInfo(Parcel in) {
        this.cn = in.readString();
        this.en = in.readString();
    }

    public static final Creator<BodyInfo> CREATOR = new Creator<BodyInfo>() {
        @Override
        public BodyInfo createFromParcel(Parcel source) { return new BodyInfo(source); }

        @Override
        public BodyInfo[] newArray(int size) { return new BodyInfo[size]; }
    };

    // ======================== Getter / Setter ========================

    public String getCn() { return cn; }

    public void setCn(String cn) { this.cn = cn; }

    public String getEn() { return en; }

    public void setEn(String en) { this.en = en; }
}
