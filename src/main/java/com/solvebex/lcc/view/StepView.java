/*
 * Draws a three-stage progress bar and recolors it for the current stage. Each constructor
 * inflates the layout and looks up each stage's left and right connector, indicator and label into
 * fields, then calls setStep(0) so a new view starts at the first stage. setStep repaints every
 * one of those views on each call, so the result never depends on the step shown before. Stages up
 * to the given one get the theme's colorPrimary and the select drawable; later stages get light
 * gray and the unselect drawable.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.elevator.R;

import app.util.ThemeAttrs;

/**
 * Each constructor ends in initView, so the child-view fields are set before any outside call to
 * setStep.
 */
public class StepView extends LinearLayout {

    public StepView(Context context) {
        super(context);
        initView();
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Connector bars on either side of each stage indicator; only their background color changes.
     */
    private View step_view_tv0_left;
    private View step_view_tv0_right;

    private View step_view_tv1_left;
    private View step_view_tv1_right;


    private View step_view_tv2_left;
    private View step_view_tv2_right;

    /**
     * tvN are the stage indicators, switched between the icon_step_select and icon_step_unselect
     * backgrounds; textN are the stage labels, whose text color follows the same rule.
     */
    private TextView step_view_tv0;
    private TextView step_view_tv1;
    private TextView step_view_tv2;
    private TextView step_view_text0;
    private TextView step_view_text1;
    private TextView step_view_text2;

    /**
     * Inflating with this view as root attaches the layout's children to it, so the findViewById
     * calls below search them; run before inflate, the lookups would return null.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_step_layout, this);
        step_view_tv0_left = findViewById(R.id.step_view_tv0_left);
        step_view_tv0_right = findViewById(R.id.step_view_tv0_right);
        step_view_tv1_left = findViewById(R.id.step_view_tv1_left);
        step_view_tv1_right = findViewById(R.id.step_view_tv1_right);
        step_view_tv2_left = findViewById(R.id.step_view_tv2_left);
        step_view_tv2_right = findViewById(R.id.step_view_tv2_right);

        step_view_tv0 = findViewById(R.id.step_view_tv0);
        step_view_tv1 = findViewById(R.id.step_view_tv1);
        step_view_tv2 = findViewById(R.id.step_view_tv2);

        step_view_text0 = findViewById(R.id.step_view_text0);
        step_view_text1 = findViewById(R.id.step_view_text1);
        step_view_text2 = findViewById(R.id.step_view_text2);

        // Paints the initial state; without it the views would show the colors the layout defines
        // until the first outside setStep call.
        setStep(0);

    }

    /**
     * Takes a zero-based stage index. Negative values return early, and values above 3 match no
     * branch, so both leave the views untouched. For example, setStep(1) colors tv0_left,
     * tv0_right and tv1_left primary, keeps tv1_right and all of stage 2 gray, and marks
     * indicators 0 and 1 as selected.
     */
    public void setStep(int step) {
        if (step < 0) {
            return;
        }
        // Stage 0 lights only the first stage's left connector, so the bar appears to begin at the
        // first indicator.
        if (step == 0) {
            // colorPrimary is looked up through ThemeAttrs on every call, with the literal passed
            // as the fallback color.
            step_view_tv0_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv0_right.setBackgroundColor(Color.LTGRAY);
            step_view_tv1_left.setBackgroundColor(Color.LTGRAY);
            step_view_tv1_right.setBackgroundColor(Color.LTGRAY);

            step_view_tv2_left.setBackgroundColor(Color.LTGRAY);
            step_view_tv2_right.setBackgroundColor(Color.LTGRAY);

            step_view_tv0.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv1.setBackgroundResource(R.drawable.icon_step_unselect);
            step_view_tv2.setBackgroundResource(R.drawable.icon_step_unselect);

            step_view_text0.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text1.setTextColor(Color.LTGRAY);
            step_view_text2.setTextColor(Color.LTGRAY);
        } else if (step == 1) {
            step_view_tv0_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv0_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv1_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv1_right.setBackgroundColor(Color.LTGRAY);
            step_view_tv2_left.setBackgroundColor(Color.LTGRAY);
            step_view_tv2_right.setBackgroundColor(Color.LTGRAY);

            step_view_tv0.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv1.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv2.setBackgroundResource(R.drawable.icon_step_unselect);

            step_view_text0.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text1.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text2.setTextColor(Color.LTGRAY);
        } else if (step == 2) {
            // Stage 2 lights every connector, indicator and label, so the whole bar reads as
            // completed.
            step_view_tv0_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv0_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv1_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv1_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv2_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv2_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));

            step_view_tv0.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv1.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv2.setBackgroundResource(R.drawable.icon_step_select);

            step_view_text0.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text1.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text2.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
        } else if (step == 3) {
            // Stage 3 paints exactly the same state as stage 2; there is no fourth indicator to
            // light.
            step_view_tv0_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv0_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv1_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv1_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv2_left.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_tv2_right.setBackgroundColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));

            step_view_tv0.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv1.setBackgroundResource(R.drawable.icon_step_select);
            step_view_tv2.setBackgroundResource(R.drawable.icon_step_select);

            step_view_text0.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text1.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
            step_view_text2.setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorPrimary,
                    0xFF00C896));
        }

    }
}
