/*
 * Abstract base of the result types here, holding the peer address that subclasses read directly
 * and print.
 */
package transfer.result;

import java.net.InetSocketAddress;

public abstract class TransferResult {
	protected InetSocketAddress peerAddress;

	public TransferResult(InetSocketAddress peerAddress) {
		this.peerAddress = peerAddress;
	}

	@Override
	public String toString() {
		return "TransferResult{" +
				"peerAddress=" + peerAddress +
				'}';
	}
}
