package protocol;

import io.netty.buffer.ByteBuf;

/**
 * A packet carried in a frame of type 1.
 */
public class ContentPacket extends Packet {
    public ContentPacket(int type, ByteBuf content) {
        super(type, content);
    }
}
