/*
 * Holds one component record that Gson fills from JSON, Android passes between components as a
 * Parcelable, and a sortable table shows through ISortableModel. Gson maps JSON keys onto the
 * fields, and adapter classes convert the four enum-typed fields. writeToParcel writes all 32
 * fields in a fixed order; the Parcel constructor, which CREATOR uses, and readFromParcel both
 * read them back in that same order. The table takes its row id and its change marker from one
 * sum: door number, floor number, selection index and current usage. equals and hashCode cover
 * every field, so any setter call can change an object's equality and hash.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.solvebex.common.bean.I18nString;
import com.solvebex.lcc.util.LpmsComponentHardwareTypeTypeAdapter;
import com.solvebex.lcc.util.LpmsComponentUsageStatusTypeAdapter;
import com.solvebex.lcc.util.LpmsObjectLocationTypeAdapter;
import com.solvebex.lcc.util.LpmsObjectUnitTypeAdapter;

import com.evrencoskun.tableview.sort.ISortableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable bean: each getter returns its field and each setter stores its argument as is, with no
 * checks, copies or cross-field rules.
 */
public class LpmsComponent implements Parcelable, ISortableModel {
    /**
     * The Parcelable contract needs this static field to rebuild instances. createFromParcel hands
     * the Parcel to the protected constructor, so that constructor's read order is the one used
     * when the platform unparcels.
     */
    public static final Parcelable.Creator<LpmsComponent> CREATOR = new Parcelable.Creator<LpmsComponent>() {
        @Override
        public LpmsComponent createFromParcel(Parcel source) {
            return new LpmsComponent(source);
        }

        @Override
        public LpmsComponent[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for use when a Parcel
            // holds an array of these objects.
            return new LpmsComponent[size];
        }
    };
    /**
     * Gson matches the JSON key "id" to this field. Fields with no SerializedName are matched by
     * their own field name, unless the Gson instance sets another naming policy.
     */
    @SerializedName("id")
    private String databaseId;
    @SerializedName("componentId")
    private String componentId;
    /**
     * The localized text fields are I18nString objects, each written and read as a nested
     * Parcelable using I18nString's class loader.
     */
    private I18nString partName;
    private I18nString componentName;
    @SerializedName("pdmPartNo")
    private String pdmNo;
    private I18nString description;
    private I18nString manufacturerName;
    private I18nString measuringStandard;
    private I18nString inspectionMethod;
    /**
     * The JSON "type" value is converted by the adapter class named here, not by Gson's built-in
     * enum handling.
     */
    @JsonAdapter(LpmsComponentUsageStatusTypeAdapter.class)
    @SerializedName("type")
    private LpmsComponentUsageStatus usageStatus;
    /**
     * The usage counters start at -1 and keep that value when the JSON omits their key, because
     * this class has a no-argument constructor for Gson to call and it runs these initializers.
     */
    @SerializedName("expectedLife")
    private long expectedUsage = -1L;
    @SerializedName("factoryExpectedLife")
    private long defaultExpectedUsage = -1L;
    @SerializedName("createWarningAt")
    private long warningUsage = -1L;
    @SerializedName("factoryCreateWarningAt")
    private long defaultWarningUsage = -1L;
    /**
     * componentNum is the only counter that feeds getId and getContent.
     */
    @SerializedName("componentNum")
    private long currentUsage = -1L;
    /**
     * A float, unlike the long counters, so equals compares it with Float.compare and hashCode
     * uses its int bits.
     */
    @SerializedName("currentLife")
    private float remainUsagePercentage = -1.0F;
    @JsonAdapter(LpmsObjectUnitTypeAdapter.class)
    @SerializedName("lifeUnit")
    private LpmsObjectUnit usageUnit;
    /**
     * floorIndex holds the number used in getId, while floor holds a separate name; nothing keeps
     * the two consistent with each other.
     */
    @SerializedName("floorIndex")
    private int relatedFloorNo;
    @SerializedName("floor")
    private String relatedFloorName;
    @SerializedName("door")
    private int relatedDoorNo;
    /**
     * Defaults to -1, while the floor and door numbers default to 0 when their keys are absent.
     */
    @SerializedName("pcsNameIndex")
    private int userSelectionIndex = -1;
    @SerializedName("pcsName")
    private I18nString userSelectionName;
    /**
     * JSON key "detail"; toString prints this flag under the label "component".
     */
    @SerializedName("detail")
    private boolean includeQuantity;


