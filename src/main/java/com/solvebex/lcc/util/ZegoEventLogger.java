/*
 * Receives callbacks from the Zego Express engine and writes each as one info-level line under the
 * ZegoEvent tag, without acting on any event. Each override builds a message from the callback
 * name, a pipe, then key=value pairs, and hands it to log(), the single output point. Enums,
 * numbers, strings and JSONObject values are concatenated directly. Lists, maps, arrays and SDK
 * entity objects go through ObjectDumper.dumpObject. Raw byte payloads are cut to at most 20 bytes
 * and rendered by ByteEncoder.
 */
package com.solvebex.lcc.util;

import android.util.Log;

import encoding.ByteEncoder;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoSuperResolutionState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ZegoEventLogger extends IZegoEventHandler {
    /**
     * Nothing in this class sets this to false, so every callback below is logged.
     */
    private boolean logEnabled = true;

    /**
     * The fixed ZegoEvent tag lets all these lines be filtered together in logcat; the info level
     * keeps them apart from error output.
     */
    private void log(String msg) {
        if (logEnabled) Log.i("ZegoEvent", msg);
    }

    /**
     * An enum argument is concatenated, so its toString text, normally the constant name, appears
     * in the line.
     */
    @Override
    public void onAudioRouteChange(ZegoAudioRoute audioRoute) {
        log("onAudioRouteChange | audioRoute=" + audioRoute);
    }

    /**
     * Both enums are concatenated directly, type first and state second, in parameter order.
     */
    @Override
    public void onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType type, ZegoAudioVADType state) {
        log("onAudioVADStateUpdate | type=" + type + " state=" + state);
    }

    /**
     * A map is rendered through ObjectDumper instead of its own toString, keeping map output in
     * the same format as the other collection callbacks.
     */
    @Override
    public void onAutoMixerSoundLevelUpdate(HashMap<String, Float> soundLevels) {
        log("onAutoMixerSoundLevelUpdate | soundLevels=" + ObjectDumper.dumpObject(soundLevels));
    }

    /**
     * Concatenating a float array directly would print only its type and identity hash, such as
     * [F@1a2b3c, so ObjectDumper renders it.
     */
    @Override
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
        log("onCapturedAudioSpectrumUpdate | audioSpectrum=" + ObjectDumper.dumpObject(audioSpectrum));
    }

    /**
     * The SDK entity is rendered by ObjectDumper rather than by whatever toString it has.
     */
    @Override
    public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo soundLevelInfo) {
        log("onCapturedSoundLevelInfoUpdate | soundLevelInfo=" + ObjectDumper.dumpObject(soundLevelInfo));
    }

    /**
     * A primitive float needs no helper; Java writes its shortest decimal form, so 0.5f appears as
     * 0.5.
     */
    @Override
    public void onCapturedSoundLevelUpdate(float soundLevel) {
        log("onCapturedSoundLevelUpdate | soundLevel=" + soundLevel);
    }

    @Override
    public void onDebugError(int errorCode, String funcName, String info) {
        log("onDebugError | onDebugError=" + errorCode + " funcName=" + funcName + " info=" + info);
    }

    /**
     * The engine state enum is the only field logged.
     */
    @Override
    public void onEngineStateUpdate(ZegoEngineState state) {
        log("onEngineStateUpdate | state=" + state);
    }

    /**
     * The whole message list is dumped in one line, so a large batch yields one long log line.
     */
    @Override
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
        log("onIMRecvBarrageMessage | roomID=" + roomID + " messageList=" + ObjectDumper.dumpObject(messageList));
    }

    @Override
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
        log("onIMRecvBroadcastMessage | roomID=" + roomID + " messageList=" + ObjectDumper.dumpObject(messageList));
    }

    /**
     * fromUser is an entity and is dumped. The command string is appended as received, including
     * any line breaks it contains.
     */
    @Override
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
        log("onIMRecvCustomCommand | roomID=" + roomID + " fromUser=" + ObjectDumper.dumpObject(fromUser) + " command=" + command);
    }

    /**
     * A null deviceID does not throw; string concatenation writes the text null.
     */
    @Override
    public void onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType exceptionType, ZegoDeviceType deviceType, String deviceID) {
        log("onLocalDeviceExceptionOccurred | exceptionType=" + exceptionType + " deviceType=" + deviceType + " deviceID=" + deviceID);
    }

    /**
     * taskID is plain text, and the relay info list is dumped.
     */
    @Override
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
        log("onMixerRelayCDNStateUpdate | taskID=" + taskID + " infoList=" + ObjectDumper.dumpObject(infoList));
    }

    /**
     * This map has Integer keys, unlike the String-keyed sound level maps in the other callbacks;
     * ObjectDumper handles both.
     */
    @Override
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
        log("onMixerSoundLevelUpdate | soundLevels=" + ObjectDumper.dumpObject(soundLevels));
    }

    /**
     * Only the mode enum is logged.
     */
    @Override
    public void onNetworkModeChanged(ZegoNetworkMode mode) {
        log("onNetworkModeChanged | mode=" + mode);
    }

    @Override
    public void onNetworkQuality(String streamID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
        log("onNetworkQuality | userID=" + streamID + " upstreamQuality=" + upstreamQuality + " downstreamQuality=" + downstreamQuality);
    }

    /**
     * The error code is written as a decimal int, next to the test type enum.
     */
    @Override
    public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) {
        log("onNetworkSpeedTestError | errorCode=" + errorCode + " type=" + type);
    }

    /**
     * The quality entity is dumped, and the type enum is appended as text.
     */
    @Override
    public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) {
        log("onNetworkSpeedTestQualityUpdate | quality=" + ObjectDumper.dumpObject(quality) + " type=" + type);
    }

    /**
     * With no arguments, only the callback name is written.
     */
    @Override
    public void onNetworkTimeSynchronized() {
        log("onNetworkTimeSynchronized");
    }

    /**
     * The performance status entity is dumped as a whole.
     */
    @Override
    public void onPerformanceStatusUpdate(ZegoPerformanceStatus status) {
        log("onPerformanceStatusUpdate | status=" + ObjectDumper.dumpObject(status));
    }

    /**
     * streamID is written before codecID, the reverse of the parameter order.
     */
    @Override
    public void onPlayerLowFpsWarning(ZegoVideoCodecID codecID, String streamID) {
        log("onPlayerLowFpsWarning | streamID=" + streamID + " codecID=" + codecID);
    }

    /**
     * Both values are appended directly; the event enum shows its constant text.
     */
    @Override
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {
        log("onPlayerMediaEvent | streamID=" + streamID + " event=" + event);
    }

    /**
     * The play quality entity is dumped after the stream ID.
     */
    @Override
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
        log("onPlayerQualityUpdate | streamID=" + streamID + " quality=" + ObjectDumper.dumpObject(quality));
    }

    @Override
    public void onPlayerRecvAudioFirstFrame(String streamID) {
        log("onPlayerRecvAudioFirstFrame | streamID=" + streamID);
    }

    /**
     * data must be non-null, since data.length is read before encoding. At most the first 20 bytes
     * are encoded: a 50-byte payload encodes bytes 0 to 19 and appends " ...", and an 8-byte
     * payload encodes all 8 with no suffix.
     */
    @Override
    public void onPlayerRecvAudioSideInfo(String streamID, byte[] data) {
        log("onPlayerRecvAudioSideInfo | streamID=" + streamID + " data=" + ByteEncoder.getInstance().encode(data, 0, Math.min(data.length, 20)) + (data.length > 20 ? " ..." : ""));
    }

    /**
     * This uses the same 20-byte cap and " ..." marker as the audio side info callback, so data
     * must again be non-null.
     */
    @Override
    public void onPlayerRecvSEI(String streamID, byte[] data) {
        log("onPlayerRecvSEI | streamID=" + streamID + " data=" + ByteEncoder.getInstance().encode(data, 0, Math.min(data.length, 20)) + (data.length > 20 ? " ..." : ""));
    }

    /**
     * These first-frame callbacks log only the stream ID.
     */
    @Override
    public void onPlayerRecvVideoFirstFrame(String streamID) {
        log("onPlayerRecvVideoFirstFrame | streamID=" + streamID);
    }

    @Override
    public void onPlayerRenderCameraVideoFirstFrame(String streamID) {
        log("onPlayerRenderCameraVideoFirstFrame | streamID=" + streamID);
    }

    @Override
    public void onPlayerRenderVideoFirstFrame(String streamID) {
        log("onPlayerRenderVideoFirstFrame | streamID=" + streamID);
    }

    /**
     * extendedData is concatenated, so JSONObject.toString writes it as compact JSON text, or null
     * if none was given.
     */
    @Override
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
        log("onPlayerStateUpdate | streamID=" + streamID + " state=" + state + " errorCode=" + errorCode + " extendedData=" + extendedData);
    }

    /**
     * streamID is written first here, although eventID is the first parameter.
     */
    @Override
    public void onPlayerStreamEvent(ZegoStreamEvent eventID, String streamID, String extraInfo) {
        log("onPlayerStreamEvent | streamID=" + streamID + " eventID=" + eventID + " extraInfo=" + extraInfo);
    }

    /**
     * Width and height are appended as plain ints in pixels-free raw form, width before height.
     */
    @Override
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
        log("onPlayerVideoSizeChanged | streamID=" + streamID + " width=" + width + " height=" + height);
    }

    /**
     * The super-resolution state enum and the error code follow the stream ID.
     */
    @Override
    public void onPlayerVideoSuperResolutionUpdate(String streamID, ZegoSuperResolutionState sRState, int errorCode) {
        log("onPlayerVideoSuperResolutionUpdate | streamID=" + streamID + " state=" + sRState + " errorCode=" + errorCode);
    }

    @Override
    public void onPublisherCapturedAudioFirstFrame() {
        log("onPublisherCapturedAudioFirstFrame");
    }

    /**
     * The channel argument is not written, so this line carries only the callback name.
     */
    @Override
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
        log("onPublisherCapturedVideoFirstFrame");
    }

    @Override
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
        log("onPublisherQualityUpdate | streamID=" + streamID + " quality=" + ObjectDumper.dumpObject(quality));
    }

    /**
     * The relay info list is dumped after the stream ID, the same way as the mixer relay callback.
     */
    @Override
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
        log("onPublisherRelayCDNStateUpdate | streamID=" + streamID + " infoList=" + ObjectDumper.dumpObject(infoList));
    }

    /**
     * The channel is written here, unlike the captured-video first-frame callback above.
     */
    @Override
    public void onPublisherRenderVideoFirstFrame(ZegoPublishChannel channel) {
        log("onPublisherRenderVideoFirstFrame | channel=" + channel);
    }

    /**
     * extendedData goes through JSONObject.toString, as in the player state callback.
     */
    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        log("onPublisherStateUpdate | streamID=" + streamID + " state=" + state + " errorCode=" + errorCode + " extendedData=" + extendedData);
    }

    /**
     * Unlike the player stream event, the fields keep parameter order, with eventID first.
     */
    @Override
    public void onPublisherStreamEvent(ZegoStreamEvent eventID, String streamID, String extraInfo) {
        log("onPublisherStreamEvent | eventID=" + eventID + " streamID=" + streamID + " extraInfo=" + extraInfo);
    }

    /**
     * Both codec enums and the channel are appended in parameter order.
     */
    @Override
    public void onPublisherVideoEncoderChanged(ZegoVideoCodecID fromCodecID, ZegoVideoCodecID toCodecID, ZegoPublishChannel channel) {
        log("onPublisherVideoEncoderChanged | fromCodecID=" + fromCodecID + " toCodecID=" + toCodecID + " channel=" + channel);
    }

    @Override
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
        log("onPublisherVideoSizeChanged | width=" + width + " height=" + height + " channel=" + channel);
    }

    /**
     * The content string is logged as received, with no length limit.
     */
    @Override
    public void onRecvExperimentalAPI(String content) {
        log("onRecvExperimentalAPI | content=" + content);
    }

    /**
     * The values are float arrays, which plain concatenation would show as identity hashes, so the
     * whole map goes through ObjectDumper.
     */
    @Override
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
        log("onRemoteAudioSpectrumUpdate | audioSpectrums=" + ObjectDumper.dumpObject(audioSpectrums));
    }

    @Override
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        log("onRemoteCameraStateUpdate | streamID=" + streamID + " state=" + state);
    }

    @Override
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        log("onRemoteMicStateUpdate | streamID=" + streamID + " state=" + state);
    }

    /**
     * The map of sound level entities is dumped in one call.
     */
    @Override
    public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {
        log("onRemoteSoundLevelInfoUpdate | soundLevelInfos=" + ObjectDumper.dumpObject(soundLevelInfos));
    }

    @Override
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
        log("onRemoteSoundLevelUpdate | soundLevels=" + ObjectDumper.dumpObject(soundLevels));
    }

    @Override
    public void onRemoteSpeakerStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        log("onRemoteSpeakerStateUpdate | streamID=" + streamID + " state=" + state);
    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
        log("onRoomExtraInfoUpdate=| roomID=" + roomID + " roomExtraInfoList=" + ObjectDumper.dumpObject(roomExtraInfoList));
    }

    /**
     * The online count is appended as a plain int.
     */
    @Override
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
        log("onRoomOnlineUserCountUpdate | roomID=" + roomID + " count=" + count);
    }

    /**
     * The reason enum, the int error code and the extendedData JSON text follow the room ID.
     */
    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        log("onRoomStateChanged | roomID=" + roomID + " reason=" + reason + " errorCode=" + errorCode + " extendedData=" + extendedData);
    }

    /**
     * This uses the same layout as onRoomStateChanged, with the state enum in place of the reason.
     */
    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
        log("onRoomStateUpdate | roomID=" + roomID + " state=" + state + " errorCode=" + errorCode + " extendedData=" + extendedData);
    }

    @Override
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
        log("onRoomStreamExtraInfoUpdate | roomID=" + roomID + " streamList=" + ObjectDumper.dumpObject(streamList));
    }

    /**
     * extendedData is not written here, unlike in the room state callbacks; only the update type
     * and the dumped stream list follow the room ID.
     */
    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        log("onRoomStreamUpdate | roomID=" + roomID + " updateType=" + updateType + " streamList=" + ObjectDumper.dumpObject(streamList));
    }

    /**
     * The remaining seconds are appended as a plain int.
     */
    @Override
    public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {
        log("onRoomTokenWillExpire | roomID=" + roomID + " remainTimeInSecond=" + remainTimeInSecond);
    }

    /**
     * The update type enum is followed by the dumped user list.
     */
    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        log("onRoomUserUpdate | roomID=" + roomID + " updateType=" + updateType + " userList=" + ObjectDumper.dumpObject(userList));
    }
}
