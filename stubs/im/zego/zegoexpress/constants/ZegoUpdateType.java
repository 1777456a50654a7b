// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoUpdateType): a vendor voice/video call service.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
