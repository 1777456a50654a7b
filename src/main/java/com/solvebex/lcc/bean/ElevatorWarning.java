/*
 * Carries one elevator warning: an int type code matching the WARNING_ constants, and a time
 * stored both as a long and as a separate string. It also holds the affected elevator's AppInfo,
 * its TypeListBean data and a message. It is a plain holder with no logic, so every field reads 0
 * or null until its setter runs.
 */
package com.solvebex.lcc.bean;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;

/**
 * 电梯告警实体类
 */

public class ElevatorWarning {

    /**
     * 状态告警
     */
    public static final int WARNING_STATE = 1;

    /**
     * MCU C6 告警
     */
    public static final int WARNING_MCU_C6 = 2;

    /**
     * 乘客自行车告警
     */
    public static final int WARNING_PASSENGER_BIKE = 3;

    /**
     * 乘客被困告警
     */
    public static final int WARNING_PASSENGER_TRAPPED = 4;

    /**
     * 乘客反复开门告警
     */
    public static final int WARNING_PASSENGER_REOPEN = 5;

    /**
     * 乘客阻碍关门告警
     */
    public static final int WARNING_PASSENGER_BLOCKING = 6;

    /**
     * 乘客昏厥告警
     */
    public static final int WARNING_PASSENGER_FAINT = 7;

    /**
     * 乘客呼叫按钮告警
     */
    public static final int WARNING_PASSENGER_CALL_BUTTON = 8;


    /**
     * 电梯告警类型
     */
    private int warningType;
    /**
     * 告警时间
     */
    private long time;
    /**
     * 告警时间（字符串）
     */
    private String timeString;
    /**
     * 告警电梯信息
     */
    private AppInfo elevator;
    /**
     * 告警电梯数据信息
     */
    private TypeListBean elevatorData;
    /**
     * 告警消息
     */
    private String message;

    public AppInfo getElevator() {
        return elevator;
    }

    public TypeListBean getElevatorData() {
        return elevatorData;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    /**
     * This returns the stored string only; it is not computed from time.
     */
    public String getTimeString() {
        return timeString;
    }

    public int getWarningType() {
        return warningType;
    }

    public void setElevator(AppInfo elevator) {
        this.elevator = elevator;
    }

    public void setElevatorData(TypeListBean elevatorData) {
        this.elevatorData = elevatorData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * timeString is independent of time, and setTime does not update it. Both must be set together
     * to keep them matching.
     */
    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * Any int is accepted, and values outside the eight WARNING_ constants are stored unchanged.
     */
    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }
}
