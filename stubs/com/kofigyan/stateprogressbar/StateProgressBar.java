// Stand-in for StateProgressBar (kofigyan), class com.kofigyan.stateprogressbar.StateProgressBar:
// no registry serves it. Written from the app's callers; only the members they use.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The steps of a form as numbered circles joined by a line; the steps up to the current one are
 * filled.
 */
public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = 1;

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentStateNumber(StateNumber state) {
        current = state.getValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = StateNumber.values().length;
        float step = getWidth() / (float) count;
        float y = getHeight() / 2f;
        float radius = Math.min(step, getHeight()) / 3f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(radius / 4);
        canvas.drawLine(step / 2, y, getWidth() - step / 2, y, paint);
        paint.setTextSize(radius);
        for (int i = 0; i < count; i++) {
            float x = step * i + step / 2;
            paint.setColor(i < current ? Color.rgb(0x1e, 0x88, 0xe5) : Color.GRAY);
            canvas.drawCircle(x, y, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), x, y + radius / 3, paint);
        }
    }
}
