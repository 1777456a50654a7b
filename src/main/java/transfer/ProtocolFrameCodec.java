package transfer;

import io.netty.channel.ChannelHandlerContext;

import java.util.List;

import protocol.Frame;

import ud.j_2;

import yd.a_2;

/**
 * Frame layout is one type byte, a 2-byte length, then the content.
 */
public class ProtocolFrameCodec extends a_2<Frame> {

    @Override
    protected void d(ChannelHandlerContext ctx, j_2 in, List<Object> out) {
        byte frameType = in.readByte();
        // The length bytes are skipped and the content is taken as everything readable, so each
        // input buffer must hold exactly one frame.
        in.skipBytes(2);
        j_2 frameContent = ctx.S().buffer(in.readableBytes());
        in.readBytes(frameContent, in.readableBytes());
        Frame frame = new Frame(frameType, frameContent);
        out.add(frame);
    }

    @Override
    protected void f(ChannelHandlerContext ctx, Frame msg, j_2 out) {
        int contentLength = msg.getContent().readableBytes();
        // The length is written as a 16-bit field, so 65535 is the largest it can hold.
        if (contentLength > 65535) {
            throw new IllegalArgumentException("Protocol frame content length too long, must ≤65535");
        }
        out.writeByte(msg.getType()).writeShort(contentLength);
        if (contentLength > 0) {
            out.writeBytes(msg.getContent());
        }
    }
}
