/*
 * Sends one text string to a remote host over a Netty connection and reports what happens to it.
 * sendText wraps connect in an RxJava Completable that runs on the io scheduler. Each connect
 * builds a fresh blocking-IO event loop group and bootstrap. Its PipelineInitializer installs
 * length-field framing, the protocol codecs, a TextTransferSender holding the text and an error
 * handler. The Completable ends with the TCP connect itself; progress, completion, confirmation
 * and failure reach the caller only as TransferResult objects passed to the listener.
 */
package app.transfer;

import android.net.Network;
import android.os.Build;

import androidx.core.util.Consumer;

import transfer.result.TextEndResult;
import transfer.result.TextStartResult;
import transfer.result.TransferConfirm;
import transfer.result.TransferFailed;
import transfer.result.TransferResult;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.WriteBufferWaterMark;
import io.netty.util.concurrent.Future;
import io.netty.util.internal.ObjectUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import transfer.CloseOnErrorHandler;
import transfer.FrameMessageCodec;
import transfer.MessageDecoder;
import transfer.MessageEncoder;
import transfer.ProtocolFrameCodec;
import transfer.TextTransferSender;
import transfer.channel.TransferSocketChannel;

import app.util2.OnceConsumer;

import io.netty.buffer.PooledByteBufAllocator;

public class TransferClient {
    private EventLoopGroup bootstrap;
    private Channel channel;
    private ChannelFuture connectFuture;
    /**
     * Used as the low and high write-buffer water marks (90 KiB and 100 KiB); neither value sets a
     * socket buffer size.
     */
    private int readBufferSize = 90*1024, sendBufferSize = 100*1024;
    /**
     * Set by each connect and attached to every TransferResult passed to the listener.
     */
    InetSocketAddress remoteAddress;
    private Network network;
    private int remotePort;
    private String remoteIp;

    private Channel createChannel() {
        // When a Network is given on API 21+, the socket comes from that network's socket factory,
        // binding the traffic to it. If creating the socket throws, a default channel is used
        // instead.
        if(network!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            try {
                Socket sock = network.getSocketFactory().createSocket();
                return new TransferSocketChannel(sock);
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
        return new TransferSocketChannel();
    }

    private void onConnectDone(io.reactivex.rxjava3.core.CompletableEmitter emitter, Future future) {
        // Cleared before signalling, so the field no longer refers to a finished connect attempt.
        connectFuture = null;
        if(!future.isSuccess())
            emitter.onError(future.cause());
        else
            emitter.onComplete();
    }

    private void connect(String text, Consumer<TransferResult> listener, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        // Null or empty text fails the Completable before any group or connection is created.
        if(text==null || text.isEmpty()) {
            emitter.onError(new IllegalArgumentException("Transfer text is empty"));
            return;
        }
        // Each call makes its own group and overwrites the bootstrap, remoteAddress and channel
        // fields, so with overlapping calls those fields refer to the latest one.
        EventLoopGroup group = bootstrap = new io.netty.channel.oio.OioEventLoopGroup();
        remoteAddress = new InetSocketAddress(remoteIp, remotePort);
        connectFuture = new io.netty.bootstrap.Bootstrap()
                .option(ChannelOption.ALLOCATOR, new PooledByteBufAllocator())
                .option(ChannelOption.WRITE_BUFFER_WATER_MARK, new WriteBufferWaterMark(readBufferSize, sendBufferSize))
                .group(bootstrap)
                .channelFactory(this::createChannel)
                .remoteAddress(remoteAddress)
                .handler(new PipelineInitializer(listener, text))
                .connect();
        // The Completable reflects only whether the connect succeeded; errors after that reach the
        // listener instead.
        connectFuture.addListener(future -> onConnectDone(emitter, future));
        channel = connectFuture.channel();
        // Shuts down this call's event loop group once the channel closes, whether the transfer
        // finished or failed.
        channel.closeFuture().addListener(future -> group.shutdownGracefully());
    }

    class PipelineInitializer extends ChannelInitializer<TransferSocketChannel> {
        final Consumer listener;
        final String text;

        PipelineInitializer(Consumer listener, String text) {
            this.listener = listener;
            this.text = text;
        }

        @Override
        protected void initChannel(TransferSocketChannel socketChannel) {
            // The one instance is given to both the channel and CloseOnErrorHandler, so failures
            // from either side are reported as TransferFailed.
            OnceConsumer<Throwable> errorConsumer = new OnceConsumer<Throwable>() {
                @Override
                protected void consume(Throwable val) {
                    if(listener!=null)
                        listener.accept(new TransferFailed(remoteAddress, val));
                }
            };
            socketChannel.setErrorConsumer(errorConsumer);
            // Inbound bytes are split into frames by a 2-byte length field at offset 1, up to
            // 65535 bytes each, then pass through the protocol, frame and message decoders. Writes
            // from TextTransferSender travel back toward the head through the encoders.
            // CloseOnErrorHandler sits last, where exceptions not handled earlier arrive.
            socketChannel.pipeline()
                    .addLast(new io.netty.handler.codec.LengthFieldBasedFrameDecoder(65535, 1, 2))
                    .addLast(new ProtocolFrameCodec())
                    .addLast(new FrameMessageCodec())
                    .addLast(new MessageDecoder())
                    .addLast(new MessageEncoder())
                    .addLast(new TextTransferSender(text, createListener(listener)))
                    .addLast(new CloseOnErrorHandler(errorConsumer));
        }
    }

    /**
     * Turns TextTransferSender callbacks into TransferResult objects tagged with the remote
     * address. onProgress is reported as a TextStartResult carrying the sent count.
     */
    final TextTransferSender.TextTransferListener createListener(Consumer<TransferResult> listener) {
        return new TextTransferSender.TextTransferListener() {
            @Override
            public void onFinished(String text) {
                if(listener!=null)
                    listener.accept(new TextEndResult(remoteAddress, text));
            }

            @Override
            public void onProgress(long sent) {
                if(listener!=null)
                    listener.accept(new TextStartResult(remoteAddress, sent));
            }

            @Override
            public void onResult(boolean success, String error) {
                if(listener!=null)
                    listener.accept(new TransferConfirm(remoteAddress, success, error));
            }
        };
    }

    /**
     * Nothing connects until the Completable is subscribed, and each subscription opens a new
     * connection.
     */
    public io.reactivex.rxjava3.core.Completable sendText(String text, Consumer<TransferResult> listener) {
        return io.reactivex.rxjava3.core.Completable.create(emitter -> connect(text, listener, emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public static Builder builder() {
        return new Builder();
    }

    private TransferClient(String remoteIp, int remotePort, Network network) {
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.network = network;
    }

    public static class Builder {
        private Network network;
        private String remoteIp;
        private int remotePort;

        public Builder() { }

        public Builder setNetwork(Network network) {
            this.network = network;
            return this;
        }

        public Builder setRemoteIp(String remoteIp) {
            this.remoteIp = ObjectUtil.checkNotNull(remoteIp, "remoteIp can't be null");
            return this;
        }

        public Builder setRemotePort(int remotePort) {
            // checkPositive rejects zero and negative ports with IllegalArgumentException.
            this.remotePort = ObjectUtil.checkPositive(remotePort, "remotePort");
            return this;
        }

        /**
         * The checks are repeated because the setters may never have been called; network may stay
         * null, which keeps the default channel.
         */
        public TransferClient build() {
            ObjectUtil.checkNotNull(remoteIp, "remoteIp can't be null");
            ObjectUtil.checkPositive(remotePort, "remotePort");

            return new TransferClient(remoteIp, remotePort, network);
        }
    }
}