    /**
     * The three resource holders are nested Parcelables, read back with LpmsObjectI18nResources'
     * class loader in the order pictures, videos, documents.
     */
    private LpmsObjectI18nResources pictures;
    private LpmsObjectI18nResources videos;
    private LpmsObjectI18nResources documents;

    /**
     * No SerializedName, so Gson reads these from keys spelled like the field names under its
     * default naming.
     */
    private String hardwareVersion;
    private String firmwareVersion;

    /**
     * JSON key "partNum"; toString prints it as subPartCount.
     */
    @SerializedName("partNum")
    private int quantityCount;
    @JsonAdapter(LpmsObjectLocationTypeAdapter.class)
    private LpmsObjectLocation location;
    @JsonAdapter(LpmsComponentHardwareTypeTypeAdapter.class)
    @SerializedName("componentType")
    private LpmsComponentHardwareType hardwareType;

    /**
     * Starts as an empty list. Explicit JSON null or a setter can make it null, and a null list
     * comes back from the Parcel round trip as null.
     */
    private List<LpmsUsageEditHistory> editHistories = new ArrayList<>();

    /**
     * Leaves every field at its initial value: the counters and the selection index at -1, other
     * numbers at 0, the flag false, editHistories empty and every other reference null.
     */
    public LpmsComponent() {
    }

    /**
     * Row id for the sortable table: the sum of four numbers, turned into a string. Door 2, floor
     * 3, selection index -1 and current usage 100 give "104". With every value at its default (0,
     * 0, -1, -1) the id is "-2". The first three values are added as ints, and the long usage then
     * widens the total to long.
     */
    @Override
    public String getId() {
        return String.valueOf(getRelatedDoorNo() + getRelatedFloorNo() + getUserSelectionIndex() + getCurrentUsage());
    }

    public String getComponentId() {
        return componentId;
    }

    public I18nString getComponentName() {
        return componentName;
    }

    public long getCurrentUsage() {
        return currentUsage;
    }

    public String getDatabaseId() {
        return databaseId;
    }

    public long getDefaultExpectedUsage() {
        return defaultExpectedUsage;
    }

    public long getDefaultWarningUsage() {
        return defaultWarningUsage;
    }

    public I18nString getDescription() {
        return description;
    }

