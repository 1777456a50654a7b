/*
 * Draws a vertical picker over a list of named floors, with floor cells in a middle column, a left
 * thumb (mThumbIn bitmaps) and a right thumb (mThumbOut bitmaps), each on a floor row, and the
 * band between them filled. onTouchEvent picks the part being moved through mClickWho (left side,
 * right side, or the middle column where the press sets the start floor and dragging sets the end
 * floor), setProgress turns the finger's y into a row index, and onDraw redraws from these shared
 * progress fields. The listener receives 1-based floor numbers with their names. Row geometry is
 * computed in onLayout, so setMaxProgress supplies the names and requests a new layout.
 * arriveFloorNember reposts itself until a layout has happened, then marks an arrival floor with a
 * filled cell and a labelled box.
 */
package com.solvebex.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 电梯双向选择控件
 */
public class AlDiaSeekBar extends View {
    /**
     * Last touch x, used to decide which of the three zones the finger is in: left of, inside or
     * right of the middle column.
     */
    private float downX;
    private int height;//控件的高度
    private int width;//控件的宽度
    private Paint paint;//画笔
    /**
     * 滑块是否进入
     */
    private boolean isIn;
    /**
     * 滑块是否出去
     */
    private boolean isOut;
    /**
     * 进入滑块的位图
     */
    protected Bitmap mThumbIn;
    /**
     * 出去滑块的位图
     */
    protected Bitmap mThumbOut;
    /**
     * 选中的进入滑块的位图
     */
    protected Bitmap mSelectThumbIn;

    /**
     * 选中的出去滑块的位图
     */
    protected Bitmap mSelectThumbOut;
    /**
     * Horizontal centre of the view; the middle column spans middleWidth ± distance.
     */
    private int middleWidth;
    private int heightIco;
    private int widthIco;
    /**
     * Number of floor rows, each mHeight tall; setMaxProgress replaces it with the list size.
     */
    private int maxProgress = 32;//最大进度（位置的）

    private List<String> floor_names;

    /**
     * Progress values are 0-based row indexes counted from the bottom row; init sets all three to
     * 0 in every constructor, so the 35s never reach a draw.
     */
    private int leftProgress = 35;//左第一个进度（位置）
    private int middleProgress = 35;//中间进度（位置）
    private int rightProgress = 35;//最右边的进度（位置）
    /**
     * Touch y minus topHeight, so 0 is the top of the floor area; setProgress clamps it with
     * fixLocationLeftY.
     */
    private int moveY = -1;//移动中的Y坐标
    private int color_2;

    private Paint textPaint = new Paint();
    private Paint showPaint = new Paint();
    private Paint textLeftNumberPaint = new Paint();
    private Paint textRightNumberPaint = new Paint();
    private Paint linePaint;
    private Paint slidePaint;
    private Paint.FontMetrics fontMetrics;
    private Paint.FontMetrics mFontMetrics;//字体高度
    /**
     * Row height, (height - 2 * topHeight) / maxProgress, set in onLayout; it stays 0 until the
     * first layout, which arriveFloorNember checks.
     */
    private float mHeight = 0;//每一层之间的间隔
    /**
     * Half of the thumb bitmap's width and height; thumbs are drawn scaled down to this size.
     */
    private int intrinsicHeightIco, intrinsicWidthIco;//图标的宽，从矩形中那到图标的中点距离
    /**
     * Half-width of the middle column: the filled band and the touch zones use middleWidth ±
     * distance, the floor cells middleWidth ± distance / 4.
     */
    private int distance = 75;//从中间线到滑块的距离
    private SlideChangeListener listener;
    /**
     * Touch y (minus topHeight) at a press in the middle column; onDraw snaps it to an edge of the
     * pressed row.
     */
    private int downLocationY = 0;
    /**
     * Which part the current gesture moves: -1 nothing yet (both thumbs on the bottom row), 1 left
     * thumb, 2 middle column, 3 right thumb; onDraw picks its branch from it.
     */
    private int mClickWho = -1;//点击到哪一个了  目的是为了更加精确的重绘
    /**
     * 1-based floor numbers of the last left and right selections, as passed to the listener.
     */
    private int currentLeft;
    private int currentRight;

