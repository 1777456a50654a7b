// Stand-in for RichPath (tarek360), class com.richpath.RichPath: no registry serves it. Written
// from the app's callers; only the members they use.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import model.GroupNode;

/**
 * One named path of a vector drawable, with the fill and stroke it is drawn with. Every change
 * redraws the RichPathView that shows it.
 */
public class RichPath {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Path path;
    String name;
    private int fillColor;
    private float fillAlpha = 1f;
    private int strokeColor;
    private float strokeWidth;
    private float strokeAlpha = 1f;
    private float trimPathEnd = 1f;
    private float translationX;
    /** The view drawing this path, or null. */
    View view;

    /**
     * pathData is the vector's path string; null gives an empty path.
     */
    public RichPath(String pathData) {
        path = pathData == null ? new Path() : PathParser.createPathFromPathData(pathData);
    }

    /**
     * Reads the name, fill and stroke attributes of the vector's path element at the parser's
     * position.
     */
    public void inflate(Context context, XmlResourceParser parser) {
        name = parser.getAttributeValue(ANDROID, "name");
        fillColor = getColor(context, parser, "fillColor");
        fillAlpha = parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1f);
        strokeColor = getColor(context, parser, "strokeColor");
        strokeWidth = parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f);
        strokeAlpha = parser.getAttributeFloatValue(ANDROID, "strokeAlpha", 1f);
    }

    /**
     * A colour resource or a literal colour; an absent attribute gives transparent.
     */
    private static int getColor(Context context, XmlResourceParser parser, String attr) {
        int resId = parser.getAttributeResourceValue(ANDROID, attr, 0);
        if (resId != 0) {
            return ContextCompat.getColor(context, resId);
        }
        String value = parser.getAttributeValue(ANDROID, attr);
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    /**
     * Moves the path by the transform of the group element it sits in.
     */
    public void applyGroup(GroupNode group) {
        path.transform(group.getTransform());
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        invalidate();
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        invalidate();
    }

    public float getTrimPathEnd() {
        return trimPathEnd;
    }

    /**
     * Shows the path from its start to this fraction (0 to 1) of its length.
     */
    public void setTrimPathEnd(float trimPathEnd) {
        this.trimPathEnd = trimPathEnd;
        invalidate();
    }

    public float getTranslationX() {
        return translationX;
    }

    /**
     * Horizontal offset in view pixels.
     */
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        invalidate();
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Draws in the vector's viewport coordinates.
     */
    void draw(Canvas canvas, Paint paint) {
        Path shown = trimPathEnd < 1f ? trim() : path;
        if (fillColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            paint.setAlpha(Math.round(Color.alpha(fillColor) * fillAlpha));
            canvas.drawPath(shown, paint);
        }
        if (strokeColor != Color.TRANSPARENT && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            paint.setAlpha(Math.round(Color.alpha(strokeColor) * strokeAlpha));
            canvas.drawPath(shown, paint);
        }
    }

    /**
     * The part of the path, across its contours, from the start to trimPathEnd of its length.
     */
    private Path trim() {
        Path result = new Path();
        PathMeasure measure = new PathMeasure(path, false);
        float length = 0;
        do {
            length += measure.getLength();
        } while (measure.nextContour());
        float left = length * trimPathEnd;
        measure.setPath(path, false);
        do {
            measure.getSegment(0, left, result, true);
            left -= measure.getLength();
        } while (left > 0 && measure.nextContour());
        return result;
    }
}
