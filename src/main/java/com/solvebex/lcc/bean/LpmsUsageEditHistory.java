/*
 * Holds one record of a change to a part's warning and replacement usage values, along with who
 * made the change and when. Instances are filled from JSON, where SerializedName maps the server's
 * key names onto these fields, and they are passed between Android components as Parcelables. The
 * Parcel constructor, readFromParcel and writeToParcel must all keep the same field order. equals
 * and hashCode compare every field, so two records match only when all nine values agree.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 电梯部件里程编辑历史记录
 */

@SuppressWarnings("ALL")
public class LpmsUsageEditHistory implements Parcelable {

    /**
     * Gson matches the JSON key in each SerializedName rather than the Java field name, so these
     * value strings must keep matching what the server sends.
     */
    @SerializedName(value = "_id")
    private String databaseId; // 数据库 ID
    @SerializedName(value = "elePartId")
    private String partId; // 零部件 ID
    /**
     * The old and new pairs hold the values before and after one edit; there is no no-argument
     * constructor, so a key missing from the JSON leaves its long at 0.
     */
    @SerializedName(value = "oldCreateWarningAt")
    private long oldWarningUsage; // 旧警告里程
    @SerializedName(value = "oldExpectedLife")
    private long oldExpectedUsage; // 旧更换里程
    @SerializedName(value = "newCreateWarningAt")
    private long newWarningUsage; // 新警告里程
    @SerializedName(value = "newExpectedLife")
    private long newExpectedUsage; // 新更换里程
    @SerializedName(value = "createBy")
    private String userId;  // 操作者 ID
    @SerializedName(value = "createByName")
    private String userName; // 操作者名字
    @SerializedName(value = "createAt")
    private long editTime; // 操作时间

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, four longs, two
     * strings, then one long. Reordering either side shifts every later value into the wrong
     * field.
     */
    protected LpmsUsageEditHistory(Parcel in) {
        databaseId = in.readString();
        partId = in.readString();
        oldWarningUsage = in.readLong();
        oldExpectedUsage = in.readLong();
        newWarningUsage = in.readLong();
        newExpectedUsage = in.readLong();
        userId = in.readString();
        userName = in.readString();
        editTime = in.readLong();
    }

    /**
     * A new field must be written here at the same position it is read in both the Parcel
     * constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(databaseId);
        dest.writeString(partId);
        dest.writeLong(oldWarningUsage);
        dest.writeLong(oldExpectedUsage);
        dest.writeLong(newWarningUsage);
        dest.writeLong(newExpectedUsage);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeLong(editTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel and to allocate typed arrays; it has
     * to stay public, static and named CREATOR.
     */
    public static final Creator<LpmsUsageEditHistory> CREATOR = new Creator<LpmsUsageEditHistory>() {
        @Override
        public LpmsUsageEditHistory createFromParcel(Parcel in) {
            return new LpmsUsageEditHistory(in);
        }

        @Override
        public LpmsUsageEditHistory[] newArray(int size) {
            return new LpmsUsageEditHistory[size];
        }
    };

    public String getDatabaseId() {
        return this.databaseId;
    }

    public String getPartId() {
        return this.partId;
    }

    public long getOldWarningUsage() {
        return this.oldWarningUsage;
    }

    public long getOldExpectedUsage() {
        return this.oldExpectedUsage;
    }

    public long getNewWarningUsage() {
        return this.newWarningUsage;
    }

