// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoUser): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
