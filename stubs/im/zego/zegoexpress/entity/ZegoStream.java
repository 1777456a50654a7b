// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoStream): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
}
