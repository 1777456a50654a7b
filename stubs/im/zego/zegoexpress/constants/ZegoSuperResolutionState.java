// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoSuperResolutionState): a vendor voice/video call service.
package im.zego.zegoexpress.constants;

public enum ZegoSuperResolutionState {
}
