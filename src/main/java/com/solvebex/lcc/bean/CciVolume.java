/*
 * Holds volume settings mapped with Gson: a flag under the JSON key use_database_volume and a
 * nested Volume with three integer levels from video_bgm, floor_audio and error. The Java names
 * differ from the JSON keys, so the SerializedName strings, not the field names, decide the
 * mapping.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;

public class CciVolume {
    /**
     * Stays false when the key is absent, because Gson leaves a missing primitive field at its
     * Java default.
     */
    @SerializedName("use_database_volume")
    private boolean enableConfigVolume;
    /**
     * Null when the JSON carries no volume object.
     */
    private Volume volume;

    public Volume getVolume() {
        return volume;
    }

    public boolean isEnableConfigVolume() {
        return enableConfigVolume;
    }

    public void setEnableConfigVolume(boolean enableConfigVolume) {
        this.enableConfigVolume = enableConfigVolume;
    }

    public void setVolume(Volume volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "CciVolume{" +
                "enableConfigVolume=" + enableConfigVolume +
                ", volume=" + volume +
                '}';
    }

    public static class Volume {
        /**
         * Declared explicitly because adding the three-argument constructor removes the implicit
         * no-argument one.
         */
        public Volume() {
        }
        @SerializedName("video_bgm")
        private int mediaVolume;
        @SerializedName("floor_audio")
        private int floorVolume;
        @SerializedName("error")
        private int alarmVolume;

        public int getAlarmVolume() {
            return alarmVolume;
        }

        public int getFloorVolume() {
            return floorVolume;
        }

        public int getMediaVolume() {
            return mediaVolume;
        }

        public void setAlarmVolume(int alarmVolume) {
            this.alarmVolume = alarmVolume;
        }

        public void setFloorVolume(int floorVolume) {
            this.floorVolume = floorVolume;
        }

        public void setMediaVolume(int mediaVolume) {
            this.mediaVolume = mediaVolume;
        }

        @Override
        public String toString() {
            return "Volume{" +
                    "mediaVolume=" + mediaVolume +
                    ", floorVolume=" + floorVolume +
                    ", alarmVolume=" + alarmVolume +
                    '}';
        }

        /**
         * Arguments are taken as media, floor, alarm. Swapping two of them still compiles, so the
         * call order must match.
         */
        public Volume(int mediaVolume, int floorVolume, int alarmVolume) {
            this.mediaVolume = mediaVolume;
            this.floorVolume = floorVolume;
            this.alarmVolume = alarmVolume;
        }
    }
}