    public int getCurrentLeft() {
        return currentLeft;
    }

    public void setCurrentLeft(int currentLeft) {
        this.currentLeft = currentLeft;
    }

    public int getCurrentRight() {
        return currentRight;
    }

    public void setCurrentRight(int currentRight) {
        this.currentRight = currentRight;
    }

    public List<String> getFloor_names() {
        return floor_names;
    }

    private Paint floorPaint;

    /**
     * Callbacks get 1-based floor numbers together with the floor name at that index.
     */
    public interface SlideChangeListener {
        void onReboot();

        /**
         * currentLeft and arriveText are the pressed start floor, currentRight and Middle the
         * floor dragged to; isOut is true once the finger has moved.
         */
        void onProgressMiddle(int currentLeft, String arriveText, int currentRight, String Middle, boolean isOut);

        void onProgressLeft(int currentLeft, String arriveText);

        void onProgressRight(int currentRight, String arriveText);
    }

    /**
     * Sets both thumbs from 1-based floor numbers, right floor first; mClickWho = 1 makes onDraw
     * use the two-thumb branch.
     */
    public void exchange(int curentRight, int curentLeft) {
        mClickWho = 1;
        // Example: exchange(5, 2) gives rightProgress 4 and leftProgress 1; a floor number of 0
        // gives -1, which the check below keeps away from floor_names.
        leftProgress = curentLeft - 1;
        rightProgress = curentRight - 1;
        invalidate();
        currentLeft = leftProgress + 1;
        currentRight = rightProgress + 1;
        // The callbacks and onReboot fire only when both indexes are at least 0; the listener must
        // already be set.
        if (leftProgress >= 0 && rightProgress >= 0) {
            listener.onProgressLeft(leftProgress + 1, floor_names.get(leftProgress));
            listener.onProgressRight(rightProgress + 1, floor_names.get(rightProgress));
            listener.onReboot();
        }
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    public AlDiaSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AlDiaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AlDiaSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 初始化画笔，位图等属性
     *
     * @param context
     * @param attrs
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void init(Context context, AttributeSet attrs, int def) {
        // Reads the optional color attribute, falling back to R.color.bgColor; it fills the band
        // between the thumbs and colors the unselected floor names.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.AlDiaSeekBar);
        color_2 = a.getColor(R.styleable.AlDiaSeekBar_color, getContext().getResources().getColor(R.color.bgColor));
        a.recycle();
        // All thumbs start on the bottom row.
        rightProgress = 0;
        middleProgress = 0;
        leftProgress = 0;
        paint = new Paint();
        // Normal and selected bitmaps for each thumb; only mThumbIn's size feeds the geometry in
        // onLayout.
        mThumbIn = BitmapFactory.decodeResource(this.getResources(), R.mipmap.lift_get_in_);
        mThumbOut = BitmapFactory.decodeResource(this.getResources(), R.mipmap.lift_get_out_);
        mSelectThumbIn = BitmapFactory.decodeResource(this.getResources(), R.mipmap.select_lift_get_in_);
        mSelectThumbOut = BitmapFactory.decodeResource(this.getResources(), R.mipmap.select_lift_get_out_);


        textPaint.setColor(getContext().getResources().getColor(R.color.BackPrimary));
        // Text sizes are raw pixels, since px2dip returns its argument.
        textPaint.setTextSize(px2dip(context, 40));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        showPaint.setColor(getContext().getResources().getColor(R.color.text));
        showPaint.setTextSize(px2dip(context, 40));
        showPaint.setStyle(Paint.Style.STROKE);
        showPaint.setTextAlign(Paint.Align.CENTER);
        showPaint.setAntiAlias(true);

        floorPaint = new Paint();
        floorPaint.setColor(getContext().getResources().getColor(R.color.elevator));
        floorPaint.setStrokeWidth(2f);
        floorPaint.setStyle(Paint.Style.FILL);

        // mFontMetrics is used in onDraw to center the arrival floor name vertically in its box.
        fontMetrics = textPaint.getFontMetrics();
        mFontMetrics = showPaint.getFontMetrics();

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(3);

        slidePaint = new Paint();
        slidePaint.setColor(color_2);
        textLeftNumberPaint.setAntiAlias(true);
        textLeftNumberPaint.setColor(Color.WHITE);
        textLeftNumberPaint.setTextSize(px2dip(context, 50));
        textRightNumberPaint.setAntiAlias(true);
        textRightNumberPaint.setColor(color_2);
        textRightNumberPaint.setTextSize(px2dip(context, 50));

        mShowPaint.setAntiAlias(true);
        mShowPaint.setColor(color_2);
        mShowPaint.setStrokeWidth(3.0f);
        mShowPaint.setStyle(Paint.Style.FILL);


        path = new Path();
    }

    int topHeight;
    private int bitmapLeftPosition, bitmapRightPosition;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The thumb bitmap size sets the margins: topHeight is half its height, left above the
        // first row and below the last, so a thumb centered on an end row stays inside the view.
        heightIco = (int) mThumbIn.getHeight();
        widthIco = (int) mThumbIn.getWidth();
        //控件坐标（0,0）坐标，宽高
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        topHeight = heightIco / 2;
        //每一层高度  每一个进度
        mHeight = (float) (height - 2 * topHeight) / maxProgress;
        // Recomputes the arrival marker for the new row height if arriveFloorNember has already
        // placed it.
        if (floorTop != -1) {
            floorTop = (int) ((maxProgress - mArriveFloorNumber + 1) * mHeight);
        }
        intrinsicWidthIco = widthIco / 2;
        intrinsicHeightIco = heightIco / 2;
        middleWidth = width / 2;
        // Thumb x positions; example, width 1080 and distance 75 give left 270 - 75 - 37 = 158 and
        // right 810 + 37 = 847, with integer division.
        bitmapLeftPosition = width / 4 - distance - distance / 2;
        bitmapRightPosition = width * 3 / 4 + distance / 2;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onDraw(Canvas canvas) {
        // Floor cells drawn by drawNumber use textPaint, so its color is reset each frame.
        textPaint.setColor(getContext().getResources().getColor(R.color.text));
        // Left or right thumb moved, or exchange called: band between both thumbs, floor cells,
        // then the two thumbs on top.
        if ((mClickWho == 1 || mClickWho == 3)) {
            judgeDirection(canvas);
            drawRightView(canvas);
            drawLeftView(canvas);
        }
        // Middle drag: the pressed row is leftProgress and the row under the finger is
        // middleProgress; rightProgress is copied from middleProgress so drawRightView keeps the
        // right thumb there on later frames.
        if (mClickWho == 2) {//点击中间
            //判断点击Y坐标来判断是哪几层
            rightProgress = middleProgress;
            // Finger at or below the press point (lower floors): downLocationY is snapped to the
            // top edge of the pressed row, and the band runs from there down to the bottom edge of
            // the middleProgress row.
            if (moveY >= downLocationY) {
                if (downLocationY > (maxProgress - leftProgress) * mHeight - mHeight) {
                    downLocationY = (int) ((maxProgress - leftProgress) * mHeight - mHeight);
                }
                canvas.drawRect(middleWidth - distance, downLocationY + topHeight, middleWidth + distance, (maxProgress - middleProgress) * mHeight + topHeight, slidePaint);
            } else {
                // Finger above the press point: downLocationY is raised to the absolute y of the
                // pressed row's bottom edge, and the band runs from the top edge of the
                // middleProgress row down to it.
                if (downLocationY < (maxProgress - leftProgress) * mHeight + topHeight) {
                    downLocationY = (int) ((maxProgress - leftProgress) * mHeight + topHeight);
                }
                canvas.drawRect(middleWidth - distance, (maxProgress - middleProgress) * mHeight - mHeight + topHeight, middleWidth + distance, downLocationY, slidePaint);
            }
            textPaint.setColor(getContext().getResources().getColor(R.color.text));
            drawNumber(canvas);
            drawLeftView(canvas);
            // The right thumb sits on the center of the middleProgress row, with the selected
            // bitmap while the drag is moving (isOut).
            canvas.drawLine(middleWidth + distance / 2, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight, width, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight, linePaint);
            if (isOut) {
                canvas.drawBitmap(mSelectThumbOut, null, new RectF(bitmapRightPosition, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight - intrinsicHeightIco / 2, bitmapRightPosition + intrinsicWidthIco, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight + intrinsicHeightIco / 2), new Paint());
                textRightNumberPaint.setColor(Color.WHITE);
            } else {
                canvas.drawBitmap(mThumbOut, null, new RectF(bitmapRightPosition, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight - intrinsicHeightIco / 2, bitmapRightPosition + intrinsicWidthIco, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight + intrinsicHeightIco / 2), new Paint());
                textRightNumberPaint.setColor(color_2);
            }
            // Returning here also skips the arrival marker and super.onDraw.
            if (floor_names == null || (rightProgress < 0)) {
                return;
            }
            canvas.drawText(floor_names.get(rightProgress), middleWidth + distance + 10, (maxProgress - middleProgress) * mHeight - mHeight / 2f + topHeight - 10, textRightNumberPaint);
        }
        // Before any touch both thumbs sit on row 0, whose center is height - topHeight - mHeight
        // / 2.
        if (mClickWho == -1) {//开始的时候按钮全部都在最底部
            drawNumber(canvas);
            canvas.drawLine(0, height - mHeight / 2f - topHeight, middleWidth - distance / 2, height - mHeight / 2f - topHeight, linePaint);
            canvas.drawBitmap(mThumbIn, null, new RectF(bitmapLeftPosition, height - mHeight / 2f - topHeight - intrinsicHeightIco / 2, bitmapLeftPosition + intrinsicWidthIco, height - mHeight / 2f - topHeight + intrinsicHeightIco / 2), new Paint());
            canvas.drawLine(middleWidth + distance / 2, height - mHeight / 2f - topHeight, width, height - mHeight / 2f - topHeight, linePaint);
            canvas.drawBitmap(mThumbOut, null, new RectF(bitmapRightPosition, height - mHeight / 2f - topHeight - intrinsicHeightIco / 2, bitmapRightPosition + intrinsicWidthIco, height - mHeight / 2f - topHeight + intrinsicHeightIco / 2), new Paint());
        }
        // Arrival marker placed by arriveFloorNember; -100 means no floor has been set, and -1 is
        // ignored.
        if (floorTop != -1) {
            if (floor_names == null) {
                return;
            }
            if (mArriveFloorNumber == -100) {
                return;
            }
            if (mArriveFloorNumber == -1) {
                Log.e("---------", mArriveFloorNumber + "pppp00");
                return;
            }
            // Fills the arrival floor's cell with floorPaint, with the same mHeight / 5 inset as
            // drawNumber; floorTop + topHeight is that row's bottom edge.
            tempero = (int) (floorTop + topHeight + mHeight / 5f - mHeight);
            canvas.drawRect(middleWidth - distance / 4, tempero, middleWidth + distance / 4, floorTop + topHeight - mHeight / 5f, floorPaint);
            // tempero is now the row's center y; a short line leads from the cell to an outlined
            // box.
            tempero = (int) (floorTop + topHeight - mHeight / 2);
            canvas.drawLine(middleWidth + distance / 4, tempero, middleWidth + distance / 2 + 10, tempero, showPaint);
            // Box width is the widest floor name (mwidth) plus intrinsicWidthIco / 16, so every
            // name fits; its height is two thirds of intrinsicHeightIco.
            canvas.drawRect(middleWidth + distance / 2 + 10, tempero - intrinsicHeightIco / 3, middleWidth + distance / 2 + 10 + mwidth + intrinsicWidthIco / 16, tempero + intrinsicHeightIco / 3, showPaint);
            // Baseline that centers the text on the row: row center + (bottom - top) / 2 - bottom
            // of the font metrics.
            baseLineY = (int) (floorTop - (mHeight / 2) + (mFontMetrics.bottom - mFontMetrics.top) / 2 - mFontMetrics.bottom + topHeight);
            Rect bounds = new Rect();
            // mArriveFloorNumber is 1-based; a number past the list or below 1 draws nothing more.
            if (mArriveFloorNumber - 1 >= floor_names.size()) {
                return;
            }
            if (mArriveFloorNumber - 1 >= 0) {
                showPaint.getTextBounds(floor_names.get(mArriveFloorNumber - 1), 0, floor_names.get(mArriveFloorNumber - 1).length(), bounds);
            }
            if (mArriveFloorNumber - 1 < 0) {
                return;
            }
            // showPaint centers text on x, so x is the middle of the box.
            canvas.drawText("" + floor_names.get(mArriveFloorNumber - 1), middleWidth + distance / 2 + 10 + (intrinsicWidthIco / 16 + mwidth) / 2, baseLineY, showPaint);
        }
        super.onDraw(canvas);
    }

    private void drawRightView(Canvas canvas) {

        // Center y of the rightProgress row, (maxProgress - rightProgress) * mHeight - mHeight / 2
        // + topHeight; with 10 rows of 50 and topHeight 20, row 0 is at 500 - 25 + 20 = 495.
        rightLineY = (int) ((maxProgress - rightProgress) * mHeight + topHeight - (mHeight / 2f));
        canvas.drawLine(middleWidth + distance / 2, rightLineY, width, rightLineY, linePaint);
        if (isOut) {
            textRightNumberPaint.setColor(getContext().getResources().getColor(R.color.BackPrimary));
            canvas.drawBitmap(mSelectThumbOut, null, new RectF(bitmapRightPosition, rightLineY - intrinsicHeightIco / 2, bitmapRightPosition + intrinsicWidthIco, rightLineY + intrinsicHeightIco / 2), new Paint());
        } else {
            canvas.drawBitmap(mThumbOut, null, new RectF(bitmapRightPosition, rightLineY - intrinsicHeightIco / 2, bitmapRightPosition + intrinsicWidthIco, rightLineY + intrinsicHeightIco / 2), new Paint());
            textRightNumberPaint.setColor(color_2);
        }
        if (floor_names == null || (rightProgress < 0)) {
            return;
        }
        // The name sits 10 px above the line, to the right of the middle column.
        canvas.drawText(floor_names.get(rightProgress), middleWidth + distance + mHeight + 10, rightLineY - 10, textRightNumberPaint);
    }

    private void drawLeftView(Canvas canvas) {
        // Same row-center formula as drawRightView.
        leftLineY = (int) ((maxProgress - leftProgress) * mHeight - (mHeight / 2) + topHeight);
        textLeftNumberPaint.measureText(leftProgress + 1 + "");
        canvas.drawLine(0, leftLineY, middleWidth - distance / 2, leftLineY, linePaint);

        if (isIn) {
            canvas.drawBitmap(mSelectThumbIn, null, new RectF(bitmapLeftPosition, leftLineY - intrinsicHeightIco / 2, bitmapLeftPosition + intrinsicWidthIco, leftLineY + intrinsicHeightIco / 2), new Paint());
            textLeftNumberPaint.setColor(getContext().getResources().getColor(R.color.BackPrimary));
        } else {
            canvas.drawBitmap(mThumbIn, null, new RectF(bitmapLeftPosition, leftLineY - intrinsicHeightIco / 2, bitmapLeftPosition + intrinsicWidthIco, leftLineY + intrinsicHeightIco / 2), new Paint());
            textLeftNumberPaint.setColor(color_2);
        }
        if (floor_names == null || leftProgress < 0) {
            return;
        }
        String arriveStr = floor_names.get(leftProgress);
        // The name starts mwidth + 20 px left of middleWidth - distance - distance / 2, so even
        // the widest name ends before that point.
        canvas.drawText(arriveStr, middleWidth - distance - distance / 2 - mwidth - 20, leftLineY - 10, textLeftNumberPaint);
    }

    /***
     * 根据左右滑块的位置绘制两者之间的矩形
     *
     * @param canvas
     */
    private void judgeDirection(Canvas canvas) {
        // The band runs from the top edge of the higher row to the bottom edge of the lower row,
        // whichever thumb is higher; the floor cells are then drawn over it.
        if (leftProgress <= rightProgress) {
            canvas.drawRect(middleWidth - distance, (maxProgress - rightProgress) * mHeight - (mHeight) + topHeight, middleWidth + distance, (maxProgress - leftProgress) * mHeight + topHeight, slidePaint);
        } else {
            canvas.drawRect(middleWidth - distance, (maxProgress - leftProgress) * mHeight - (mHeight) + topHeight, middleWidth + distance, (maxProgress - rightProgress) * mHeight + topHeight, slidePaint);
        }
        drawNumber(canvas);
    }

    /**
     * 绘制每一层的格子
     *
     * @param canvas
     */
    private void drawNumber(Canvas canvas) {
        // Loop value i draws row i - 1 counted from the bottom; each cell is inset mHeight / 5 at
        // top and bottom and is about distance / 2 wide.
        for (int i = maxProgress; i >= 1; i--) {
            canvas.drawRect(middleWidth - distance / 4, (maxProgress - i + 1) * mHeight - (mHeight) + topHeight + (mHeight / 5), middleWidth + distance / 4, (maxProgress - i + 1) * mHeight + topHeight - (mHeight / 5), textPaint);
        }
    }


    /**
     * 1-based arrival floor; -100 until arriveFloorNember is called.
     */
    private int mArriveFloorNumber = -100;//到达的层数

    int tempero;
    private int baseLineY;
    Path path;
    private Paint mShowPaint = new Paint();

    public int getArriveFloorNumber() {
        return mArriveFloorNumber;
    }

    /**
     * Widest floor name in pixels as measured by showPaint; it sizes the arrival box and the left
     * name offset.
     */
    private int mwidth;

    /**
     * y of the arrival row's bottom edge, without topHeight, and -1 until arriveFloorNember runs;
     * example, 10 rows of 50 and floor 3 give (10 - 3 + 1) * 50 = 400.
     */
    int floorTop = -1;
    int leftLineY, rightLineY;

    /**
     * Sets the floors bottom first, so index 0 is the bottom row. The list is stored as given and
     * must hold at least one name, since the widest width is read from the last sorted entry.
     */
    public void setMaxProgress(List<String> floor_names) {
        setCurrentLeft(1);
        setCurrentRight(1);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < floor_names.size(); i++) {
            list.add((int) showPaint.measureText(floor_names.get(i)));
        }
        Collections.sort(list);
        // Sorting ascending leaves the widest name last.
        mwidth = list.get(list.size() - 1);
        this.floor_names = floor_names;
        this.maxProgress = floor_names.size();
        rightProgress = 0;
        middleProgress = 0;
        leftProgress = 0;
        // requestLayout makes onLayout recompute mHeight for the new row count.
        requestLayout();
        invalidate();
    }

