/*
 * A spinner that also notifies its OnItemSelectedListener when the position being set is already
 * the selected one, which the base spinner does not report. Both setSelection overloads compare
 * the position first, let the base class apply it, then call the listener directly for a repeat.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SameItemSelectableSpinner extends AppCompatSpinner {

    public SameItemSelectableSpinner(Context context) {
        super(context);
    }

    public SameItemSelectableSpinner(Context context, int mode) {
        super(context, mode);
    }


    public SameItemSelectableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public SameItemSelectableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SameItemSelectableSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public SameItemSelectableSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // The comparison is made before super changes the selection. For example, with item 2
        // selected, setSelection(2) calls the listener with position 2, while setSelection(3)
        // leaves notification to the base class.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Same check as the two-argument overload, for calls without the animate flag.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
