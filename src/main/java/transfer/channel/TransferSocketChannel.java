package transfer.channel;

import androidx.core.util.Consumer;

import java.net.Socket;
import java.net.SocketAddress;

import io.netty.channel.socket.oio.OioSocketChannel;

/**
 * The TCP channel of a transfer to a CCI, over a blocking socket so that it can use one that is
 * bound to a network (the CCI's hotspot). It reports a failed connect, which never reaches the
 * pipeline's handlers, to the error consumer.
 */
public class TransferSocketChannel extends OioSocketChannel {
    private Consumer<Throwable> errorConsumer;

    public TransferSocketChannel() {
    }

    public TransferSocketChannel(Socket socket) {
        super(socket);
    }

    public void setErrorConsumer(Consumer<Throwable> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override
    protected void doConnect(SocketAddress remoteAddress, SocketAddress localAddress) throws Exception {
        try {
            super.doConnect(remoteAddress, localAddress);
        } catch (Exception e) {
            if (errorConsumer != null) {
                errorConsumer.accept(e);
            }
            throw e;
        }
    }
}
