package transfer.channel;

import androidx.core.util.Consumer;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.channels.SocketChannel;

import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * The TCP channel of a transfer to a CCI. It reports a failed connect, which never reaches the
 * pipeline's handlers, to the error consumer.
 */
public class TransferSocketChannel extends NioSocketChannel {
    private Consumer<Throwable> errorConsumer;

    public TransferSocketChannel() {
    }

    /**
     * Uses the given socket (e.g. one bound to a network); it must be a NIO socket, else
     * IOException.
     */
    public TransferSocketChannel(Socket socket) throws IOException {
        super(channelOf(socket));
    }

    private static SocketChannel channelOf(Socket socket) throws IOException {
        if (socket.getChannel() == null) {
            socket.close();
            throw new IOException("Socket has no NIO channel: " + socket);
        }
        return socket.getChannel();
    }

    public void setErrorConsumer(Consumer<Throwable> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override
    protected boolean doConnect(SocketAddress remoteAddress, SocketAddress localAddress) throws Exception {
        try {
            return super.doConnect(remoteAddress, localAddress);
        } catch (Exception e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    protected void doFinishConnect() throws Exception {
        try {
            super.doFinishConnect();
        } catch (Exception e) {
            reportError(e);
            throw e;
        }
    }

    private void reportError(Throwable error) {
        if (errorConsumer != null) {
            errorConsumer.accept(error);
        }
    }
}
