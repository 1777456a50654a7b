// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoPlayerState): a vendor voice/video call service.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
}