    public LpmsObjectI18nResources getDocuments() {
        return documents;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it also change this
     * object's equals and hashCode.
     */
    public List<LpmsUsageEditHistory> getEditHistories() {
        return editHistories;
    }

    public long getExpectedUsage() {
        return expectedUsage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public LpmsComponentHardwareType getHardwareType() {
        return hardwareType;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public I18nString getInspectionMethod() {
        return inspectionMethod;
    }

    public LpmsObjectLocation getLocation() {
        return location;
    }

    public I18nString getManufacturerName() {
        return manufacturerName;
    }

    public I18nString getMeasuringStandard() {
        return measuringStandard;
    }

    public I18nString getPartName() {
        return partName;
    }

    public String getPdmNo() {
        return pdmNo;
    }

    public LpmsObjectI18nResources getPictures() {
        return pictures;
    }

    public int getQuantityCount() {
        return quantityCount;
    }

    public int getRelatedDoorNo() {
        return relatedDoorNo;
    }

    public String getRelatedFloorName() {
        return relatedFloorName;
    }

    public int getRelatedFloorNo() {
        return relatedFloorNo;
    }

    public float getRemainUsagePercentage() {
        return remainUsagePercentage;
    }

    public LpmsComponentUsageStatus getUsageStatus() {
        return usageStatus;
    }

    public LpmsObjectUnit getUsageUnit() {
        return usageUnit;
    }

    public int getUserSelectionIndex() {
        return userSelectionIndex;
    }

    public I18nString getUserSelectionName() {
        return userSelectionName;
    }

    public LpmsObjectI18nResources getVideos() {
        return videos;
    }

    public long getWarningUsage() {
        return warningUsage;
    }

    public boolean isIncludeQuantity() {
        return includeQuantity;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setComponentName(I18nString componentName) {
        this.componentName = componentName;
    }

    /**
     * Setting currentUsage changes getId and getContent as well as equals and hashCode.
     */
    public void setCurrentUsage(long currentUsage) {
        this.currentUsage = currentUsage;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public void setDefaultExpectedUsage(long defaultExpectedUsage) {
        this.defaultExpectedUsage = defaultExpectedUsage;
    }

    public void setDefaultWarningUsage(long defaultWarningUsage) {
        this.defaultWarningUsage = defaultWarningUsage;
    }

    public void setDescription(I18nString description) {
        this.description = description;
    }

    public void setDocuments(LpmsObjectI18nResources documents) {
        this.documents = documents;
    }

    /**
     * Stores the given reference, which may be null; later changes the caller makes to that list
     * show up here.
     */
    public void setEditHistories(List<LpmsUsageEditHistory> editHistories) {
        this.editHistories = editHistories;
    }

    /**
     * Nothing ties expected, warning and current usage together: any long, including -1, is
     * stored.
     */
    public void setExpectedUsage(long expectedUsage) {
        this.expectedUsage = expectedUsage;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHardwareType(LpmsComponentHardwareType hardwareType) {
        this.hardwareType = hardwareType;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setIncludeQuantity(boolean includeQuantity) {
        this.includeQuantity = includeQuantity;
    }

    public void setInspectionMethod(I18nString inspectionMethod) {
        this.inspectionMethod = inspectionMethod;
    }

    public void setLocation(LpmsObjectLocation location) {
        this.location = location;
    }

    public void setManufacturerName(I18nString manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setMeasuringStandard(I18nString measuringStandard) {
        this.measuringStandard = measuringStandard;
    }

    public void setPartName(I18nString partName) {
        this.partName = partName;
    }

    public void setPdmNo(String pdmNo) {
        this.pdmNo = pdmNo;
    }

    public void setPictures(LpmsObjectI18nResources pictures) {
        this.pictures = pictures;
    }

    public void setQuantityCount(int quantityCount) {
        this.quantityCount = quantityCount;
    }

    /**
     * The door number, floor number and selection index all feed getId and getContent, so setting
     * any of them changes the row's id.
     */
    public void setRelatedDoorNo(int relatedDoorNo) {
        this.relatedDoorNo = relatedDoorNo;
    }

    public void setRelatedFloorName(String relatedFloorName) {
        this.relatedFloorName = relatedFloorName;
    }

    public void setRelatedFloorNo(int relatedFloorNo) {
        this.relatedFloorNo = relatedFloorNo;
    }

    /**
     * Stored as given, including negative values or NaN; nothing keeps it within a range.
     */
    public void setRemainUsagePercentage(float remainUsagePercentage) {
        this.remainUsagePercentage = remainUsagePercentage;
    }

    public void setUsageStatus(LpmsComponentUsageStatus usageStatus) {
        this.usageStatus = usageStatus;
    }

    public void setUsageUnit(LpmsObjectUnit usageUnit) {
        this.usageUnit = usageUnit;
    }

    public void setUserSelectionIndex(int userSelectionIndex) {
        this.userSelectionIndex = userSelectionIndex;
    }

    public void setUserSelectionName(I18nString userSelectionName) {
        this.userSelectionName = userSelectionName;
    }

    public void setVideos(LpmsObjectI18nResources videos) {
        this.videos = videos;
    }

    public void setWarningUsage(long warningUsage) {
        this.warningUsage = warningUsage;
    }

    /**
     * Returns 0: no special contents such as file descriptors are declared for this object's
     * parceled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Value compared to tell whether this item's content has changed.
     */
    @Override
    public Object getContent() {
        // The same sum as getId, boxed as a Long instead of turned into a string: door 2, floor 3,
        // index -1 and usage 100 give 104L. Edits to names, limits or other fields leave this
        // value unchanged.
        return getRelatedDoorNo() + getRelatedFloorNo() + getUserSelectionIndex() + getCurrentUsage();
    }

    /**
     * Writes every field in a fixed order. The Parcel constructor and readFromParcel must read in
     * the same order with matching types. A field added in one of the three places and not the
     * others shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.databaseId);
        dest.writeString(this.componentId);
        dest.writeParcelable(this.partName, flags);
        dest.writeParcelable(this.componentName, flags);
        dest.writeString(this.pdmNo);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.manufacturerName, flags);
        dest.writeParcelable(this.measuringStandard, flags);
        dest.writeParcelable(this.inspectionMethod, flags);
        // Each enum is written as its ordinal, with -1 for null. The reader indexes values() with
        // that number, so the enum's constants must keep the same order on the writing and reading
        // side.
        dest.writeInt(this.usageStatus == null ? -1 : this.usageStatus.ordinal());
        dest.writeLong(this.expectedUsage);
        dest.writeLong(this.defaultExpectedUsage);
        dest.writeLong(this.warningUsage);
        dest.writeLong(this.defaultWarningUsage);
        dest.writeLong(this.currentUsage);
        dest.writeFloat(this.remainUsagePercentage);
        dest.writeInt(this.usageUnit == null ? -1 : this.usageUnit.ordinal());
        dest.writeInt(this.relatedFloorNo);
        dest.writeString(this.relatedFloorName);
        dest.writeInt(this.relatedDoorNo);
        dest.writeInt(this.userSelectionIndex);
        dest.writeParcelable(this.userSelectionName, flags);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.includeQuantity ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.pictures, flags);
        dest.writeParcelable(this.videos, flags);
        dest.writeParcelable(this.documents, flags);
        dest.writeString(this.hardwareVersion);
        dest.writeString(this.firmwareVersion);
        dest.writeInt(this.quantityCount);
        // location and hardwareType follow the same ordinal-or-minus-one rule as usageStatus and
        // usageUnit.
        dest.writeInt(this.location == null ? -1 : this.location.ordinal());
        dest.writeInt(this.hardwareType == null ? -1 : this.hardwareType.ordinal());
        // Each history entry is written through its own Parcelable code. A null list is marked so
        // that createTypedArrayList gives null back.
        dest.writeTypedList(this.editHistories);
    }

    /**
     * Overwrites every field of an existing instance, in the same order as the Parcel constructor.
     * The Parcel must be positioned at data that writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.databaseId = source.readString();
        this.componentId = source.readString();
        this.partName = source.readParcelable(I18nString.class.getClassLoader());
        this.componentName = source.readParcelable(I18nString.class.getClassLoader());
        this.pdmNo = source.readString();
        this.description = source.readParcelable(I18nString.class.getClassLoader());
        this.manufacturerName = source.readParcelable(I18nString.class.getClassLoader());
        this.measuringStandard = source.readParcelable(I18nString.class.getClassLoader());
        this.inspectionMethod = source.readParcelable(I18nString.class.getClassLoader());
        int tmpUsageStatus = source.readInt();
        // An ordinal of -1 gives null. Any other value indexes values() directly, so a number
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.usageStatus = tmpUsageStatus == -1 ? null : LpmsComponentUsageStatus.values()[tmpUsageStatus];
        this.expectedUsage = source.readLong();
        this.defaultExpectedUsage = source.readLong();
        this.warningUsage = source.readLong();
        this.defaultWarningUsage = source.readLong();
        this.currentUsage = source.readLong();
        this.remainUsagePercentage = source.readFloat();
        int tmpUsageUnit = source.readInt();
        this.usageUnit = tmpUsageUnit == -1 ? null : LpmsObjectUnit.values()[tmpUsageUnit];
        this.relatedFloorNo = source.readInt();
        this.relatedFloorName = source.readString();
        this.relatedDoorNo = source.readInt();
        this.userSelectionIndex = source.readInt();
        this.userSelectionName = source.readParcelable(I18nString.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.includeQuantity = source.readByte() != 0;
        this.pictures = source.readParcelable(LpmsObjectI18nResources.class.getClassLoader());
        this.videos = source.readParcelable(LpmsObjectI18nResources.class.getClassLoader());
        this.documents = source.readParcelable(LpmsObjectI18nResources.class.getClassLoader());
        this.hardwareVersion = source.readString();
        this.firmwareVersion = source.readString();
        this.quantityCount = source.readInt();
        int tmpLocation = source.readInt();
        this.location = tmpLocation == -1 ? null : LpmsObjectLocation.values()[tmpLocation];
        int tmpHardwareType = source.readInt();
        this.hardwareType = tmpHardwareType == -1 ? null : LpmsComponentHardwareType.values()[tmpHardwareType];
        // Builds a new list, replacing the current histories rather than merging into them.
        this.editHistories = source.createTypedArrayList(LpmsUsageEditHistory.CREATOR);
    }

    /**
     * Used through CREATOR. It matches readFromParcel line for line, so both must change together
     * with writeToParcel.
     */
    protected LpmsComponent(Parcel in) {
        this.databaseId = in.readString();
        this.componentId = in.readString();
        this.partName = in.readParcelable(I18nString.class.getClassLoader());
        this.componentName = in.readParcelable(I18nString.class.getClassLoader());
        this.pdmNo = in.readString();
        this.description = in.readParcelable(I18nString.class.getClassLoader());
        this.manufacturerName = in.readParcelable(I18nString.class.getClassLoader());
        this.measuringStandard = in.readParcelable(I18nString.class.getClassLoader());
        this.inspectionMethod = in.readParcelable(I18nString.class.getClassLoader());
        int tmpUsageStatus = in.readInt();
        // Same -1-to-null decoding as in readFromParcel; an ordinal past the end of values()
        // throws here too.
        this.usageStatus = tmpUsageStatus == -1 ? null : LpmsComponentUsageStatus.values()[tmpUsageStatus];
        this.expectedUsage = in.readLong();
        this.defaultExpectedUsage = in.readLong();
        this.warningUsage = in.readLong();
        this.defaultWarningUsage = in.readLong();
        this.currentUsage = in.readLong();
        this.remainUsagePercentage = in.readFloat();
        int tmpUsageUnit = in.readInt();
        this.usageUnit = tmpUsageUnit == -1 ? null : LpmsObjectUnit.values()[tmpUsageUnit];
        this.relatedFloorNo = in.readInt();
        this.relatedFloorName = in.readString();
        this.relatedDoorNo = in.readInt();
        this.userSelectionIndex = in.readInt();
        this.userSelectionName = in.readParcelable(I18nString.class.getClassLoader());
        this.includeQuantity = in.readByte() != 0;
        this.pictures = in.readParcelable(LpmsObjectI18nResources.class.getClassLoader());
        this.videos = in.readParcelable(LpmsObjectI18nResources.class.getClassLoader());
        this.documents = in.readParcelable(LpmsObjectI18nResources.class.getClassLoader());
        this.hardwareVersion = in.readString();
        this.firmwareVersion = in.readString();
        this.quantityCount = in.readInt();
        int tmpLocation = in.readInt();
        this.location = tmpLocation == -1 ? null : LpmsObjectLocation.values()[tmpLocation];
        int tmpHardwareType = in.readInt();
        this.hardwareType = tmpHardwareType == -1 ? null : LpmsComponentHardwareType.values()[tmpHardwareType];
        this.editHistories = in.createTypedArrayList(LpmsUsageEditHistory.CREATOR);
    }

    /**
     * Compares every field: primitives first, then each reference with a null-safe equals in which
     * two nulls count as equal. The canEqual call lets a subclass that overrides it refuse
     * equality with a plain LpmsComponent, so the result stays the same in both directions.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LpmsComponent)) return false;
        final LpmsComponent other = (LpmsComponent) o;
        if (!other.canEqual(this)) return false;
        if (this.getExpectedUsage() != other.getExpectedUsage()) return false;
        if (this.getDefaultExpectedUsage() != other.getDefaultExpectedUsage()) return false;
        if (this.getWarningUsage() != other.getWarningUsage()) return false;
        if (this.getDefaultWarningUsage() != other.getDefaultWarningUsage()) return false;
        if (this.getCurrentUsage() != other.getCurrentUsage()) return false;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, in line with
        // hashCode's use of floatToIntBits.
        if (Float.compare(this.getRemainUsagePercentage(), other.getRemainUsagePercentage()) != 0)
            return false;
        if (this.getRelatedFloorNo() != other.getRelatedFloorNo()) return false;
        if (this.getRelatedDoorNo() != other.getRelatedDoorNo()) return false;
        if (this.getUserSelectionIndex() != other.getUserSelectionIndex()) return false;
        if (this.isIncludeQuantity() != other.isIncludeQuantity()) return false;
        if (this.getQuantityCount() != other.getQuantityCount()) return false;
        final Object this$databaseId = this.getDatabaseId();
        final Object other$databaseId = other.getDatabaseId();
        if (this$databaseId == null ? other$databaseId != null : !this$databaseId.equals(other$databaseId))
            return false;
        final Object this$componentId = this.getComponentId();
        final Object other$componentId = other.getComponentId();
        if (this$componentId == null ? other$componentId != null : !this$componentId.equals(other$componentId))
            return false;
        final Object this$partName = this.getPartName();
        final Object other$partName = other.getPartName();
        if (this$partName == null ? other$partName != null : !this$partName.equals(other$partName))
            return false;
        final Object this$componentName = this.getComponentName();
        final Object other$componentName = other.getComponentName();
        if (this$componentName == null ? other$componentName != null : !this$componentName.equals(other$componentName))
            return false;
        final Object this$pdmNo = this.getPdmNo();
        final Object other$pdmNo = other.getPdmNo();
        if (this$pdmNo == null ? other$pdmNo != null : !this$pdmNo.equals(other$pdmNo))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$manufacturer = this.getManufacturerName();
        final Object other$manufacturer = other.getManufacturerName();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        final Object this$measuringStandard = this.getMeasuringStandard();
        final Object other$measuringStandard = other.getMeasuringStandard();
        if (this$measuringStandard == null ? other$measuringStandard != null : !this$measuringStandard.equals(other$measuringStandard))
            return false;
        final Object this$inspectionMethod = this.getInspectionMethod();
        final Object other$inspectionMethod = other.getInspectionMethod();
        if (this$inspectionMethod == null ? other$inspectionMethod != null : !this$inspectionMethod.equals(other$inspectionMethod))
            return false;
        final Object this$usageStatus = this.getUsageStatus();
        final Object other$usageStatus = other.getUsageStatus();
        // Enum values compare by identity, so two objects match here only when both hold the same
        // constant or both hold null.
        if (this$usageStatus == null ? other$usageStatus != null : !this$usageStatus.equals(other$usageStatus))
            return false;
        final Object this$unit = this.getUsageUnit();
        final Object other$unit = other.getUsageUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit))
            return false;
        final Object this$relatedFloorName = this.getRelatedFloorName();
        final Object other$relatedFloorName = other.getRelatedFloorName();
        if (this$relatedFloorName == null ? other$relatedFloorName != null : !this$relatedFloorName.equals(other$relatedFloorName))
            return false;
        final Object this$userSelectionName = this.getUserSelectionName();
        final Object other$userSelectionName = other.getUserSelectionName();
        if (this$userSelectionName == null ? other$userSelectionName != null : !this$userSelectionName.equals(other$userSelectionName))
            return false;
        final Object this$picture = this.getPictures();
        final Object other$picture = other.getPictures();
        if (this$picture == null ? other$picture != null : !this$picture.equals(other$picture))
            return false;
        final Object this$videos = this.getVideos();
        final Object other$videos = other.getVideos();
        if (this$videos == null ? other$videos != null : !this$videos.equals(other$videos))
            return false;
        final Object this$document = this.getDocuments();
        final Object other$document = other.getDocuments();
        if (this$document == null ? other$document != null : !this$document.equals(other$document))
            return false;
        final Object this$hardwareVersion = this.getHardwareVersion();
        final Object other$hardwareVersion = other.getHardwareVersion();
        if (this$hardwareVersion == null ? other$hardwareVersion != null : !this$hardwareVersion.equals(other$hardwareVersion))
            return false;
        final Object this$firmwardVersion = this.getFirmwareVersion();
        final Object other$firmwardVersion = other.getFirmwareVersion();
        if (this$firmwardVersion == null ? other$firmwardVersion != null : !this$firmwardVersion.equals(other$firmwardVersion))
            return false;
        final Object this$location = this.getLocation();
        final Object other$location = other.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location))
            return false;
        final Object this$hardwareType = this.getHardwareType();
        final Object other$hardwareType = other.getHardwareType();
        if (this$hardwareType == null ? other$hardwareType != null : !this$hardwareType.equals(other$hardwareType))
            return false;
        // Lists compare element by element in order, so the same histories in a different order
        // make the objects unequal.
        final Object this$editHistories = this.getEditHistories();
        final Object other$editHistories = other.getEditHistories();
        if (this$editHistories == null ? other$editHistories != null : !this$editHistories.equals(other$editHistories))
            return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to return false for other types, which keeps
     * equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LpmsComponent;
    }

    /**
     * Combines the same fields as equals with multiplier 59, so equal objects give equal hashes.
     * Each long adds the XOR of its high and low 32 bits. For the default -1 that is 0xFFFFFFFF ^
     * 0xFFFFFFFFFFFFFFFF, whose low 32 bits are 0, so it adds 0. Booleans add 79 or 97, and null
     * references add 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $expectedUsage = this.getExpectedUsage();
        result = result * PRIME + (int) ($expectedUsage >>> 32 ^ $expectedUsage);
        final long $defaultExpectedUsage = this.getDefaultExpectedUsage();
        result = result * PRIME + (int) ($defaultExpectedUsage >>> 32 ^ $defaultExpectedUsage);
        final long $warningUsage = this.getWarningUsage();
        result = result * PRIME + (int) ($warningUsage >>> 32 ^ $warningUsage);
        final long $defaultWarningUsage = this.getDefaultWarningUsage();
        result = result * PRIME + (int) ($defaultWarningUsage >>> 32 ^ $defaultWarningUsage);
        final long $currentUsage = this.getCurrentUsage();
        result = result * PRIME + (int) ($currentUsage >>> 32 ^ $currentUsage);
        // floatToIntBits maps every NaN to one bit pattern, so values that Float.compare calls
        // equal hash alike.
        result = result * PRIME + Float.floatToIntBits(this.getRemainUsagePercentage());
        result = result * PRIME + this.getRelatedFloorNo();
        result = result * PRIME + this.getRelatedDoorNo();
        result = result * PRIME + this.getUserSelectionIndex();
        result = result * PRIME + (this.isIncludeQuantity() ? 79 : 97);
        result = result * PRIME + this.getQuantityCount();
        final Object $databaseId = this.getDatabaseId();
        result = result * PRIME + ($databaseId == null ? 43 : $databaseId.hashCode());
        final Object $componentId = this.getComponentId();
        result = result * PRIME + ($componentId == null ? 43 : $componentId.hashCode());
        final Object $partName = this.getPartName();
        result = result * PRIME + ($partName == null ? 43 : $partName.hashCode());
        final Object $componentName = this.getComponentName();
        result = result * PRIME + ($componentName == null ? 43 : $componentName.hashCode());
        final Object $pdmNo = this.getPdmNo();
        result = result * PRIME + ($pdmNo == null ? 43 : $pdmNo.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $manufacturerName = this.getManufacturerName();
        result = result * PRIME + ($manufacturerName == null ? 43 : $manufacturerName.hashCode());
        final Object $measuringStandard = this.getMeasuringStandard();
        result = result * PRIME + ($measuringStandard == null ? 43 : $measuringStandard.hashCode());
        final Object $inspectionMethod = this.getInspectionMethod();
        result = result * PRIME + ($inspectionMethod == null ? 43 : $inspectionMethod.hashCode());
        final Object $lifeStatus = this.getUsageStatus();
        result = result * PRIME + ($lifeStatus == null ? 43 : $lifeStatus.hashCode());
        final Object $lifeUnit = this.getUsageUnit();
        result = result * PRIME + ($lifeUnit == null ? 43 : $lifeUnit.hashCode());
        final Object $relatedFloorName = this.getRelatedFloorName();
        result = result * PRIME + ($relatedFloorName == null ? 43 : $relatedFloorName.hashCode());
        final Object $userSelectionName = this.getUserSelectionName();
        result = result * PRIME + ($userSelectionName == null ? 43 : $userSelectionName.hashCode());
        final Object $picture = this.getPictures();
        result = result * PRIME + ($picture == null ? 43 : $picture.hashCode());
        final Object $videos = this.getVideos();
        result = result * PRIME + ($videos == null ? 43 : $videos.hashCode());
        final Object $document = this.getDocuments();
        result = result * PRIME + ($document == null ? 43 : $document.hashCode());
        final Object $hardwareVersion = this.getHardwareVersion();
        result = result * PRIME + ($hardwareVersion == null ? 43 : $hardwareVersion.hashCode());
        final Object $firmwardVersion = this.getFirmwareVersion();
        result = result * PRIME + ($firmwardVersion == null ? 43 : $firmwardVersion.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $hardwareType = this.getHardwareType();
        result = result * PRIME + ($hardwareType == null ? 43 : $hardwareType.hashCode());
        final Object $editHistories = this.getEditHistories();
        // The histories are hashed by content, so changing the list while the object is a HashMap
        // key or a HashSet member leaves it filed under its old hash.
        result = result * PRIME + ($editHistories == null ? 43 : $editHistories.hashCode());
        return result;
    }

    /**
     * Debug text whose labels partly differ from the field names, such as lifeStatus,
     * expectedLife, subPartCount and partType. It leaves out the two factory counters and the edit
     * histories.
     */
    @Override
    public String toString() {
        return "LpmsComponent{" +
                "id='" + databaseId + '\'' +
                ", componentId='" + componentId + '\'' +
                ", name=" + partName +
                ", componentName=" + componentName +
                ", pdmNo='" + pdmNo + '\'' +
                ", description=" + description +
                ", manufacturerName=" + manufacturerName +
                ", measuringStandard=" + measuringStandard +
                ", inspectionMethod=" + inspectionMethod +
                ", lifeStatus=" + usageStatus +
                ", expectedLife=" + expectedUsage +
                ", warningLife=" + warningUsage +
                ", currentLife=" + currentUsage +
                ", remainLifePercentage=" + remainUsagePercentage +
                ", lifeUnit=" + usageUnit +
                ", relatedFloorNo=" + relatedFloorNo +
                ", relatedFloorName='" + relatedFloorName + '\'' +
                ", relatedDoorNo=" + relatedDoorNo +
                ", userSelectionIndex=" + userSelectionIndex +
                ", userSelectionName=" + userSelectionName +
                ", component=" + includeQuantity +
                ", pictures=" + pictures +
                ", videos=" + videos +
                ", documents=" + documents +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", subPartCount=" + quantityCount +
                ", location=" + location +
                ", partType=" + hardwareType +
                '}';
    }
}
