/*
 * Turns ControlPackets into message objects by packet type: 1 is an 8-byte long, 2 is raw bytes, 3
 * is an end marker whose payload is not read, and 4 is a string. Packets of any other type produce
 * no message.
 */
package transfer;

import io.netty.channel.ChannelHandlerContext;
import io.netty.util.CharsetUtil;

import java.util.List;

import message.BytesMessage;
import message.EndMessage;
import message.LongMessage;
import message.StringMessage;

import protocol.ControlPacket;

import io.netty.buffer.ByteBuf;

import io.netty.handler.codec.MessageToMessageDecoder;

public class MessageDecoder extends MessageToMessageDecoder<ControlPacket> {

    /**
     * The string layout is one code byte, an unsigned 16-bit UTF-8 byte length, then that many
     * bytes, matching MessageEncoder.writeString.
     */
    private StringMessage decodeStringMessage(ByteBuf buffer) {
        byte code = buffer.readByte();
        CharSequence msg = buffer.readCharSequence(buffer.readUnsignedShort(), CharsetUtil.UTF_8);
        return new StringMessage(code, msg.toString());
    }

    /**
     * For a heap buffer, the message points into the backing array at the current read position,
     * without copying or advancing the reader index. Otherwise the readable bytes are copied into
     * a new array. Either way the message covers every readable byte.
     */
    private BytesMessage decodeBytesMessage(ByteBuf buffer) {
        int len = buffer.readableBytes();
        byte[] bytes;
        int offset;
        if (buffer.hasArray()) {
            bytes = buffer.array();
            offset = buffer.arrayOffset() + buffer.readerIndex();
        } else {
            bytes = new byte[len];
            buffer.readBytes(bytes);
            offset = 0;
        }
        return new BytesMessage(bytes, offset, len);
    }

    private LongMessage decodeLongMessage(ByteBuf buffer) {
        long value = buffer.readLong();
        return new LongMessage(value);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ControlPacket controlPacket, List<Object> out) {
        switch (controlPacket.getType()) {
            case 2: {
                BytesMessage msg = decodeBytesMessage(controlPacket.getContent());
                out.add(msg);
            } break;

            case 3: {
                EndMessage msg = new EndMessage();
                out.add(msg);
            } break;

            case 1: {
                LongMessage msg = decodeLongMessage(controlPacket.getContent());
                out.add(msg);
            } break;

            case 4: {
                StringMessage msg = decodeStringMessage(controlPacket.getContent());
                out.add(msg);
            } break;
        }
    }
}
