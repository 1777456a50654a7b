/*
 * Sends a text over a channel once it becomes active and reports to a listener. A separate thread
 * writes the UTF-8 byte length as a LongMessage, then the bytes in chunks of up to 10 KB as
 * BytesMessages, then an EndMessage. It waits for each write to finish and blocks while the
 * channel is unwritable. A StringMessage from the peer delivers the result, with code 1 meaning
 * success, and closes the channel.
 */
package transfer;

import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.internal.ObjectUtil;

import java.nio.charset.StandardCharsets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import message.BytesMessage;
import message.EndMessage;
import message.LongMessage;
import message.StringMessage;

public class TextTransferSender extends ChannelInboundHandlerAdapter {

    private final String text;
    private final TextTransferListener listener;
    private ChannelFuture sendFuture;
    private Timer timer;
    /**
     * Guarded by lock; false while the channel is unwritable, so writeMessage waits instead of
     * writing.
     */
    private boolean writable = true;
    private final Object lock = new Object();

    public TextTransferSender(String text, TextTransferListener listener) {
        this.text = text;
        this.listener = ObjectUtil.checkNotNull(listener, "onTextTransferListener can't be null");
    }

    /**
     * Runs on the sender thread, so failures are handed to the pipeline's exception handling.
     */
    private void sendSafely(ChannelHandlerContext ctx) {
        try {
            sendText(ctx);
        } catch (Exception e) {
            ctx.fireExceptionCaught(e);
        }
    }

    private void sendText(ChannelHandlerContext ctx) throws IOException, InterruptedException {

        byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
        writeMessage(ctx, new LongMessage(textBytes.length));
        listener.onProgress(textBytes.length);

        try (InputStream inputStream = new ByteArrayInputStream(textBytes)) {
            // The same array is reused for every chunk, which works because each write finishes
            // before the next read and the encoder copies the chunk. Example: 25000 bytes go out
            // as 10240, 10240 and 4520.
            byte[] bytes = new byte[1024 * 10]; // 10kb
            int bytesRead;
            while ((bytesRead = inputStream.read(bytes)) > 0) {
                writeMessage(ctx, new BytesMessage(bytes, 0, bytesRead));
            }
        }

        writeMessage(ctx, new EndMessage());

        listener.onFinished(text);
    }

    // Blocks while the channel is not writable
    private void writeMessage(ChannelHandlerContext ctx, Object msg) throws InterruptedException {
        if (!ctx.channel().isActive()) {
            throw new IllegalStateException("Channel is not active");
        }
        synchronized (lock) {
            if (writable) {
                ctx.writeAndFlush(msg).sync();
                sendFuture = null;
            } else {
                // Waits for notifyAll in channelWritabilityChanged() once the channel turns writable, then retries the
                // write.
                lock.wait();
                // The retry checks again that the channel is active, so a wake-up from
                // channelInactive ends in IllegalStateException.
                writeMessage(ctx, msg);
            }
        }
    }

    @Override
    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        super.channelWritabilityChanged(ctx);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        synchronized (lock) {
            writable = ctx.channel().isWritable();
            Log.d("TextTransferSender", "可写性变化: " + writable);
            if (writable) {
                lock.notifyAll();
            } else {
                ctx.flush();
                // While unwritable, flushes every 5 seconds so queued data keeps draining, until a
                // writability change or channel inactivity cancels the timer.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ctx.flush();
                    }
                }, 5000, 5000);
            }
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        new Thread(() -> sendSafely(ctx)).start();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof StringMessage) {
            StringMessage message = (StringMessage) msg;
            listener.onResult(message.getCode() == 1, message.getText());
            ctx.close();
        } else {
            super.channelRead(ctx, msg);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Wakes a sender thread waiting for writability, so it can fail and exit rather than keep
        // waiting.
        synchronized (lock) {
            lock.notifyAll();
        }
        if (sendFuture != null) {
            sendFuture.cancel(true);
        }
        super.channelInactive(ctx);
    }

    public interface TextTransferListener {

        void onProgress(long len);

        void onFinished(String text);

        void onResult(boolean success, String reason);
    }
}
