// Stand-in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker): no registry serves it.
// Written from the app's callers; only the members they use.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items (their toString) with the current one in the middle. Dragging turns
 * the wheel item by item; letting go selects the item in the middle and tells the listener.
 */
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Declares only onWheelSelected, whereas the library's OnWheelChangeListener also has
     * onWheelScrolled and onWheelScrollStateChanged.
     */
    public interface OnWheelChangeListener {
        void onWheelSelected(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selected;
    private int current;
    private float offset;
    private float lastY;
    private OnItemSelectedListener itemSelectedListener;
    private OnWheelChangeListener wheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selected = current = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = -selected * itemHeight();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selected = current = Math.max(0, Math.min(position, data.size() - 1));
        offset = -selected * itemHeight();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = middle + i * itemHeight() + offset;
            if (y < -itemHeight() || y > getHeight() + itemHeight()) continue;
            paint.setColor(i == current ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(-(data.size() - 1) * itemHeight(), Math.min(0, offset + event.getY() - lastY));
                lastY = event.getY();
                int position = Math.round(-offset / itemHeight());
                if (position != current) {
                    current = position;
                    if (wheelChangeListener != null) wheelChangeListener.onWheelSelected(position);
                }
                invalidate();
                return true;
            // Letting go snaps at once to the nearest item and reports it. The library's
            // WheelPicker instead flings and settles with a Scroller, and this stub tracks no
            // velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setSelectedItemPosition(current);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(this, data.get(selected), selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
