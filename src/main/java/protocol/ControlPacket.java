package protocol;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * A packet carried in a frame of type 2; its type is the message type (see message.Message).
 */
public class ControlPacket extends Packet {
    public ControlPacket(int type, ByteBuf content) {
        super(type, content);
    }

    /**
     * A packet with no content, e.g. the end marker.
     */
    public ControlPacket(int type) {
        super(type, Unpooled.EMPTY_BUFFER);
    }
}
