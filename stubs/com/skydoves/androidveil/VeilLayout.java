// Stand-in for AndroidVeil (skydoves), class com.skydoves.androidveil.VeilLayout: no registry serves
// it. Written from the app's callers; only the members they use.
package com.skydoves.androidveil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose content can be covered by a plain grey veil while it loads.
 */
public class VeilLayout extends FrameLayout {
    private final View veil;
    private boolean veiled;

    public VeilLayout(Context context) {
        this(context, null);
    }

    public VeilLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        veil = new View(context);
        veil.setBackgroundColor(Color.LTGRAY);
        veil.setClickable(true);
        veil.setVisibility(GONE);
    }

    /** Covers the content. */
    public void veil() {
        if (veil.getParent() == null) {
            addView(veil, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        veil.bringToFront();
        veil.setVisibility(VISIBLE);
        veiled = true;
    }

    /** Shows the content again. */
    public void unVeil() {
        veil.setVisibility(GONE);
        veiled = false;
    }

    public boolean isVeiled() {
        return veiled;
    }
}
