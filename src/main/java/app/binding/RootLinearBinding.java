/*
 * Wraps an already created LinearLayout as a binding with no child fields; unlike the other
 * bindings it offers bind only, not inflate.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * 根容器组件 ViewBinding 类。
 */
public final class RootLinearBinding {
    @NonNull
    private final LinearLayout rootView;
    
    private RootLinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static RootLinearBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // A root of any other class throws ClassCastException here.
        return new RootLinearBinding((LinearLayout) rootView);
    }
}
