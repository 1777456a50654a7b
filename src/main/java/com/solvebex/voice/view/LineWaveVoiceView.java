/*
 * Draws nine bars centred on half the view height. While running, each bar's height follows the
 * sine of the elapsed time, shifted per bar, and onDraw asks for another frame after each draw
 * until stop() clears the flag. Without that flag the loop would never end.
 */
package com.solvebex.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving wave bars shown while the recognizer listens: start() sets them going, stop() stills
 * them.
 */
public class LineWaveVoiceView extends View {
    private static final int BARS = 9;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the width into 2·BARS equal slots, one bar and one gap each; a 180 px view gives
        // 10 px bars, with bar 0 drawn from 5 to 15 px.
        float width = getWidth() / (BARS * 2f);
        float middle = getHeight() / 2f;
        long t = System.currentTimeMillis() - startTime;
        for (int i = 0; i < BARS; i++) {
            float level = running ? (float) Math.abs(Math.sin(t / 200.0 + i * 0.7)) : 0.1f;
            // Keeps each bar at least as tall as it is wide; when stopped, the level is 0.1 of
            // half the view height.
            float half = Math.max(width / 2, level * middle);
            float left = width * (2 * i + 0.5f);
            canvas.drawRect(left, middle - half, left + width, middle + half, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
