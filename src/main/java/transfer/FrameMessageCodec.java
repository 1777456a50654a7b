/*
 * Converts between Frames and the two Packet kinds: frame type 1 carries a ContentPacket and frame
 * type 2 a ControlPacket. The packet's own type is stored as the first content byte, with its
 * payload after it. Decoded frames of any other type give no output, and other Packet subclasses
 * give no frame when encoding.
 */
package transfer;

import io.netty.channel.ChannelHandlerContext;

import java.util.List;

import protocol.ContentPacket;
import protocol.ControlPacket;
import protocol.Frame;
import protocol.Packet;

import io.netty.handler.codec.MessageToMessageCodec;

public class FrameMessageCodec extends MessageToMessageCodec<Frame, Packet> {

    @Override
    protected void decode(ChannelHandlerContext ctx, Frame msg, List<Object> out) {
        if (msg.getType() == 1) {
            // Reads the leading packet-type byte, then copies the rest into a freshly allocated
            // buffer that the new packet holds, separate from the frame's buffer.
            byte type = msg.getContent().readByte();
            io.netty.buffer.ByteBuf buffer = ctx.alloc().buffer(msg.getContent().readableBytes());
            msg.getContent().readBytes(buffer, msg.getContent().readableBytes());
            out.add(new ContentPacket(type, buffer));
        } else if (msg.getType() == 2) {
            byte type = msg.getContent().readByte();
            io.netty.buffer.ByteBuf buffer = ctx.alloc().buffer(msg.getContent().readableBytes());
            msg.getContent().readBytes(buffer, msg.getContent().readableBytes());
            out.add(new ControlPacket(type, buffer));
        }
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Packet msg, List<Object> out) {
        if (msg instanceof ContentPacket) {
            ContentPacket content = (ContentPacket) msg;
            int contentSize = content.getContent().readableBytes();
            // Allocates one extra byte for the type, so a 10-byte payload yields an 11-byte frame
            // body. An empty payload still yields a one-byte body holding just the type.
            io.netty.buffer.ByteBuf buffer = ctx.alloc().buffer(contentSize + 1);
            buffer.writeByte(content.getType());
            if (contentSize > 0) {
                buffer.writeBytes(content.getContent());
            }
            out.add(new Frame(1, buffer));
        } else if (msg instanceof ControlPacket) {
            ControlPacket control = (ControlPacket) msg;
            int contentSize = control.getContent().readableBytes();
            io.netty.buffer.ByteBuf buffer = ctx.alloc().buffer(contentSize + 1);
            buffer.writeByte(control.getType());
            if (contentSize > 0) {
                buffer.writeBytes(control.getContent());
            }
            out.add(new Frame(2, buffer));
        }
    }
}
