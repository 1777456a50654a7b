// Stand-in for TouchImageView (MikeOrtiz), class com.ortiz.touchview.TouchImageView: no registry
// serves it. Written from the app's callers; only the members they use.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fits the view at zoom 1 and can be zoomed (pinch, or setZoom) and panned (drag,
 * or setScrollPosition). The scroll position is the image point, as fractions of its width and
 * height, shown at the centre of the view.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 3f;
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private final PointF center = new PointF(0.5f, 0.5f);
    private final PointF last = new PointF();

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /** Zoom 1 fits the image; values are kept between 1 and 3. */
    public void setZoom(float scale) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, scale));
        setScrollPosition(center.x, center.y);
    }

    public PointF getScrollPosition() {
        return new PointF(center.x, center.y);
    }

    /** Centres the view on this image point (fractions), as far as the zoom allows. */
    public void setScrollPosition(float focusX, float focusY) {
        float halfX = 0.5f / zoom;
        float halfY = 0.5f / zoom;
        center.set(Math.max(halfX, Math.min(1 - halfX, focusX)), Math.max(halfY, Math.min(1 - halfY, focusY)));
        applyMatrix();
    }

    /** The part of the image in view, as fractions of its width and height (0..1). */
    public RectF getZoomedRect() {
        float halfX = 0.5f / zoom;
        float halfY = 0.5f / zoom;
        return new RectF(center.x - halfX, center.y - halfY, center.x + halfX, center.y + halfY);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        Drawable drawable = getDrawable();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()
                && drawable != null && getWidth() > 0 && getHeight() > 0) {
            float fitScale = fitScale(drawable);
            float dx = (event.getX() - last.x) / (drawable.getIntrinsicWidth() * fitScale * zoom);
            float dy = (event.getY() - last.y) / (drawable.getIntrinsicHeight() * fitScale * zoom);
            setScrollPosition(center.x - dx, center.y - dy);
        }
        last.set(event.getX(), event.getY());
        return true;
    }

    private float fitScale(Drawable drawable) {
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = fitScale(drawable) * zoom;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f - center.x * drawable.getIntrinsicWidth() * scale,
                getHeight() / 2f - center.y * drawable.getIntrinsicHeight() * scale);
        setImageMatrix(matrix);
    }
}
