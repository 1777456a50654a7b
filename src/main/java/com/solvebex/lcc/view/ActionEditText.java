/*
 * An EditText that draws up to two tappable action icons at its right edge. One is a clear button,
 * shown while there is text. The other is an eye icon that switches the password mask on and off.
 * The flag, tint and padding setters, each text change and the constructor call checkAction. It
 * compares the wanted icon states with the last applied ones and, when they differ or a refresh is
 * forced, rebuilds the right compound drawable as a LayerDrawable with the icons side by side.
 * onTouchEvent maps a finger release back onto those layers by id to run the matching action, and
 * setError merges the error icon into the same layer stack.
 */
package com.solvebex.lcc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solvebex.elevator.R;

import java.util.ArrayList;
import java.util.List;

import app.util.SimpleTextWatcher;

public class ActionEditText extends AppCompatEditText
{
    /**
     * Mask state applied when the toggle is turned on while no visibility is recorded; true means
     * the text is shown in plain form.
     */
    private final boolean defaultPasswordVisibility;
    private boolean enableClearAction;
    private boolean enablePasswordToggle;
    private ColorStateList actionTint;
    /**
     * Gap in pixels between neighbouring icons, used both for layer insets and for touch
     * hit-testing, so the two stay aligned.
     */
    private float actionPadding;
    /**
     * Last applied clear-icon state: null while the clear action is disabled, otherwise whether
     * the cancel icon was drawn.
     */
    private Boolean showingClearAction;
    /**
     * Visibility last reflected by the icon; null while the toggle is disabled or not yet applied,
     * which makes checkAction fall back to defaultPasswordVisibility.
     */
    private Boolean currentPasswordVisibility;

    public ActionEditText(Context context)
    {
        this(context, null);
    }

    /**
     * Reads the cursor before swapping the transformation and puts it back afterwards, so the
     * caret stays where the user left it; a negative start means no selection and is left alone.
     */
    private void changePasswordVisibility(boolean passwordVisibility)
    {
        int startSelection = getSelectionStart();

        setTransformationMethod(passwordVisibility
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance()
        );

        if (startSelection >= 0)
        {
            setSelection(startSelection);
        }
    }

    /**
     * Example: clear action on, toggle off, empty text on the first call gives false against a
     * stored null, so a placeholder is installed; typing a letter flips it to true and the cancel
     * icon replaces it. Forced calls rebuild even when states match, which tint and padding
     * changes need.
     */
    private void checkAction(boolean forced)
    {
        if (isEnabled() && isClickable())
        {
            Boolean showClearAction   = !enableClearAction ? null : !TextUtils.isEmpty(getText());
            Boolean passwordVisibility = null;

            if (enablePasswordToggle)
            {
                // Once a state is recorded, the actual transformation is read, so a switch made by
                // changePasswordVisibility is noticed on the next check.
                passwordVisibility = currentPasswordVisibility == null
                        ? defaultPasswordVisibility
                        : getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance());
            }

            if (forced ||
                    (showClearAction != showingClearAction) ||
                    (passwordVisibility != currentPasswordVisibility))
            {
                Drawable[] compoundDrawables = getCompoundDrawables();
                Drawable   rightDrawable     = createActionDrawable(showClearAction, passwordVisibility);

                // Left, top and bottom drawables are kept; a null result empties the right slot.
                setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3]);

