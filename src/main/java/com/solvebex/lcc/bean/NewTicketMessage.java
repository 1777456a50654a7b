/*
 * Holds the data of a pushed message about an elevator ticket: the service provider, elevator,
 * alarm, ticket and location, plus the people responsible for it. Lombok's Data generates the
 * accessors, equals, hashCode and toString. SerializedName maps the server's JSON keys onto the
 * fields whose names differ.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;
import com.solvebex.common.bean.I18nString;
import com.solvebex.common.bean.LocationInfo;

import java.util.List;

import lombok.Data;

/**
 * 缺梯、急单推送消息数据
 */
@Data
@SuppressWarnings("ALL")
public class NewTicketMessage {

    /**
     * 服务商 ID
     */
    @SerializedName(value = "serviceId")
    private String servicerId;
    /**
     * 维修负责人列表
     */
    @SerializedName(value = "maintenanceInfo")
    private List<Rescuer> rescuers;
    /**
     * 电梯 ID
     */
    @SerializedName(value = "eleId")
    private String elevatorId;
    /**
     * 电梯名字
     */
    @SerializedName(value = "eleName")
    private I18nString elevatorName;
    /**
     * 故障代码 ID
     */
    private String alarmId;
    /**
     * 工单 ID
     */
    private String ticketId;
    /**
     * 电梯坐标和地址
     */
    private LocationInfo location;

    /**
     * One contact in the rescuer list; the phone prefix and number are kept as separate strings.
     */
    @Data
    public static class Rescuer {
        /**
         * 维保负责人 ID
         */
        private String id;
        /**
         * 维保负责人号码前缀
         */
        private String phoneArea;
        /**
         * 维保负责人号码
         */
        private String phoneNumber;
    }
}
