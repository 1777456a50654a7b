/*
 * Result object recording a text length for one peer; toString prints the length, then appends the
 * base class's peer address text.
 */
package transfer.result;

import java.net.InetSocketAddress;

public class TextStartResult extends TransferResult {
    /**
     * Held as a long, so lengths beyond the int range fit.
     */
    private final long textLength;

    public TextStartResult(InetSocketAddress peerAddress, long textLength) {
        super(peerAddress);
        this.textLength = textLength;
    }

    @Override
    public String toString() {
        return "TextStart{" +
                "textLength=" + textLength +
                "} " + super.toString();
    }
}
