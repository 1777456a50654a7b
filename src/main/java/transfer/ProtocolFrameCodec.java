/*
 * Frames bytes on the wire as one type byte, a 2-byte content length, then the content.
 */
package transfer;

import io.netty.channel.ChannelHandlerContext;

import java.util.List;

import protocol.Frame;

import io.netty.buffer.ByteBuf;

import io.netty.handler.codec.ByteToMessageCodec;

public class ProtocolFrameCodec extends ByteToMessageCodec<Frame> {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        // The length field is skipped and every remaining readable byte becomes the content, so
        // each call's input must hold exactly one whole frame.
        byte frameType = in.readByte();
        in.skipBytes(2);
        ByteBuf frameContent = ctx.alloc().buffer(in.readableBytes());
        in.readBytes(frameContent, in.readableBytes());
        Frame frame = new Frame(frameType, frameContent);
        out.add(frame);
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Frame msg, ByteBuf out) {
        int contentLength = msg.getContent().readableBytes();
        // The length must fit the unsigned 16-bit field, so content of 70000 bytes is refused.
        if (contentLength > 65535) {
            throw new IllegalArgumentException("Protocol frame content length too long, must ≤65535");
        }
        out.writeByte(msg.getType()).writeShort(contentLength);
        if (contentLength > 0) {
            out.writeBytes(msg.getContent());
        }
    }
}
