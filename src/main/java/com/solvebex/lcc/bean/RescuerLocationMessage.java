/*
 * Describes one rescuer position update for an alarm and elevator. Gson maps the server keys onto
 * the fields, and Lombok @Data generates the accessors, equals, hashCode and toString. LatLng's
 * fields are final, so it gets getters but no setters.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RescuerLocationMessage {

  @SerializedName("maintenanceId")
  private String rescuerId;
  @SerializedName("serviceId")
  private String servicerId;
  private String alarmId;
  @SerializedName("eleId")
  private String elevatorId;
  @SerializedName("startPoint")
  private LatLng startLocation;
  @SerializedName("targetPoint")
  private LatLng targetLocation;
  @SerializedName("currentPoint")
  private LatLng currentLocation;
  private float direction; // 当前运动方向

  @Data
  public static class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }
  }
}
