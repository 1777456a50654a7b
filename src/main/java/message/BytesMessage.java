package message;

/**
 * Type 2: a chunk of raw bytes, length bytes of the array from offset on.
 */
public class BytesMessage extends Message {
    private final byte[] bytes;
    private final int offset;
    private final int length;

    public BytesMessage(byte[] bytes, int offset, int length) {
        super(2);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
