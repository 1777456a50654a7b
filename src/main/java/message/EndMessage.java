package message;

/**
 * Type 3: the end of a transfer; it has no body.
 */
public class EndMessage extends Message {
    public EndMessage() {
        super(3);
    }
}
