/*
 * Holds one rescue work order, with its elevator, position, rescuer, service provider and
 * timestamps. Gson fills it from server JSON using the @SerializedName keys. Android passes it
 * between components as a Parcelable. merge folds a partial update into an existing ticket.
 * writeToParcel, the Parcel constructor and readFromParcel must all use one fixed field order, so
 * a change in one needs the same change in the other two. equals and hashCode cover the same
 * twenty-two fields.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.solvebex.common.bean.I18nString;
import com.solvebex.common.bean.LocationInfo;
import com.solvebex.lcc.util.RescueTicketStatusTypeAdapter;

import java.util.Objects;

public class RescueTicket implements Parcelable {

  private String id; // 工单id
  private String alarmId; // 工单关联的报警id
  @SerializedName("eleName")
  private I18nString elevatorName; // 电梯名称
  @SerializedName("eleNo")
  private String elevatorNo; // 电梯编号
  @SerializedName("eleId")
  private String elevatorId; // 电梯id
  private double longitude; // 电梯当前所在经度
  private double latitude; // 电梯当前所在纬度
  private LocationInfo location; // 电梯当前所在地址信息
  @SerializedName("operationId")
  private String rescuerId; // 当前救援人员id
  /**
   * Gson reads the JSON status through RescueTicketStatusTypeAdapter rather than by enum name. The
   * Parcel form stores the enum ordinal instead, so the two encodings differ.
   */
  @SerializedName("currentStatus")
  @JsonAdapter(RescueTicketStatusTypeAdapter.class)
  private RescueTicketStatus status; // 工单当前状态
  @SerializedName("startAt")
  private long startTime; // 工单起始时间
  @SerializedName("endAt")
  private long endTime; // 工单结束时间
  @SerializedName("createAt")
  private long createTime; // 工单创建时间
  @SerializedName("updateAt")
  private long updateTime; // 工单更新时间
  @SerializedName("serviceId")
  private String servicerId; // 服务商id
  @SerializedName("serviceName")
  private String servicerName; // 服务商名称
  @SerializedName("totalFloors")
  private int totalFloors; // 楼层总数
  @SerializedName("doors")
  private int totalDoors; // 门的总数
  @SerializedName("state")
  private I18nString mcuState; // 当前状态
  @SerializedName("mode")
  private I18nString mcuMode; // 当前模式
  @SerializedName("currentFloorName")
  private String floorName; // 当前楼层
  private int ticketType; // 工单类型

  /**
   * Copies every field one by one. The I18nString and LocationInfo references are shared with the
   * source ticket rather than cloned. A later merge or setter on either ticket replaces only that
   * ticket's references.
   */
  public RescueTicket(RescueTicket ticket) {
    this.id = ticket.id;
    this.alarmId = ticket.alarmId;
    this.elevatorName = ticket.elevatorName;
    this.elevatorNo = ticket.elevatorNo;
    this.elevatorId = ticket.elevatorId;
    this.longitude = ticket.longitude;
    this.latitude = ticket.latitude;
    this.location = ticket.location;
    this.rescuerId = ticket.rescuerId;
    this.status = ticket.status;
    this.startTime = ticket.startTime;
    this.endTime = ticket.endTime;
    this.createTime = ticket.createTime;
    this.updateTime = ticket.updateTime;
    this.servicerId = ticket.servicerId;
    this.servicerName = ticket.servicerName;
    this.totalFloors = ticket.totalFloors;
    this.totalDoors = ticket.totalDoors;
    this.mcuState = ticket.mcuState;
    this.mcuMode = ticket.mcuMode;
    this.floorName = ticket.floorName;
    this.ticketType = ticket.ticketType;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parceled form holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    RescueTicket that = (RescueTicket) o;
    // Double.compare is used for the coordinates, so NaN matches NaN but 0.0 and -0.0 count as
    // different. Status is compared with == because enum constants are singletons. The set of
    // fields checked here must stay the same as the set hashed in hashCode.
    return Double.compare(longitude, that.longitude) == 0
      && Double.compare(latitude, that.latitude) == 0
      && startTime == that.startTime
      && endTime == that.endTime
      && createTime == that.createTime
      && updateTime == that.updateTime
      && totalFloors == that.totalFloors
      && totalDoors == that.totalDoors
      && ticketType == that.ticketType
      && Objects.equals(id, that.id)
      && Objects.equals(alarmId, that.alarmId)
      && Objects.equals(elevatorName, that.elevatorName)
      && Objects.equals(elevatorNo, that.elevatorNo)
      && Objects.equals(elevatorId, that.elevatorId)
      && Objects.equals(location, that.location)
      && Objects.equals(rescuerId, that.rescuerId)
      && status == that.status
      && Objects.equals(servicerId, that.servicerId)
      && Objects.equals(servicerName, that.servicerName)
      && Objects.equals(mcuState, that.mcuState)
      && Objects.equals(mcuMode, that.mcuMode)
      && Objects.equals(floorName, that.floorName);
  }

  public String getAlarmId() {
    return alarmId;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getElevatorId() {
    return elevatorId;
  }

  public I18nString getElevatorName() {
    return elevatorName;
  }

  public String getElevatorNo() {
    return elevatorNo;
  }

  public long getEndTime() {
    return endTime;
  }

  public String getFloorName() {
    return floorName;
  }

  public String getId() {
    return id;
  }

  public double getLatitude() {
    return latitude;
  }

  public LocationInfo getLocation() {
    return location;
  }

  public double getLongitude() {
    return longitude;
  }

  public I18nString getMcuMode() {
    return mcuMode;
  }

  public I18nString getMcuState() {
    return mcuState;
  }

  public String getRescuerId() {
    return rescuerId;
  }

  public String getServicerId() {
    return servicerId;
  }

  public String getServicerName() {
    return servicerName;
  }

  public long getStartTime() {
    return startTime;
  }

  public RescueTicketStatus getStatus() {
    return status;
  }

  public int getTicketType() {
    return ticketType;
  }

  public int getTotalDoors() {
    return totalDoors;
  }

  public int getTotalFloors() {
    return totalFloors;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. Setters and merge change these fields, so the
    // hash reflects the ticket's current state at the time of the call.
    return Objects.hash(id, alarmId, elevatorName, elevatorNo, elevatorId, longitude, latitude,
      location, rescuerId, status, startTime, endTime, createTime, updateTime, servicerId,
      servicerName, totalFloors, totalDoors, mcuState, mcuMode, floorName, ticketType);
  }

  /**
   * Overwrites this ticket's fields with those of the argument, but only where the argument's
   * value counts as present. For references, present means non-null; for times, coordinates and
   * ticketType it means non-zero; for the totals it means positive. An update therefore can never
   * clear a field back to null or zero. For example, if this.totalFloors is 20, an argument value
   * of 0 or -3 leaves it at 20, while 24 replaces it. The method changes and returns this ticket
   * itself, not a new one.
   */
  public RescueTicket merge(RescueTicket ticket) {
    this.id = ticket.id != null ? ticket.id : this.id;
    this.alarmId = ticket.alarmId != null ? ticket.alarmId : this.alarmId;
    this.elevatorName = ticket.elevatorName != null ? ticket.elevatorName : this.elevatorName;
    this.elevatorNo = ticket.elevatorNo != null ? ticket.elevatorNo : this.elevatorNo;
    this.elevatorId = ticket.elevatorId != null ? ticket.elevatorId : this.elevatorId;
    // A coordinate of exactly 0.0, or -0.0, is treated as missing, so a real position on the
    // equator or the prime meridian cannot be merged in.
    this.longitude = ticket.longitude != 0 ? ticket.longitude : this.longitude;
    this.latitude = ticket.latitude != 0 ? ticket.latitude : this.latitude;
    this.location = ticket.location != null ? ticket.location : this.location;
    this.rescuerId = ticket.rescuerId != null ? ticket.rescuerId : this.rescuerId;
    this.status = ticket.status != null ? ticket.status : this.status;
    this.startTime = ticket.startTime != 0 ? ticket.startTime : this.startTime;
    this.endTime = ticket.endTime != 0 ? ticket.endTime : this.endTime;
    this.createTime = ticket.createTime != 0 ? ticket.createTime : this.createTime;
    this.updateTime = ticket.updateTime != 0 ? ticket.updateTime : this.updateTime;
    this.servicerId = ticket.servicerId != null ? ticket.servicerId : this.servicerId;
    this.servicerName = ticket.servicerName != null ? ticket.servicerName : this.servicerName;
    // The totals use > 0 where the other numbers use != 0, so a negative count is ignored here,
    // whereas a negative ticketType would still replace the old one.
    this.totalFloors = ticket.totalFloors > 0 ? ticket.totalFloors : this.totalFloors;
    this.totalDoors = ticket.totalDoors > 0 ? ticket.totalDoors : this.totalDoors;
    this.mcuState = ticket.mcuState != null ? ticket.mcuState : this.mcuState;
    this.mcuMode = ticket.mcuMode != null ? ticket.mcuMode : this.mcuMode;
    this.floorName = ticket.floorName != null ? ticket.floorName : this.floorName;
    this.ticketType = ticket.ticketType != 0 ? ticket.ticketType : this.ticketType;
    return this;
  }

  /**
   * Rebuilds this existing instance from a Parcel, overwriting every field. It reads in the same
   * sequence and with the same types that writeToParcel writes, field for field.
   */
  public void readFromParcel(Parcel source) {
    this.id = source.readString();
    this.alarmId = source.readString();
    this.elevatorName = source.readParcelable(I18nString.class.getClassLoader());
    this.elevatorNo = source.readString();
    this.elevatorId = source.readString();
    this.longitude = source.readDouble();
    this.latitude = source.readDouble();
    this.location = source.readParcelable(LocationInfo.class.getClassLoader());
    this.rescuerId = source.readString();
    int tmpStatus = source.readInt();
    // -1 stands for a null status. Any other number is used as an index into values(), so
    // reordering the enum constants changes what already-parceled data decodes to. A number
    // outside the range throws ArrayIndexOutOfBoundsException.
    this.status = tmpStatus == -1 ? null : RescueTicketStatus.values()[tmpStatus];
    this.startTime = source.readLong();
    this.endTime = source.readLong();
    this.createTime = source.readLong();
    this.updateTime = source.readLong();
    this.servicerId = source.readString();
    this.servicerName = source.readString();
    this.totalFloors = source.readInt();
    this.totalDoors = source.readInt();
    this.mcuState = source.readParcelable(I18nString.class.getClassLoader());
    this.mcuMode = source.readParcelable(I18nString.class.getClassLoader());
    this.floorName = source.readString();
    this.ticketType = source.readInt();
  }

  public void setAlarmId(String alarmId) {
    this.alarmId = alarmId;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setElevatorId(String elevatorId) {
    this.elevatorId = elevatorId;
  }

  public void setElevatorName(I18nString elevatorName) {
    this.elevatorName = elevatorName;
  }

  public void setElevatorNo(String elevatorNo) {
    this.elevatorNo = elevatorNo;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setFloorName(String floorName) {
    this.floorName = floorName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLocation(LocationInfo location) {
    this.location = location;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setMcuMode(I18nString mcuMode) {
    this.mcuMode = mcuMode;
  }

  public void setMcuState(I18nString mcuState) {
    this.mcuState = mcuState;
  }

  public void setRescuerId(String rescuerId) {
    this.rescuerId = rescuerId;
  }

  public void setServicerId(String servicerId) {
    this.servicerId = servicerId;
  }

  public void setServicerName(String servicerName) {
    this.servicerName = servicerName;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setStatus(RescueTicketStatus status) {
    this.status = status;
  }

  public void setTicketType(int ticketType) {
    this.ticketType = ticketType;
  }

  public void setTotalDoors(int totalDoors) {
    this.totalDoors = totalDoors;
  }

  public void setTotalFloors(int totalFloors) {
    this.totalFloors = totalFloors;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  @Override
  public String toString() {
    // Lists every field through its getter. The I18nString and LocationInfo values appear in
    // whatever form their own toString produces.
    return "RescueTicket(" +
      "id=" + getId() +
      ", alarmId=" + getAlarmId() +
      ", elevatorName=" + getElevatorName() +
      ", elevatorNo=" + getElevatorNo() +
      ", elevatorId=" + getElevatorId() +
      ", longitude=" + getLongitude() +
      ", latitude=" + getLatitude() +
      ", location=" + getLocation() +
      ", rescuerId=" + getRescuerId() +
      ", status=" + getStatus() +
      ", startTime=" + getStartTime() +
      ", endTime=" + getEndTime() +
      ", createTime=" + getCreateTime() +
      ", updateTime=" + getUpdateTime() +
      ", servicerId=" + getServicerId() +
      ", servicerName=" + getServicerName() +
      ", totalFloors=" + getTotalFloors() +
      ", totalDoors=" + getTotalDoors() +
      ", mcuState=" + getMcuState() +
      ", mcuMode=" + getMcuMode() +
      ", floorName=" + getFloorName() +
      ", ticketType=" + getTicketType() +
      ")";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here is the wire layout that both readers depend on. A new field must be
    // added at the same position in writeToParcel, readFromParcel and the Parcel constructor.
    dest.writeString(this.id);
    dest.writeString(this.alarmId);
    // writeParcelable also records the class name and accepts null. The reading side therefore
    // supplies I18nString's class loader to restore it.
    dest.writeParcelable(this.elevatorName, flags);
    dest.writeString(this.elevatorNo);
    dest.writeString(this.elevatorId);
    dest.writeDouble(this.longitude);
    dest.writeDouble(this.latitude);
    dest.writeParcelable(this.location, flags);
    dest.writeString(this.rescuerId);
    // Writes the ordinal, not value(). For example, CLOSED is written as 7 even though its code is
    // 11, and -1 marks a missing status.
    dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
    dest.writeLong(this.createTime);
    dest.writeLong(this.updateTime);
    dest.writeString(this.servicerId);
    dest.writeString(this.servicerName);
    dest.writeInt(this.totalFloors);
    dest.writeInt(this.totalDoors);
    dest.writeParcelable(this.mcuState, flags);
    dest.writeParcelable(this.mcuMode, flags);
    dest.writeString(this.floorName);
    dest.writeInt(this.ticketType);
  }

  /**
   * Leaves every reference null and every number zero. merge treats these as "absent", so merging
   * from a fresh ticket changes nothing.
   */
  public RescueTicket() {
  }

  /**
   * Used by CREATOR. It decodes the same layout as readFromParcel, but builds a new instance
   * instead of reusing one.
   */
  protected RescueTicket(Parcel in) {
    this.id = in.readString();
    this.alarmId = in.readString();
    this.elevatorName = in.readParcelable(I18nString.class.getClassLoader());
    this.elevatorNo = in.readString();
    this.elevatorId = in.readString();
    this.longitude = in.readDouble();
    this.latitude = in.readDouble();
    this.location = in.readParcelable(LocationInfo.class.getClassLoader());
    this.rescuerId = in.readString();
    int tmpStatus = in.readInt();
    this.status = tmpStatus == -1 ? null : RescueTicketStatus.values()[tmpStatus];
    this.startTime = in.readLong();
    this.endTime = in.readLong();
    this.createTime = in.readLong();
    this.updateTime = in.readLong();
    this.servicerId = in.readString();
    this.servicerName = in.readString();
    this.totalFloors = in.readInt();
    this.totalDoors = in.readInt();
    this.mcuState = in.readParcelable(I18nString.class.getClassLoader());
    this.mcuMode = in.readParcelable(I18nString.class.getClassLoader());
    this.floorName = in.readString();
    this.ticketType = in.readInt();
  }

  /**
   * Android looks up this static field by name to rebuild tickets, and arrays of tickets, from a
   * Parcel.
   */
  public static final Creator<RescueTicket> CREATOR = new Creator<RescueTicket>() {
    @Override
    public RescueTicket createFromParcel(Parcel source) {
      return new RescueTicket(source);
    }

    @Override
    public RescueTicket[] newArray(int size) {
      return new RescueTicket[size];
    }
  };
}