                showingClearAction      = showClearAction;
                currentPasswordVisibility = passwordVisibility;
            }
        }
    }

    /**
     * Collects the icons in order, clear first and then password, each tinted and tagged with the
     * id that touch handling looks up.
     */
    private Drawable createActionDrawable(Boolean showClearAction, Boolean passwordVisibility)
    {
        Resources       resources = getResources();
        List<Integer>   ids       = new ArrayList<>();
        List<Drawable>  drawables = new ArrayList<>();
        Drawable        drawable;

        if (showClearAction != null && showClearAction)
        {
            if ((drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_cancel, getContext().getTheme())) != null)
            {
                DrawableCompat.setTintList(drawable, actionTint);

                drawables.add(drawable);
                ids.add(R.id.action_clear);
            }
        }

        if (passwordVisibility != null)
        {
            // Eye-off while the text is visible, eye while it is masked.
            drawable = ResourcesCompat.getDrawable(resources, passwordVisibility ? R.drawable.ic_eye_off : R.drawable.ic_eye, getContext().getTheme());

            if (drawable != null)
            {
                DrawableCompat.setTintList(drawable, actionTint);

                drawables.add(drawable);
                ids.add(R.id.action_password_visibility);
            }
        }

        // Only reached with the clear action enabled, the text empty and no password icon.
        if (drawables.isEmpty() && showClearAction != null)
        {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_cancel, getContext().getTheme());

            if (drawable != null)
            {
                // invisible placeholder that keeps the space of the clear action
                ShapeDrawable empty = new ShapeDrawable();

                empty.setIntrinsicWidth(drawable.getIntrinsicWidth());
                empty.setIntrinsicHeight(drawable.getIntrinsicHeight());
                empty.setAlpha(0);

                drawables.add(empty);
                // Id 0 matches neither action, so a tap on the placeholder runs nothing but is
                // still reported as handled.
                ids.add(0);
            }
        }

        return createActionDrawable(ids, drawables);
    }

    /**
     * Acts only on ACTION_UP. The hit strip starts at the view width minus right padding minus the
     * layer drawable's width, and spans the height between top and bottom padding.
     */
    private boolean dispatchActionTouchEvent(MotionEvent event)
    {
        if (isEnabled() && isClickable() && event.getAction() == MotionEvent.ACTION_UP)
        {
            Drawable drawable = getCompoundDrawables()[2];
            if (!(drawable instanceof LayerDrawable))
            {
                return false;
            }

            int      left;
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            Rect            bounds            = new Rect(layerDrawable.getBounds());

            bounds.left    = getWidth() - getPaddingRight() - bounds.width();
            bounds.top     = getPaddingTop();
            bounds.right   = getWidth() - getPaddingRight();
            bounds.bottom  = getHeight() - getPaddingBottom();

            int  drawableStartBound = 0;

            // Example: two 24px layers with padding 4 make a 52px strip; layer 0 covers [L, L+24)
            // and layer 1 covers [L+28, L+52), so the 4px gap matches no layer.
            for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++)
            {
                Drawable    layer            = layerDrawable.getDrawable(i);
                Rect          layerBounds    = new Rect(layer.getBounds());
                int drawableWidth      = layerBounds.width();

                layerBounds.left   = left = bounds.left + drawableStartBound;
                layerBounds.top    = bounds.top;
                layerBounds.right  = left + drawableWidth;
                layerBounds.bottom = bounds.bottom;

                //noinspection NumericCastThatLosesPrecision
                drawableStartBound += (drawableWidth + actionPadding);

                if (layerBounds.contains((int) event.getX(), (int) event.getY()))
                {
                    int actionId = layerDrawable.getId(i);

                    if (actionId == R.id.action_clear)
                    {
                        onClearActionClicked();
                    }
                    else if (actionId == R.id.action_password_visibility)
                    {
                        if (currentPasswordVisibility != null)
                        {
                            changePasswordVisibility(!currentPasswordVisibility);
                        }
                    }

                    // A hit on any layer consumes the event, the error icon included.
                    return true;
                }
            }
        }

        return false;
    }

    private void onClearActionClicked()
    {
        // The text watcher sees this change and refreshes the icons.
        setText(null);
    }

    public float getActionPadding()
    {
        return actionPadding;
    }

    public ColorStateList getActionTint()
    {
        return actionTint;
    }

    public boolean isEnableClearAction()
    {
        return enableClearAction;
    }

    public boolean isEnablePasswordToggle()
    {
        return enablePasswordToggle;
    }

    public boolean isPasswordVisibility()
    {
        return currentPasswordVisibility != null && currentPasswordVisibility;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event)
    {
        // Evaluated before the super call, so the action runs whatever the base class returns; the
        // event counts as handled if either side handled it.
        boolean dispatch = dispatchActionTouchEvent(event);

        return super.onTouchEvent(event) || dispatch;
    }

    public void setActionPadding(float padding)
    {
        this.actionPadding = padding;

        checkAction(true);
    }

    public void setActionTint(ColorStateList actionTint)
    {
        // Null falls back to opaque black, the same default the constructor uses.
        this.actionTint = actionTint == null
                ? ColorStateList.valueOf(Color.BLACK)
                : actionTint;

        checkAction(true);
    }

    public void setEnableClearAction(boolean enableClearAction)
    {
        this.enableClearAction = enableClearAction;

        checkAction(true);
    }

    public void setEnablePasswordToggle(boolean enablePasswordToggle)
    {
        this.enablePasswordToggle = enablePasswordToggle;

        // The default mask is applied only when no visibility is recorded, for example on first
        // enable or after the toggle was turned off.
        if (enablePasswordToggle && currentPasswordVisibility == null)
        {
            changePasswordVisibility(defaultPasswordVisibility);
        }

        checkAction(true);
    }

    @Override
    public void setError(CharSequence error, Drawable icon)
    {
        Drawable drawable;

        // Merging is done only when the right slot holds the layered action drawable.
        if ((drawable = getCompoundDrawables()[2]) instanceof LayerDrawable)
        {
            if (icon != null)
            {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                List<Integer> ids           = new ArrayList<>();
                List<Drawable> drawables    = new ArrayList<>();

                for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++)
                {
                    ids.add(layerDrawable.getId(i));
                    drawables.add(layerDrawable.getDrawable(i));
                }

                // The error layer is added once, so repeated calls don't stack several error
                // icons.
                if (!ids.contains(R.id.action_error))
                {
                    ids.add(R.id.action_error);
                    drawables.add(icon);
                }

                drawable = createActionDrawable(ids, drawables);

                if (drawable != null)
                {
                    // TextView.setError expects the icon to have bounds already; the merged
                    // drawable is sized to its intrinsic width and height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }

                super.setError(error, drawable);
            }
            else
            {
                // Clearing the error drops the merged drawable, then a forced check rebuilds the
                // action icons without the error layer.
                super.setError(error, null);

                Drawable[] compoundDrawables = getCompoundDrawables();
                setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);

                checkAction(true);
            }
        }
        else
        {
            // No action icons are installed, so the base behaviour is used unchanged.
            super.setError(error, icon);
        }
    }

    public void setPasswordVisibility(boolean passwordVisibility)
    {
        // Ignored while the toggle is disabled.
        if (enablePasswordToggle)
        {
            changePasswordVisibility(passwordVisibility);
        }
    }

    public ActionEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionEditText);

        enableClearAction    = typedArray.getBoolean(R.styleable.ActionEditText_aet_enableClearAction, false);
        enablePasswordToggle = typedArray.getBoolean(R.styleable.ActionEditText_aet_enablePasswordToggle, false);
        defaultPasswordVisibility    = typedArray.getBoolean(R.styleable.ActionEditText_aet_defaultPasswordVisibility, false);

        // The default gap is 4dp converted to pixels, for example 8px at a density of 2.
        actionPadding = typedArray.getDimension(
                R.styleable.ActionEditText_aet_actionDrawablePadding,
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4,
                        getResources().getDisplayMetrics()
                )
        );
        actionTint = typedArray.getColorStateList(R.styleable.ActionEditText_aet_actionDrawableTint);

        if (actionTint == null)
        {
            actionTint = ColorStateList.valueOf(Color.BLACK);
        }

        typedArray.recycle();

        // Sets the starting mask from the attribute before the first check reads it.
        if (enablePasswordToggle)
        {
            changePasswordVisibility(defaultPasswordVisibility);
        }

        // Each edit runs a non-forced check, so the drawable is rebuilt only when the text moves
        // between empty and non-empty.
        addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                checkAction(false);
            }
        });

        // With both actions disabled, both wanted states are null and equal the null fields, so no
        // drawable is set.
        checkAction(false);
    }

    /**
     * Places the icons side by side inside one LayerDrawable by giving each layer left and right
     * insets. Returns null when either list is empty.
     */
    private LayerDrawable createActionDrawable(List<Integer> ids, List<Drawable> drawables)
    {
        if (ids.isEmpty() || drawables.isEmpty())
        {
            return null;
        }

        Drawable      drawable;
        LayerDrawable layerDrawable;

        layerDrawable = new LayerDrawable(drawables.toArray(new Drawable[0]));

        int drawableHeight = 0;
        int drawableWidth  = 0;
        int contentWidth   = 0;

        // Height is taken from the tallest icon. Width is the sum of intrinsic widths plus one
        // padding between each pair of neighbours, and icons reporting -1 (no intrinsic width) are
        // skipped.
        for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++)
        {
            drawable = layerDrawable.getDrawable(i);

            drawableHeight = Math.max(drawableHeight, drawable.getIntrinsicHeight());

            if ((drawableWidth = drawable.getIntrinsicWidth()) != -1)
            {
                //noinspection NumericCastThatLosesPrecision
                contentWidth += (drawableWidth + (i == 0 ? 0 : actionPadding));
            }
        }

        // Example: widths 24 and 24, heights 24 and 20, padding 4, so contentWidth is 52. Layer 0
        // gets insets (0,0,28,0); layer 1 gets (28,2,0,2), so each layer's right inset is the
        // width of the layers after it.
        int l = 0, t, r, b, dw;

        for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++)
        {
            drawable = layerDrawable.getDrawable(i);

            // Shorter icons are centred vertically; integer division rounds down, so 24 against 21
            // gives 1 at the top and 1 at the bottom.
            t = drawable.getIntrinsicHeight() < drawableHeight
                    ? (drawableHeight - drawable.getIntrinsicHeight()) / 2
                    : 0;
            b = t;

            if ((dw = drawable.getIntrinsicWidth()) != -1)
            {
                //noinspection NumericCastThatLosesPrecision
                contentWidth -= (dw + (i == 0 ? 0 : actionPadding));
                r = contentWidth;
                layerDrawable.setLayerInset(i, l, t, r, b);
                //noinspection NumericCastThatLosesPrecision
                l += (dw + actionPadding);
            }

            // Each id is set even on layers with no intrinsic width, so dispatchActionTouchEvent
            // and setError can find every layer.
            layerDrawable.setId(i, ids.get(i));
        }

        return layerDrawable;
    }
}
