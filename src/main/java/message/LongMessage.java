package message;

/**
 * Type 1: one long, e.g. the byte length of the text that follows.
 */
public class LongMessage extends Message {
    private final long value;

    public LongMessage(long value) {
        super(1);
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
