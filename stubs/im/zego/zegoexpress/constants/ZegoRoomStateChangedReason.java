// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoRoomStateChangedReason): a vendor voice/video call service.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, LOGOUT
}
