package message;

/**
 * A message of the CCI transfer protocol. Its type number picks the encoding in MessageEncoder and
 * MessageDecoder: 1 a long, 2 raw bytes, 3 the end marker, 4 a coded string.
 */
public abstract class Message {
    private final int type;

    protected Message(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
