// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
}
