/*
 * Fills its area green and draws a red diagonal band from the top-left corner to the bottom-right
 * corner, 100px wide along each edge it touches. onLayout caches the measured size that onDraw
 * uses for the far corner, so drawing depends on a prior layout pass.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制斜向色带
 */
public class MyView extends View {
    private int width;
    private int height;

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is created on every draw.
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);

        // 画布
        canvas.drawColor(Color.GREEN);

        // 路径
        Path path = new Path();

        // Six-sided band: top edge at x=100, down to the right edge 100px above the bottom, the
        // bottom-right corner, 100px left along the bottom, up to the left edge 100px below the
        // top, then the origin.
        path.moveTo(100, 0);
        path.lineTo(width, height - 100);
        path.lineTo(width, height);
        path.lineTo(width - 100, height);
        path.lineTo(0, 100);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout both fields are 0, so the far corner points collapse toward the
        // top-left.
        height = getMeasuredHeight();
        width = getMeasuredWidth();
    }
}