    /**
     * Marks a 1-based arrival floor. Before the first layout mHeight is 0, so the call posts
     * itself to the message queue again until a layout has set it.
     */
    public void arriveFloorNember(final int floor) {
        if (mHeight == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    arriveFloorNember(floor);
                }
            });
        } else {
            mArriveFloorNumber = floor;
            floorTop = (int) ((maxProgress - floor + 1) * mHeight);//这里有些假设的前提，就是所有电梯的层高相同
            invalidate();
        }
    }


    // 当点击手指按下的时候记录y轴的坐标
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Touch y relative to the top of the floor area.
                moveY = (int) event.getY() - topHeight;
                // The x at the press chooses the mode for the whole gesture: left of the middle
                // column, right of it, or inside it.
                if (downX < middleWidth - distance) {
                    mClickWho = 1;
                } else if (downX > middleWidth + distance) {
                    mClickWho = 3;
                } else {
                    // Inside the column, a press above the center of the top row or below the
                    // center of the bottom row is consumed without changing anything.
                    if (moveY < mHeight / 2f || moveY > height - mHeight / 2f - topHeight * 2) {///点击位置在第一层控件没有的地方不处理
                        return true;
                    }
                    mClickWho = 2;//点中滑块内部
                    // The pressed row becomes the start row; example, 10 rows of 50 and moveY 120
                    // give (int) (10 - 2.4) = 7.
                    leftProgress = (int) (maxProgress - (moveY / mHeight));
                    downLocationY = (int) event.getY() - topHeight;
                }
                setProgress(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // A middle drag that moves shows the right thumb as selected.
                if (mClickWho == 2) {
                    isOut = true;
                }
                setProgress(event);
                break;
            // Lifting clears both selected states; mClickWho and the progress values stay, so the
            // last selection remains drawn.
            case MotionEvent.ACTION_UP:
                isIn = false;
                isOut = false;
                if (listener != null) {
                    listener.onReboot();
                }
                invalidate();
                break;
        }
        return true;
    }

    private void setProgress(MotionEvent event) {
        moveY = (int) event.getY() - topHeight;
        downX = event.getX();
        // Clamping keeps moveY within [mHeight / 2, maxProgress * mHeight - mHeight / 2], so
        // maxProgress - moveY / mHeight lies in [0.5, maxProgress - 0.5] and truncates to a row
        // index from 0 to maxProgress - 1.
        fixLocationLeftY();
        switch (mClickWho) {
            case 1:
                // The left thumb follows only while the finger stays left of the middle column;
                // otherwise the event changes nothing.
                if (downX < middleWidth - distance) {
                    isIn = true;
                    leftProgress = (int) (maxProgress - ((moveY / mHeight)));
                    if (listener != null) {
                        if (floor_names != null) {
                            // Caps the index at the last floor name before it is reported.
                            leftProgress = Math.min(leftProgress, floor_names.size() - 1);
                            currentLeft = leftProgress + 1;
                            if (leftProgress >= 0) {
                                listener.onProgressLeft(leftProgress + 1, floor_names.get(leftProgress));
                            } else {
                                return;
                            }
                        }
                    }
                    invalidate();
                }
                break;
            case 2:
                // A middle drag updates only while the finger is within the column's x range.
                if (downX < middleWidth - distance || downX > middleWidth + distance) {
                    return;
                }
                // The start row (leftProgress) was fixed at the press; only middleProgress follows
                // the finger.
                middleProgress = (int) (maxProgress - ((moveY / mHeight)));
                if (middleProgress < 0) {
                    return;
                }
                if (leftProgress >= 0 || leftProgress < floor_names.size()) {
                    if (listener != null && floor_names != null) {
                        middleProgress = Math.min(middleProgress, floor_names.size() - 1);
                        currentLeft = leftProgress + 1;
                        currentRight = middleProgress + 1;
                        if (leftProgress < 0 || middleProgress < 0 || leftProgress >= floor_names.size() || middleProgress >= floor_names.size()) {
                            return;
                        }
                        listener.onProgressMiddle(leftProgress + 1, floor_names.get(leftProgress), middleProgress + 1, floor_names.get(middleProgress), isOut);
                    }
                    invalidate();
                }
                break;
            case 3:
                // Same as the left case for the right thumb, which also sets isOut so its selected
                // bitmap shows.
                if (downX > middleWidth + distance) {
                    isOut = true;
                    rightProgress = (int) (maxProgress - ((moveY / mHeight)));
                    if (listener != null) {
                        if (floor_names != null) {
                            rightProgress = Math.min(rightProgress, floor_names.size() - 1);
                            currentRight = rightProgress + 1;
                            if (rightProgress >= 0) {
                                listener.onProgressRight(rightProgress + 1, floor_names.get(rightProgress));
                            } else {
                                return;
                            }
                        }
                    }
                    invalidate();
                }
                break;
        }
    }


    /**
     * 点中滑块越界问题处理
     */
    private void fixLocationLeftY() {
        // Clamps to the centers of the top and bottom rows: with 10 rows of 50 and topHeight 20 in
        // a 540 px view, moveY stays between 25 and 475.
        if (moveY <= mHeight / 2f) {
            moveY = (int) mHeight / 2;
        } else if (moveY >= height - mHeight / 2f - topHeight * 2) {//滑动到控件之外时，限制在边界内
            moveY = (int) (height - mHeight / 2f - topHeight * 2);
        }
    }

    /**
     * 按像素值原样返回，不做单位转换
     *
     * @param context
     * @param pxValue
     * @return
     */
    public int px2dip(Context context, float pxValue) {
        return (int) pxValue;
    }
}
