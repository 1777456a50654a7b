/*
 * Lombok's @Data generates accessors, equals/hashCode and toString for five String fields.
 */
package com.solvebex.lcc.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class VideoCallResponse {

    private String userId;
    private String roomId;
    private String token;
    private String appId;
    private String streamId;
}
