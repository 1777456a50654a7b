/*
 * Holds one elevator error-detail record parsed from JSON and lets it be passed between Android
 * components as a Parcelable. Gson fills the fields by the JSON keys in the @SerializedName
 * annotations, and Lombok's @Data supplies the accessors. The record covers an MCU error with its
 * timestamp, call, light, door, floor and sensor states, drive readings, control-board voltages, a
 * server timestamp and an elevator status code. writeToParcel, the Parcel constructor and
 * readFromParcel must move the fields in one shared order. That order differs from the declaration
 * order. isMaintenance derives a flag from the status code.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ErrorDetailInfo implements Parcelable {

    /**
     * This is the only reference-typed field, so it is the only one that can be null, for example
     * when the JSON lacks "text_to_display". Parceling carries that null through writeString and
     * readString.
     */
    @SerializedName("text_to_display")
    private String mcuErrorDisplayName;
    /**
     * Although it is declared second, this field is the last value written to and read from the
     * parcel. Field position in the class says nothing about parcel position.
     */
    @SerializedName("suberror_code")
    private int mcuSubErrorCode;
    @SerializedName("mcu_error_types")
    private int mcuErrorType;
    @SerializedName("time_year")
    private int mcuYear;
    @SerializedName("time_month")
    private int mcuMonth;
    @SerializedName("time_day")
    private int mcuDate;
    @SerializedName("time_hour")
    private int mcuHour;
    @SerializedName("time_minute")
    private int mcuMinute;
    @SerializedName("time_second")
    private int mcuSecond;
    @SerializedName("time_weekday")
    private int mcuWeek;

    @SerializedName("calls_disabled")
    private int carCallState;  //操箱将呼停靠状态:1禁用,0启用
    @SerializedName("landingcalls_disabled")
    private int landingCallState;  // 外呼停靠状态:1禁用,0启用
    @SerializedName("carlight")
    private int carLightState;  // 轿灯状态:1关闭，0打开
    @SerializedName("level")
    private int currentFloor;  // 当前运行楼层，从0开始
    @SerializedName("start_floor")
    private int startFloor;
    @SerializedName("target_floor")
    private int targetFloor;
    private int direction;

    @SerializedName("doorstate")
    private int doorState;  // 开关门状态:
    // 0-IDEL:空闲状态
    // 1-CLOSING:关门中
    // 2-OPENING:开门中
    // 3-CLOSED:关门到位
    // 4-OPENED:开门到位
    // 5-REOPENING_PREPARE:反向开门准备中
    // 6-REOPENING:反向开门中
    // 7-REOPENED：反向开门到位

    @SerializedName("door_io_one")
    private int doorIo1;    // 门信号输入:
    // 00-未检测，
    // 1X-门区状态:0门区外，1门区内
    // X2-开门到位:0未到位，1到位
    // X3-关门到位:0未到位，1到位

    @SerializedName("door_io_two")
    private int doorIo2; // 门信号输入:
    // X0-工控检门锁动作:0门锁未动作,1门锁已动作
    // X1-检修门锁动作:0未动作,1动作
    // 01-电梯驱动器IO状态
    // X2-急停开关:0急停开关未动作,1急停开关已动作
    // X3-轿顶急停开关:0轿顶急停开关未动作,1轿顶急停开关已动作

    @SerializedName("load")
    private int loadState; // 称重到位状态

    /**
     * This and the other measured values are doubles, so they must stay paired with writeDouble
     * and readDouble. Changing one to int would shift every later value in the parcel.
     */
    @SerializedName("nice_position")
    private double position; //同步位置
    @SerializedName("nice_setspd")
    private double setSpeed;  //设定速度mm/s
    @SerializedName("nice_feedspd")
    private double actualSpeed;//实际速度mm/s
    @SerializedName("node_id")
    private int nodeId; //节点ID
    @SerializedName("relevel")
    private int relevelState;// 平层信号:0不平层,1平层
    @SerializedName("safety_circuit")
    private int safetyCircuitState; // 安全回路:00-安全回路,1X-安全回路动作，有效位:X1-XX
    @SerializedName("ss_state")
    private int sensorSwitchesState; // 传感开关:
    // XXXX 1-4为门区信号:0-不在此区域,1-在此区域
    // XX5X 5-6为井道信号:0-不在此区域,1-在此区域
    // X7XX 7-8为急停信号:0-不动作 ,1-动作
    // 9XXX 9-10为钢丝绳断绳或者限速器断绳:0-正常,1-断绳
    // 11-12为强换开关:0-不动作，1-动作
    // 13-14为对重缓冲器:0-不动作，1-动作
    @SerializedName("hse_state")
    private int hseState;  // hse_state
    /**
     * The control-board clock carries only day, hour, minute and second. The MCU time fields above
     * also carry year, month and weekday.
     */
    @SerializedName("mcpu_day")
    private int mcpuDate;// 控制板日
    @SerializedName("mcpu_votage_type")
    private int mcpuVotageState; // 三相电源类型
    @SerializedName("mcpu_hour")
    private int mcpuHour; //时
    @SerializedName("mcpu_min")
    private int mcpuMinute; //分
    @SerializedName("mcpu_sec")
    private int mcpuSecond;// 秒
    @SerializedName("mcpu_votage_1")
    private int mcpuVoltage1; // 控制板AB1电压有效值
    @SerializedName("mcpu_votage_2")
    private int mcpuVoltage2; // 控制板BC1电压有效值
    @SerializedName("mcpu_votage_3")
    private int mcpuVoltage3; // 控制板CA1电压有效值

    @SerializedName("drive_state")
    private int driveState;  // 当前电梯状态
    @SerializedName("nice_error_code")
    private int driveErrorCode; // 驱动错误码
    @SerializedName("drive_error_sub_code")
    private int driveSubErrorCode; // 驱动错误子码
    /**
     * The fault code is a double, while the neighbouring error and sub-error codes are ints. In
     * the parcel the two types are interleaved: DC voltage, then fault code, then error code and
     * sub-error code.
     */
    @SerializedName("nice_errcode")
    private double driveFaultCode; // 驱动故障码
    @SerializedName("nice_dcvoltage")
    private double driveDcVoltage; // 驱动上电DC电压
    @SerializedName("nice_outcurrent")
    private double driveOutCurrent; // 输出电流
    @SerializedName("nice_outfreq")
    private double driveOutFrequency; // 输出频率
    @SerializedName("nice_outpwr")
    private double driveOutPower;//输出功率
    @SerializedName("nice_outtorque")
    private double driveOutTorque;//输出扭矩
    @SerializedName("nice_outvoltage")
    private double driveOutVoltage; // 输出电压
    @SerializedName("nice_tkcurrent")
    private double driveTorqueCurrent;// 扭矩电流

    @SerializedName("temperature")
    private int overheatState;// 10-IGBT过热:0表示没有过热，1表示过热
    // 11-机房环境过热:0表示没有过热，1表示过热

    @SerializedName("ts")
    private long serverTime;

    /**
     * This status code, read from "ele_status", is the value isMaintenance tests.
     */
    @SerializedName("ele_status")
    private int elevatorState;

    // Elevator states 1004 and 1005 count as maintenance
    public boolean isMaintenance() {
        // For example, 1004 or 1005 gives true and 1003 gives false. If "ele_status" is absent,
        // the field stays 0 and the result is false.
        return elevatorState == 1004 || elevatorState == 1005;
    }

    /**
     * This no-arg constructor gives Gson a constructor to call. It is needed because declaring the
     * Parcel constructor removes Java's implicit default. All numeric fields start at 0 and the
     * string starts as null.
     */
    public ErrorDetailInfo() {

    }

    /**
     * This constructor reads values in exactly the order and types that writeToParcel writes them.
     * A Parcel stores no field names, so one mismatch silently shifts every value after it.
     */
    protected ErrorDetailInfo(Parcel in) {
        carCallState = in.readInt();
        carLightState = in.readInt();
        direction = in.readInt();
        doorIo1 = in.readInt();
        doorIo2 = in.readInt();
        doorState = in.readInt();
        driveState = in.readInt();
        hseState = in.readInt();
        landingCallState = in.readInt();
        currentFloor = in.readInt();
        loadState = in.readInt();
        mcpuDate = in.readInt();
        mcpuVotageState = in.readInt();
        mcpuHour = in.readInt();
        mcpuMinute = in.readInt();
        mcpuSecond = in.readInt();
        mcpuVoltage1 = in.readInt();
        mcpuVoltage2 = in.readInt();
        mcpuVoltage3 = in.readInt();
        mcuErrorType = in.readInt();
        driveDcVoltage = in.readDouble();
        driveFaultCode = in.readDouble();
        driveErrorCode = in.readInt();
        driveSubErrorCode = in.readInt();
        actualSpeed = in.readDouble();
        driveOutCurrent = in.readDouble();
        driveOutFrequency = in.readDouble();
        driveOutPower = in.readDouble();
        driveOutTorque = in.readDouble();
        driveOutVoltage = in.readDouble();
        position = in.readDouble();
        setSpeed = in.readDouble();
        driveTorqueCurrent = in.readDouble();
        nodeId = in.readInt();
        relevelState = in.readInt();
        safetyCircuitState = in.readInt();
        sensorSwitchesState = in.readInt();
        startFloor = in.readInt();
        targetFloor = in.readInt();
        overheatState = in.readInt();
        mcuYear = in.readInt();
        mcuMonth = in.readInt();
        mcuDate = in.readInt();
        mcuHour = in.readInt();
        mcuMinute = in.readInt();
        mcuSecond = in.readInt();
        mcuWeek = in.readInt();
        serverTime = in.readLong();
        // The string is read after the long, mirroring the writeString that follows writeLong on
        // the write side.
        mcuErrorDisplayName = in.readString();
        elevatorState = in.readInt();
        mcuSubErrorCode = in.readInt();
    }


    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates a typed array of null slots.
     */
    public static final Creator<ErrorDetailInfo> CREATOR = new Creator<ErrorDetailInfo>() {
        @Override
        public ErrorDetailInfo createFromParcel(Parcel in) {
            return new ErrorDetailInfo(in);
        }

        @Override
        public ErrorDetailInfo[] newArray(int size) {
            return new ErrorDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here defines the wire layout that both readers depend on. A new field
        // must be added at the same position in this method, the Parcel constructor and
        // readFromParcel. Appending it at the end of all three keeps the existing positions
        // unchanged.
        parcel.writeInt(carCallState);
        parcel.writeInt(carLightState);
        parcel.writeInt(direction);
        parcel.writeInt(doorIo1);
        parcel.writeInt(doorIo2);
        parcel.writeInt(doorState);
        parcel.writeInt(driveState);
        parcel.writeInt(hseState);
        parcel.writeInt(landingCallState);
        parcel.writeInt(currentFloor);
        parcel.writeInt(loadState);
        parcel.writeInt(mcpuDate);
        parcel.writeInt(mcpuVotageState);
        parcel.writeInt(mcpuHour);
        parcel.writeInt(mcpuMinute);
        parcel.writeInt(mcpuSecond);
        parcel.writeInt(mcpuVoltage1);
        parcel.writeInt(mcpuVoltage2);
        parcel.writeInt(mcpuVoltage3);
        parcel.writeInt(mcuErrorType);
        parcel.writeDouble(driveDcVoltage);
        parcel.writeDouble(driveFaultCode);
        parcel.writeInt(driveErrorCode);
        parcel.writeInt(driveSubErrorCode);
        parcel.writeDouble(actualSpeed);
        parcel.writeDouble(driveOutCurrent);
        parcel.writeDouble(driveOutFrequency);
        parcel.writeDouble(driveOutPower);
        parcel.writeDouble(driveOutTorque);
        parcel.writeDouble(driveOutVoltage);
        parcel.writeDouble(position);
        parcel.writeDouble(setSpeed);
        parcel.writeDouble(driveTorqueCurrent);
        parcel.writeInt(nodeId);
        parcel.writeInt(relevelState);
        parcel.writeInt(safetyCircuitState);
        parcel.writeInt(sensorSwitchesState);
        parcel.writeInt(startFloor);
        parcel.writeInt(targetFloor);
        parcel.writeInt(overheatState);
        parcel.writeInt(mcuYear);
        parcel.writeInt(mcuMonth);
        parcel.writeInt(mcuDate);
        parcel.writeInt(mcuHour);
        parcel.writeInt(mcuMinute);
        parcel.writeInt(mcuSecond);
        parcel.writeInt(mcuWeek);
        parcel.writeLong(serverTime);
        // writeString accepts a null display name, so the later readString can return null rather
        // than failing.
        parcel.writeString(mcuErrorDisplayName);
        parcel.writeInt(elevatorState);
        parcel.writeInt(mcuSubErrorCode);
    }

    /**
     * This method refills an existing instance instead of creating one. It repeats the
     * constructor's read sequence line for line, so the parcel must be positioned at the start of
     * data that writeToParcel produced. It must also be kept in sync with both other parcel
     * methods.
     */
    public void readFromParcel(Parcel in) {
        carCallState = in.readInt();
        carLightState = in.readInt();
        direction = in.readInt();
        doorIo1 = in.readInt();
        doorIo2 = in.readInt();
        doorState = in.readInt();
        driveState = in.readInt();
        hseState = in.readInt();
        landingCallState = in.readInt();
        currentFloor = in.readInt();
        loadState = in.readInt();
        mcpuDate = in.readInt();
        mcpuVotageState = in.readInt();
        mcpuHour = in.readInt();
        mcpuMinute = in.readInt();
        mcpuSecond = in.readInt();
        mcpuVoltage1 = in.readInt();
        mcpuVoltage2 = in.readInt();
        mcpuVoltage3 = in.readInt();
        mcuErrorType = in.readInt();
        driveDcVoltage = in.readDouble();
        driveFaultCode = in.readDouble();
        driveErrorCode = in.readInt();
        driveSubErrorCode = in.readInt();
        actualSpeed = in.readDouble();
        driveOutCurrent = in.readDouble();
        driveOutFrequency = in.readDouble();
        driveOutPower = in.readDouble();
        driveOutTorque = in.readDouble();
        driveOutVoltage = in.readDouble();
        position = in.readDouble();
        setSpeed = in.readDouble();
        driveTorqueCurrent = in.readDouble();
        nodeId = in.readInt();
        relevelState = in.readInt();
        safetyCircuitState = in.readInt();
        sensorSwitchesState = in.readInt();
        startFloor = in.readInt();
        targetFloor = in.readInt();
        overheatState = in.readInt();
        mcuYear = in.readInt();
        mcuMonth = in.readInt();
        mcuDate = in.readInt();
        mcuHour = in.readInt();
        mcuMinute = in.readInt();
        mcuSecond = in.readInt();
        mcuWeek = in.readInt();
        serverTime = in.readLong();
        mcuErrorDisplayName = in.readString();
        elevatorState = in.readInt();
        mcuSubErrorCode = in.readInt();
    }


}
