// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoRoomConfig): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public String token;
    public boolean isUserStatusNotify;
}
