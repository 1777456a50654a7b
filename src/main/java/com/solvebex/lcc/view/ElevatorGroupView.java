/*
 * Declares a LinearLayout subclass that only passes constructor arguments to the superclass; its
 * init hook is empty and never called here.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 轿厢编组界面
 */

public class ElevatorGroupView extends LinearLayout {


    public ElevatorGroupView(Context context) {
        super(context);
    }

    public ElevatorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElevatorGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void init() {
    }



}
