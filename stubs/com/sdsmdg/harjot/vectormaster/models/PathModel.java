// Stand-in for VectorMaster (harjot-oberai), class com.sdsmdg.harjot.vectormaster.models.PathModel:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.sdsmdg.harjot.vectormaster.models;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One path of a vector drawable: its outline in viewport units, the same outline scaled to the
 * view, and how it is filled and stroked.
 */
public class PathModel {
    private final String name;
    private final Path originalPath;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor;
    private float fillAlpha;
    private int strokeColor;
    private float strokeAlpha;
    private final float strokeWidth;
    private float strokeRatio = 1f;

    public PathModel(String name, String pathData, int fillColor, float fillAlpha, int strokeColor,
                     float strokeAlpha, float strokeWidth) {
        this.name = name;
        this.originalPath = pathData == null ? new Path() : PathParser.createPathFromPathData(pathData);
        this.path.set(originalPath);
        this.fillColor = fillColor;
        this.fillAlpha = fillAlpha;
        this.strokeColor = strokeColor;
        this.strokeAlpha = strokeAlpha;
        this.strokeWidth = strokeWidth;
    }

    public String getName() {
        return name;
    }

    /** The outline as drawn, in view pixels once the view has been laid out. */
    public Path getPath() {
        return path;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    void transform(Matrix matrix) {
        originalPath.transform(matrix, path);
    }

    void setStrokeRatio(float strokeRatio) {
        this.strokeRatio = strokeRatio;
    }

    void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(withAlpha(fillColor, fillAlpha));
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * strokeRatio);
            paint.setColor(withAlpha(strokeColor, strokeAlpha));
            canvas.drawPath(path, paint);
        }
    }

    private static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
