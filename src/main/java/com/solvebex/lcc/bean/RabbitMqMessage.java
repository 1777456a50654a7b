/*
 * Generic message envelope with a body of type T; Lombok @Data generates getters, setters, equals,
 * hashCode and toString over all four fields.
 */
package com.solvebex.lcc.bean;

import lombok.Data;

@Data
public class RabbitMqMessage<T> {
    private String issuedType; // 状况类型
    private long timeStamp;    // 时间戳，long类型
    private String eleId;      // 设备id
    private T body;            // 消息体内容，类型可根据情况发生变化
}
