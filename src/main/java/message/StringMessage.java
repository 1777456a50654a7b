package message;

/**
 * Type 4: a result code and a text, e.g. the device's reply (code 1 is success).
 */
public class StringMessage extends Message {
    private final byte code;
    private final String text;

    public StringMessage(byte code, String text) {
        super(4);
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
