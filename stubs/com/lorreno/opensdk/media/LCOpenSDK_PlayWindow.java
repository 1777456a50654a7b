// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.media.LCOpenSDK_PlayWindow: no registry serves it. The real window renders a
// stream natively; this one is an empty view put into the container given, which reports taps to
// the touch listener, and its sound switch.
package com.lorreno.opensdk.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.lorreno.opensdk.base.LCOpenSDK_TouchListener;

public class LCOpenSDK_PlayWindow {
    protected final String tag = getClass().getSimpleName();
    protected final Handler main = new Handler(Looper.getMainLooper());
    private View window;
    private LCOpenSDK_TouchListener touchListener;
    private boolean audio;

    public void initPlayWindow(Context context, FrameLayout container, int index, boolean isSurface) {
        window = new View(context);
        window.setOnClickListener(v -> {
            if (touchListener != null) touchListener.onControlClick(index, v.getWidth() / 2f, v.getHeight() / 2f);
        });
        container.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void uninitPlayWindow() {
        main.removeCallbacksAndMessages(null);
        if (window != null && window.getParent() instanceof FrameLayout) {
            ((FrameLayout) window.getParent()).removeView(window);
        }
        window = null;
    }

    public void setTouchListener(LCOpenSDK_TouchListener listener) {
        touchListener = listener;
    }

    public boolean playAudio() {
        audio = true;
        return true;
    }

    public boolean stopAudio() {
        boolean was = audio;
        audio = false;
        return was;
    }

    protected void log(String what) {
        Log.i(tag, what);
    }
}
