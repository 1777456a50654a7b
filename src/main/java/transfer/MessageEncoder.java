/*
 * Turns message objects into ControlPackets, the reverse of MessageDecoder, with the message type
 * becoming the packet type. The payload is a BytesMessage's bytes, a LongMessage's 8-byte value,
 * or a StringMessage's code byte plus length-prefixed UTF-8 text. A type 3 end message is built
 * from its type alone, and other types produce nothing.
 */
package transfer;

import io.netty.channel.ChannelHandlerContext;
import io.netty.util.CharsetUtil;

import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.util.List;

import message.BytesMessage;
import message.LongMessage;
import message.Message;
import message.StringMessage;

import protocol.ControlPacket;

import io.netty.buffer.ByteBuf;

import io.netty.handler.codec.MessageToMessageEncoder;

public class MessageEncoder extends MessageToMessageEncoder<Message> {

    private ControlPacket encodeBytesMessage(ChannelHandlerContext ctx, BytesMessage msg) {
        // Copies only the message's offset and length window, so the source array may change once
        // encode has returned.
        ByteBuf buffer = ctx.alloc().buffer(msg.getLength());
        buffer.writeBytes(msg.getBytes(), msg.getOffset(), msg.getLength());
        return new ControlPacket(2, buffer);
    }

    private ControlPacket encodeLongMessage(ChannelHandlerContext ctx, LongMessage msg) {
        ByteBuf buffer = ctx.alloc().buffer();
        buffer.writeLong(msg.getValue());
        return new ControlPacket(1, buffer);
    }

    private ControlPacket encodeStringMessage(ChannelHandlerContext ctx, StringMessage msg) {
        ByteBuf buffer = ctx.alloc().buffer();
        buffer.writeByte(msg.getCode());
        writeString(buffer, msg.getText(), CharsetUtil.UTF_8, "Message length too long, UTF8 bytes must ≤65535");
        return new ControlPacket(4, buffer);
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, List<Object> out) {
        switch (msg.getType()) {
            case 2: {
                out.add(encodeBytesMessage(ctx, (BytesMessage) msg));
            } break;

            case 3: {
                out.add(new ControlPacket(msg.getType()));
            } break;

            case 1: {
                out.add(encodeLongMessage(ctx, (LongMessage) msg));
            } break;

            case 4: {
                out.add(encodeStringMessage(ctx, (StringMessage) msg));
            } break;
        }
    }

    /**
     * Writes a 2-byte length, then the encoded bytes, treating null as empty. Example: "héllo" is
     * 6 UTF-8 bytes, written as 0x0006 followed by those bytes. Over 65535 bytes throws
     * InvalidParameterException with the given message and writes nothing.
     */
    protected void writeString(ByteBuf buffer, String value, Charset charset, String moreThanLenErrorMessage) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(charset);
        if (bytes.length <= 65535) {
            buffer.writeShort(bytes.length);
            buffer.writeBytes(bytes);
        } else {
            throw new InvalidParameterException(moreThanLenErrorMessage);
        }
    }
}
