package protocol;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DefaultByteBufHolder;

/**
 * A packet of the CCI transfer protocol, or the frame that carries it: a type number and its
 * content. It holds the content buffer, so the netty codecs release it once it has been passed on.
 */
public abstract class Packet extends DefaultByteBufHolder {
    private final int type;

    protected Packet(int type, ByteBuf content) {
        super(content);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ByteBuf getContent() {
        return content();
    }
}
