// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoCanvas): a vendor voice/video call service.
package im.zego.zegoexpress.entity;

/** The view a stream is drawn into. */
public class ZegoCanvas {
    public Object view;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
