/*
 * Describes one video display unit: a user and an optional stream, camera and microphone states,
 * sound levels, video size and the view binding that shows it. The role is derived from the user
 * ID prefix whenever a user is passed through the constructor or setZegoUser. equals and hashCode
 * use only the user's ID and name, so two units for the same user count as one in sets and maps.
 */
package com.solvebex.lcc.bean;

import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.Objects;

import app.binding.VideoCardBinding;

import lombok.NonNull;

/**
 * 影像显示单元
 */
public class Preview {
    /**
     * 刷新的事件
     */
    public enum Event {
        ADD_USER,
        DELETE_USER,
        ADD_STREAM,
        DELETE_STREAM,
        CAMERA_STATE,
        MIC_STATE,
        SOUND_LEVEL,
        VIDEO_SIZE
    }

    /**
     * 设备状态
     */
    public enum DeviceState {
        UNKNOWN, // 未知
        DISABLE, // 禁用
        ENABLE, // 启用
        ERROR,
    }

    /**
     * 角色
     */
    public enum Role {
        UNKNOWN,
        ELEVATOR, // 梯控
        RESCUER, // 救援人员
        SERVICER,  // 远程运维
        ME, // 本地用户
    }

    private DeviceState cameraState = DeviceState.UNKNOWN; // 摄像头状态
    private DeviceState micState = DeviceState.UNKNOWN; // 麦克风状态
    /**
     * Starts as 32 zeros; setSoundLevels replaces the array reference, so the length then follows
     * whatever array was passed in.
     */
    private int[] soundLevels = new int[32]; // 音量
    private VideoCardBinding binding;
    private int videoWidth;
    private int videoHeight;
    private Role role; // 用户角色
    private ZegoUser zegoUser;
    private ZegoStream zegoStream;

    /**
     * 设置用户，并根据用户ID更新角色
     *
     * @param zegoUser 用户
     */
    public void setZegoUser(ZegoUser zegoUser) {
        this.zegoUser = zegoUser;
        // A null user sets the role to null, not UNKNOWN; when a user is given, a null userID
        // makes parseRole throw NullPointerException.
        this.role = zegoUser != null ? parseRole(zegoUser.userID) : null;
    }

    public void setZegoStream(ZegoStream zegoStream) {
        this.zegoStream = zegoStream;
    }

    public ZegoStream getZegoStream() {
        return zegoStream;
    }

    /**
     * Repeats setZegoUser's role logic, so a change to one must be mirrored in the other.
     */
    public Preview(ZegoUser zegoUser) {
        this.zegoUser = zegoUser;
        this.role = zegoUser != null ? parseRole(zegoUser.userID) : null;
    }

    /**
     * Leaves zegoUser null, so this instance hashes to 0 and equals any other Preview without a
     * user, whatever its role; ME is only ever assigned here or through setRole, never by
     * parseRole.
     */
    public Preview(Role role) {
        this.role = role;
    }

    public DeviceState getMicState() {
        return micState;
    }

    public void setMicState(@NonNull DeviceState micState) {
        this.micState = micState;
    }

    public DeviceState getCameraState() {
        return cameraState;
    }

    public void setCameraState(@NonNull DeviceState cameraState) {
        this.cameraState = cameraState;
    }

    public int[] getSoundLevels() {
        return soundLevels;
    }

    public void setSoundLevels(int[] soundLevels) {
        this.soundLevels = soundLevels;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public VideoCardBinding getBinding() {
        return binding;
    }

    public void setBinding(VideoCardBinding binding) {
        this.binding = binding;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public ZegoUser getZegoUser() {
        return zegoUser;
    }

    @Override
    public String toString() {
        return "User{" +
                "role=" + role +
                ", userId=" + (zegoUser == null ? "null" : zegoUser.userID) +
                ", streamId=" + (zegoStream == null ? "null" : zegoStream.streamID) +
                ", enableCamera=" + cameraState +
                ", enableMic=" + micState +
                '}';
    }

    private Role parseRole(String userId) {
        // 判断角色
        userId = userId.toLowerCase();
        // Lowercasing first makes the prefix match case-insensitive: for example Android-CCI-7
        // becomes android-cci-7 and yields ELEVATOR, while an ID with none of the three prefixes
        // yields UNKNOWN.
        if (userId.startsWith("android-cci")) return Role.ELEVATOR;
        else if (userId.startsWith("android-phone")) return Role.RESCUER;
        else if (userId.startsWith("web")) return Role.SERVICER;
        else return Role.UNKNOWN;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes;
        // because setZegoUser can change those fields, an instance must not be switched to another
        // user while it sits in a hash set or serves as a map key.
        if (zegoUser == null) return 0;
        int result = zegoUser.userID != null ? zegoUser.userID.hashCode() : 0;
        result = 31 * result + (zegoUser.userName != null ? zegoUser.userName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Preview preview = (Preview) obj;
        return compareZegoUser(zegoUser, preview.getZegoUser());
    }


    /**
     * The identity check treats two nulls as equal, one null side makes them unequal, and
     * otherwise userID and userName must both match via Objects.equals.
     */
    public static boolean compareZegoUser(ZegoUser this_, ZegoUser that_) {
        if (this_ == that_)
            return true;
        if (this_ == null || that_ == null)
            return false;
        return Objects.equals(this_.userID, that_.userID) && Objects.equals(this_.userName, that_.userName);
    }

    public static boolean compareZegoStream(ZegoStream this_, ZegoStream that_) {
        if (this_ == that_)
            return true;
        if (this_ == null || that_ == null)
            return false;
        // Two streams match only when their stream IDs match and their users match under
        // compareZegoUser.
        return Objects.equals(this_.streamID, that_.streamID) && compareZegoUser(this_.user, that_.user);
    }
}
