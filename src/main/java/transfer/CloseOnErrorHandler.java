/*
 * Handles any pipeline exception by logging it, passing it to an optional listener and closing the
 * channel; user events pass on unchanged.
 */
package transfer;

import android.util.Log;

import androidx.core.util.Consumer;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class CloseOnErrorHandler extends ChannelInboundHandlerAdapter {

    /**
     * May be null, in which case errors are only logged and the channel is still closed.
     */
    private Consumer<Throwable> errorListener;

    public CloseOnErrorHandler(Consumer<Throwable> errorListener) {
        this.errorListener = errorListener;
    }

    private void notifyError(Throwable cause) {
        if (errorListener != null) {
            errorListener.accept(cause);
        }
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.userEventTriggered(ctx, msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Log.d("CloseOnError", "exceptionCaught: " + cause + " " + Thread.currentThread().getName());
        this.notifyError(cause);
        try {
            ctx.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
