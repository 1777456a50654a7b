/*
 * Inflates or wraps the simple_linear layout, whose only bound view is its LinearLayout root. Both
 * inflate overloads end in bind, which null-checks and casts that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvebex.elevator.R;

/**
 * 简单页面组件 ViewBinding 类。
 */
public final class SimpleLinearBinding {
    @NonNull
    private final LinearLayout rootView;
    
    private SimpleLinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SimpleLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SimpleLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_linear, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static SimpleLinearBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new SimpleLinearBinding((LinearLayout) rootView);
    }
}
