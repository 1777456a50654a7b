/*
 * Result object carrying a success flag and a message for one peer, readable through its getters;
 * toString prints both plus the peer address itself instead of calling the base class's toString.
 */
package transfer.result;

import java.net.InetSocketAddress;

public class TransferConfirm extends TransferResult {

	private boolean success;
	private String message;

	public TransferConfirm(InetSocketAddress peerAddress, boolean success, String message) {
		super(peerAddress);
		this.success = success;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

    @Override
    public String toString() {
        return "TransferConfirm{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", peerAddress=" + peerAddress +
                '}';
    }
}
