/*
 * Describes one parsed voice call: the original text, whether it named one floor or two adjacent
 * floors, the floor names, and a language flag. It can travel in an Android Parcel. writeToParcel,
 * readFromParcel and the Parcel constructor all use the same five-field order, so any new field
 * must be added to all three in the same position.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceCallResult implements Parcelable {
    //文本
    private String original;
    //解析类型  1单层，2相邻楼层
    private int callType;
    //相邻楼层的话 两楼层名称
    private String startFloorName;
    private String targetFloorName;
    private boolean chinese;

    /**
     * The allowed callType values, matching the codes in the field comment; the setter does not
     * enforce them.
     */
    public static final int TYPE_SINGLE_FLOOR = 1;
    public static final int TYPE_DOUBLE_FLOOR = 2;

    public int getCallType() {
        return callType;
    }

    public String getOriginal() {
        return original;
    }

    public String getStartFloorName() {
        return startFloorName;
    }

    public String getTargetFloorName() {
        return targetFloorName;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setStartFloorName(String startFloorName) {
        this.startFloorName = startFloorName;
    }

    public void setTargetFloorName(String targetFloorName) {
        this.targetFloorName = targetFloorName;
    }

    public boolean isChinese() {
        return chinese;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    @Override
    public String toString() {
        // Floor names print as quoted strings, and a null one prints as 'null'.
        return "VoiceCallResult{" +
                "original='" + original + '\'' +
                ", callType=" + callType +
                ", startFloorName='" + startFloorName + '\'' +
                ", targetFloorName='" + targetFloorName + '\'' +
                ", chinese=" + chinese +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is original, callType, start floor, target floor, then the boolean as one
        // byte. Both readers depend on this order.
        dest.writeString(this.original);
        dest.writeInt(this.callType);
        dest.writeString(this.startFloorName);
        dest.writeString(this.targetFloorName);
        dest.writeByte(this.chinese ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel in the same order the constructor uses. Both must
     * stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.original = source.readString();
        this.callType = source.readInt();
        this.startFloorName = source.readString();
        this.targetFloorName = source.readString();
        this.chinese = source.readByte() != 0;
    }

    public VoiceCallResult() {
    }

    /**
     * Same sequence as readFromParcel. The final byte becomes true for any nonzero value.
     */
    protected VoiceCallResult(Parcel in) {
        this.original = in.readString();
        this.callType = in.readInt();
        this.startFloorName = in.readString();
        this.targetFloorName = in.readString();
        this.chinese = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VoiceCallResult> CREATOR = new Parcelable.Creator<VoiceCallResult>() {
        @Override
        public VoiceCallResult createFromParcel(Parcel source) {
            return new VoiceCallResult(source);
        }

        @Override
        public VoiceCallResult[] newArray(int size) {
            return new VoiceCallResult[size];
        }
    };
}
