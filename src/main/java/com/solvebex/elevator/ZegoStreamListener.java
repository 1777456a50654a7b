/*
 * Translates Zego engine callbacks into updates on the owning rescue ticket detail activity's
 * preview tiles and controls. Each callback first passes the event to the ZegoEventLogger
 * superclass, then finds the affected Preview (remote ones by stream ID, the local one as
 * owner.localPreview), changes its mic, camera or video size, and asks the owner to redraw. For a
 * preview in the ELEVATOR role the owner's micEnabled and cameraEnabled flags and buttons are kept
 * in step. Room stream additions and deletions grow or shrink owner.previews, and a LOGINED room
 * state starts real-time preview.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.Preview;
import com.solvebex.lcc.util.ZegoEventLogger;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONObject;

class ZegoStreamListener extends ZegoEventLogger {

    /**
     * Every read and write goes to this activity's previews, localPreview and enabled flags; the
     * listener keeps no state of its own.
     */
    final RescueTicketDetailActivity owner;

    ZegoStreamListener(RescueTicketDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerRecvAudioFirstFrame(String streamID) {
        super.onPlayerRecvAudioFirstFrame(streamID);
        Preview preview = owner.findPreview(null, streamID);
        // Only an UNKNOWN mic state is promoted to ENABLE on the first audio frame, so a DISABLE
        // or ERROR already set by onRemoteMicStateUpdate is not overwritten; a stream with no
        // matching preview is ignored.
        if (preview != null && preview.getMicState() == Preview.DeviceState.UNKNOWN) {
            preview.setMicState(Preview.DeviceState.ENABLE);
            owner.updateDeviceIcons(preview);

            // Only the ELEVATOR-role preview drives the owner's mic flag and button; other remote
            // previews change only their own icons.
            if (preview.getRole() == Preview.Role.ELEVATOR) {
                owner.micEnabled = true;
                owner.updateMicButton();
            }
        }
    }

    @Override
    public void onPlayerRecvVideoFirstFrame(String streamID) {
        super.onPlayerRecvVideoFirstFrame(streamID);
        Preview preview = owner.findPreview(null, streamID);
        // Same rule as for audio: the first video frame only turns an UNKNOWN camera state into
        // ENABLE.
        if (preview != null && preview.getCameraState() == Preview.DeviceState.UNKNOWN) {
            preview.setCameraState(Preview.DeviceState.ENABLE);
            owner.updateDeviceIcons(preview);

            if (preview.getRole() == Preview.Role.ELEVATOR) {
                owner.cameraEnabled = true;
                owner.updateCameraButton();
            }
        }
    }

    @Override
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
        super.onPlayerVideoSizeChanged(streamID, width, height);
        Preview preview = owner.findPreview(null, streamID);
        // Resizes only on a real change, e.g. 640x480 reported again does nothing, while 480x640
        // stores the new size and relayouts.
        if (preview != null && (preview.getVideoWidth() != width || preview.getVideoHeight() != height)) {
            preview.setVideoWidth(width);
            preview.setVideoHeight(height);
            owner.resizePreviewVideo(preview);
        }
    }

    @Override
    public void onPublisherCapturedAudioFirstFrame() {
        super.onPublisherCapturedAudioFirstFrame();
        // The local mic moves to ENABLE once capture delivers audio; repeated first-frame
        // callbacks leave it alone.
        if (!Objects.equals(Preview.DeviceState.ENABLE, owner.localPreview.getMicState())) {
            owner.localPreview.setMicState(Preview.DeviceState.ENABLE);
            owner.updateDeviceIcons(owner.localPreview);
        }
    }

    @Override
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
        super.onPublisherCapturedVideoFirstFrame(channel);
        // Mirrors the mic logic for the local camera; unlike remote ELEVATOR previews,
        // owner.cameraEnabled is not touched here.
        if (!Objects.equals(Preview.DeviceState.ENABLE, owner.localPreview.getCameraState())) {
            owner.localPreview.setCameraState(Preview.DeviceState.ENABLE);
            owner.updateDeviceIcons(owner.localPreview);
        }
    }

    @Override
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
        super.onPublisherVideoSizeChanged(width, height, channel);
        if (owner.localPreview.getVideoWidth() != width || owner.localPreview.getVideoHeight() != height) {
            owner.localPreview.setVideoWidth(width);
            owner.localPreview.setVideoHeight(height);
            owner.resizePreviewVideo(owner.localPreview);
        }
    }

    @Override
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        super.onRemoteCameraStateUpdate(streamID, state);
        // The engine state is mapped before lookup, e.g. MUTE becomes DISABLE and GENERIC_ERROR
        // becomes ERROR.
        Preview.DeviceState newstate = toDeviceState(state);
        Preview preview = owner.findPreview(null, streamID);
        if (preview != null) {
            // Icons are redrawn only when the mapped state differs from the stored one.
            if (!Objects.equals(preview.getCameraState(), newstate)) {
                preview.setCameraState(newstate);
                owner.updateDeviceIcons(preview);
            }
            // The ELEVATOR flag is recomputed on every update, not only on change, and is true
            // only for ENABLE, so ERROR and UNKNOWN both leave the camera button off.
            if (preview.getRole() == Preview.Role.ELEVATOR) {
                owner.cameraEnabled = newstate == Preview.DeviceState.ENABLE;
                owner.updateCameraButton();
            }
        }
    }

    @Override
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        super.onRemoteMicStateUpdate(streamID, state);
        Preview.DeviceState newstate = toDeviceState(state);
        Preview preview = owner.findPreview(null, streamID);
        if (preview != null) {
            if (!Objects.equals(preview.getMicState(), newstate)) {
                preview.setMicState(newstate);
                owner.updateDeviceIcons(preview);
            }

            // As with the camera, any state other than ENABLE clears micEnabled for the ELEVATOR
            // preview.
            if (preview.getRole() == Preview.Role.ELEVATOR) {
                owner.micEnabled = newstate == Preview.DeviceState.ENABLE;
                owner.updateMicButton();
            }
        }
    }

    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        super.onRoomStateChanged(roomID, reason, errorCode, extendedData);
        // Only a LOGINED transition starts preview; other reasons do nothing beyond the superclass
        // call.
        if (reason == ZegoRoomStateChangedReason.LOGINED) {
            owner.startRealTimePreview();
        }
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
        // ADD: drop streams whose user already has a preview, wrap the rest, and keep those
        // owner.addPreview accepts; the filter calls addPreview once per new stream, and this
        // method appends the survivors only after collect.
        if (updateType == ZegoUpdateType.ADD) {
            List<Preview> previews = streamList.stream().filter(this::isNotInRoomList)
                    .map(ZegoStreamListener::createPreview)
                    .filter(this::isSelfPreview)
                    .collect(Collectors.toList());
            owner.previews.addAll(previews);
        } else if (updateType == ZegoUpdateType.DELETE) {
            List<Preview> previews = owner.previews.stream().filter(item -> containsPreview(streamList, item))
                    .filter(this::isVisiblePreview)
                    .collect(Collectors.toList());
            owner.previews.removeAll(previews);
        }
    }

    /**
     * Builds a remote preview from the stream's user and attaches the stream itself.
     */
    private static Preview createPreview(ZegoStream zegoStream) {
        Preview preview = new Preview(zegoStream.user);
        preview.setZegoStream(zegoStream);
        return preview;
    }

    /**
     * True when any stream in the list belongs to the preview's user; an empty list gives false.
     */
    static boolean containsPreview(ArrayList<ZegoStream> streamList, Preview preview) {
        return streamList.stream().anyMatch(item -> previewMatchesStream(preview, item));
    }

    /**
     * Returns owner.addPreview's result, which decides whether a new preview joins the ADD batch.
     */
    boolean isSelfPreview(Preview preview) {
        return owner.addPreview(preview);
    }

    /**
     * True when no existing preview shares this stream's user, so a user already shown gets no
     * second tile.
     */
    boolean isNotInRoomList(ZegoStream zegoStream) {
        return owner.previews.stream().noneMatch(item -> streamMatchesPreview(zegoStream, item));
    }

    /**
     * Both matchers perform the same user comparison, with arguments in the order each stream
     * lambda supplies them.
     */
    static boolean previewMatchesStream(Preview preview, ZegoStream item) {
        return Preview.compareZegoUser(item.user, preview.getZegoUser());
    }

    static boolean streamMatchesPreview(ZegoStream zegoStream, Preview item) {
        return Preview.compareZegoUser(zegoStream.user, item.getZegoUser());
    }

    /**
     * Returns owner.removePreview's result; false keeps the preview listed even though its stream
     * was deleted.
     */
    boolean isVisiblePreview(Preview preview) {
        return owner.removePreview(preview);
    }

    /**
     * Collapses Zego remote device states into four: OPEN to ENABLE, GENERIC_ERROR to ERROR, the
     * listed off or unavailable reasons to DISABLE, anything else to UNKNOWN.
     */
    private Preview.DeviceState toDeviceState(ZegoRemoteDeviceState state) {
        switch (state) {
            case OPEN:
                return Preview.DeviceState.ENABLE;
            case GENERIC_ERROR:
                return Preview.DeviceState.ERROR;
            case ZERO_FPS:
            case INVALID_ID:
            case NO_AUTHORIZATION:
            case IN_USE_BY_OTHER:
            case UNPLUGGED:
            case REBOOT_REQUIRED:
            case SYSTEM_MEDIA_SERVICES_LOST:
            case DISABLE:
            case MUTE:
            case INTERRUPTION:
            case IN_BACKGROUND:
            case MULTI_FOREGROUND_APP:
            case BY_SYSTEM_PRESSURE:
                return Preview.DeviceState.DISABLE;
            // Any constant not named above lands here, so it never reads as enabled or disabled.
            default:
                return Preview.DeviceState.UNKNOWN;
        }
    }
}
