// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoPublishStreamQuality): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
}
