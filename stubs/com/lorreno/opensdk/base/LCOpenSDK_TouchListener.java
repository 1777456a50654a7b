// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.base.LCOpenSDK_TouchListener: no registry serves it. What a play window
// reports of the touches on it.
package com.lorreno.opensdk.base;

public abstract class LCOpenSDK_TouchListener {
    public abstract void onControlClick(int winId, float x, float y);

    public abstract void onWindowDBClick(int winId, float x, float y);

    public abstract void onWindowLongPressBegin(int winId, int direction, float x, float y);

    public abstract void onWindowLongPressEnd(int winId);
}