    public long getNewExpectedUsage() {
        return this.newExpectedUsage;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public long getEditTime() {
        return this.editTime;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setOldWarningUsage(long oldWarningUsage) {
        this.oldWarningUsage = oldWarningUsage;
    }

    public void setOldExpectedUsage(long oldExpectedUsage) {
        this.oldExpectedUsage = oldExpectedUsage;
    }

    public void setNewWarningUsage(long newWarningUsage) {
        this.newWarningUsage = newWarningUsage;
    }

    public void setNewExpectedUsage(long newExpectedUsage) {
        this.newExpectedUsage = newExpectedUsage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    /**
     * Compares the five long fields first, then the four strings, where two nulls count as equal.
     * The canEqual call lets a subclass that overrides it refuse equality with this class.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LpmsUsageEditHistory)) return false;
        final LpmsUsageEditHistory other = (LpmsUsageEditHistory) o;
        if (!other.canEqual(this)) return false;
        if (this.getOldWarningUsage() != other.getOldWarningUsage()) return false;
        if (this.getOldExpectedUsage() != other.getOldExpectedUsage()) return false;
        if (this.getNewWarningUsage() != other.getNewWarningUsage()) return false;
        if (this.getNewExpectedUsage() != other.getNewExpectedUsage()) return false;
        if (this.getEditTime() != other.getEditTime()) return false;
        final Object this$databaseId = this.getDatabaseId();
        final Object other$databaseId = other.getDatabaseId();
        if (this$databaseId == null ? other$databaseId != null : !this$databaseId.equals(other$databaseId))
            return false;
        final Object this$partId = this.getPartId();
        final Object other$partId = other.getPartId();
        if (this$partId == null ? other$partId != null : !this$partId.equals(other$partId)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        return true;
    }

    /**
     * equals calls this on the other object, so comparison stays symmetric when a subclass narrows
     * it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LpmsUsageEditHistory;
    }

    /**
     * Mixes each field into a running total with multiplier 59, in the same field order as equals.
     * Each long is folded to an int by XORing its high and low 32 bits, and a null string adds 43.
     * For example, 5 contributes 5 because its high half is 0. By contrast, -1 contributes 0:
     * shifting it right by 32 gives 0x00000000FFFFFFFF, XOR with -1 gives 0xFFFFFFFF00000000, and
     * the int cast keeps only the zero low half.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $oldWarningUsage = this.getOldWarningUsage();
        result = result * PRIME + (int) ($oldWarningUsage >>> 32 ^ $oldWarningUsage);
        final long $oldExpectedUsage = this.getOldExpectedUsage();
        result = result * PRIME + (int) ($oldExpectedUsage >>> 32 ^ $oldExpectedUsage);
        final long $newWarningUsage = this.getNewWarningUsage();
        result = result * PRIME + (int) ($newWarningUsage >>> 32 ^ $newWarningUsage);
        final long $newExpectedUsage = this.getNewExpectedUsage();
        result = result * PRIME + (int) ($newExpectedUsage >>> 32 ^ $newExpectedUsage);
        final long $editTime = this.getEditTime();
        result = result * PRIME + (int) ($editTime >>> 32 ^ $editTime);
        final Object $databaseId = this.getDatabaseId();
        result = result * PRIME + ($databaseId == null ? 43 : $databaseId.hashCode());
        final Object $partId = this.getPartId();
        result = result * PRIME + ($partId == null ? 43 : $partId.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        return result;
    }

    /**
     * Lists all nine fields by name in declaration order.
     */
    public String toString() {
        return "LpmsUsageEditHistory(databaseId=" + this.getDatabaseId() + ", partId=" + this.getPartId() + ", oldWarningUsage=" + this.getOldWarningUsage() + ", oldExpectedUsage=" + this.getOldExpectedUsage() + ", newWarningUsage=" + this.getNewWarningUsage() + ", newExpectedUsage=" + this.getNewExpectedUsage() + ", userId=" + this.getUserId() + ", userName=" + this.getUserName() + ", editTime=" + this.getEditTime() + ")";
    }

    /**
     * Overwrites this existing instance from a Parcel, using the same read order as the Parcel
     * constructor; the two must change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        databaseId = in.readString();
        partId = in.readString();
        oldWarningUsage = in.readLong();
        oldExpectedUsage = in.readLong();
        newWarningUsage = in.readLong();
        newExpectedUsage = in.readLong();
        userId = in.readString();
        userName = in.readString();
        editTime = in.readLong();
    }
}
