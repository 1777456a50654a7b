/*
 * Result object wrapping the Throwable behind a failed exchange with one peer; toString prints
 * that throwable's own text together with the peer address.
 */
package transfer.result;

import java.net.InetSocketAddress;

public class TransferFailed extends TransferResult {

	private Throwable cause;

	public TransferFailed(InetSocketAddress peerAddress, Throwable cause) {
		super(peerAddress);
		this.cause = cause;
	}

    @Override
    public String toString() {
        return "TransferFailed{" +
                "cause=" + cause +
                ", peerAddress=" + peerAddress +
                '}';
    }
}
