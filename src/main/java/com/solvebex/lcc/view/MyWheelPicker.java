package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * WheelPicker that also reports each item passing the middle while the wheel turns, so the floor
 * picker can tick as the floors go by.
 */
public class MyWheelPicker extends WheelPicker {

    public MyWheelPicker(Context context) {
        super(context);
    }

    public MyWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemScrollListener(OnItemScrollListener listener) {
        setOnWheelChangeListener(position -> listener.onItemScrolled(position, getData().get(position)));
    }

    public interface OnItemScrollListener {
        void onItemScrolled(int position, Object item);
    }
}
