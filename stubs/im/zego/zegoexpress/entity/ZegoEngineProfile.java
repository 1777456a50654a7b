// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoEngineProfile): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public Application application;
    public ZegoScenario scenario;
}
