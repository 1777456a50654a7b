/*
 * Result object holding a text string plus a response text and success flag for one peer; toString
 * prints all three, then appends the base class's peer address text.
 */
package transfer.result;

import java.net.InetSocketAddress;

public class TextEndResult extends TransferResult {
    private final String text;
    private String responseText;
    private boolean responseSuccess;

    public TextEndResult(InetSocketAddress peerAddress, String text) {
        super(peerAddress);
        this.text = text;
    }

    @Override
    public String toString() {
        return "TextEnd{" +
                "text='" + text + '\'' +
                ", responseText='" + responseText + '\'' +
                ", responseSuccess=" + responseSuccess +
                "} " + super.toString();
    }
}
