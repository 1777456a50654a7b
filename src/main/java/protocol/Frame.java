package protocol;

import io.netty.buffer.ByteBuf;

/**
 * One frame on the wire: a type byte, a 2-byte length, then the content (ProtocolFrameCodec).
 * Type 1 carries a ContentPacket, type 2 a ControlPacket (FrameMessageCodec).
 */
public class Frame extends Packet {
    public Frame(int type, ByteBuf content) {
        super(type, content);
    }
}
