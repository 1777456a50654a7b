/*
 * Records one fault log entry. It holds a time, module, error name and tip, and readings such as
 * voltages, current, torque, frequency and power. It also holds start and target floors, a load
 * string and two call flags. Only getTimeString does any work; every other member is a plain
 * get/set pair, and the numeric fields read 0 until set.
 */
package com.solvebex.lcc.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 故障记录数据实体
 */

public class ErrorLogInfo {

    private long time;
    private String module;
    private String errName;
    private String errTip;
    private float outVoltage;
    private long mcpuErrorTime;
    private float setSpeedMS;
    private float dcVoltage;
    private float outCurrent;
    private float outTorque;
    private float outFreq;
    private int startFlr;
    private int targetFlr;
    private String load;
    private float outPower;
    private boolean callLanding;
    private boolean callsCar;

    public float getDcVoltage() {
        return dcVoltage;
    }

    public void setDcVoltage(float dcVoltage) {
        this.dcVoltage = dcVoltage;
    }

    public String getErrName() {
        return errName;
    }

    public void setErrName(String errName) {
        this.errName = errName;
    }

    public String getErrTip() {
        return errTip;
    }

    public void setErrTip(String errTip) {
        this.errTip = errTip;
    }

    public boolean isCallLanding() {
        return callLanding;
    }

    public void setCallLanding(boolean callLanding) {
        this.callLanding = callLanding;
    }

    public boolean isCallsCar() {
        return callsCar;
    }

    public void setCallsCar(boolean callsCar) {
        this.callsCar = callsCar;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    /**
     * mcpuErrorTime is a separate long, and getTimeString never formats it; it formats only time.
     */
    public long getMcpuErrorTime() {
        return mcpuErrorTime;
    }

    public void setMcpuErrorTime(long mcpuErrorTime) {
        this.mcpuErrorTime = mcpuErrorTime;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public float getOutCurrent() {
        return outCurrent;
    }

    public void setOutCurrent(float outCurrent) {
        this.outCurrent = outCurrent;
    }

    public float getOutFreq() {
        return outFreq;
    }

    public void setOutFreq(float outFreq) {
        this.outFreq = outFreq;
    }

    public float getOutPower() {
        return outPower;
    }

    public void setOutPower(float outPower) {
        this.outPower = outPower;
    }

    public float getOutTorque() {
        return outTorque;
    }

    public void setOutTorque(float outTorque) {
        this.outTorque = outTorque;
    }

    public float getOutVoltage() {
        return outVoltage;
    }

    public void setOutVoltage(float outVoltage) {
        this.outVoltage = outVoltage;
    }

    public float getSetSpeedMS() {
        return setSpeedMS;
    }

    public void setSetSpeedMS(float setSpeedMS) {
        this.setSpeedMS = setSpeedMS;
    }

    public int getStartFlr() {
        return startFlr;
    }

    public void setStartFlr(int startFlr) {
        this.startFlr = startFlr;
    }

    public int getTargetFlr() {
        return targetFlr;
    }

    public void setTargetFlr(int targetFlr) {
        this.targetFlr = targetFlr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Formats time as epoch milliseconds using the pattern yyyy.MM.dd HH:mm:ss, a 24-hour clock,
     * in the default time zone. The same record therefore renders differently on machines in
     * different zones; for example, time 86400000 gives 1970.01.02 00:00:00 in UTC. A new
     * SimpleDateFormat is built on every call, so no instance of that non-thread-safe class is
     * shared between threads. There is no stored string and no setter, so the result always
     * follows the current time value.
     */
    public String getTimeString() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
