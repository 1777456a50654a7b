/*
 * Draws a vertical column of floor names as equal-height rows, with a departure icon on the left,
 * an exit icon on the right and a shaded band for the span between them, and lets touches pick
 * those floors. onTouchEvent chooses a zone (mClickWho) from the touch x. setProgress turns the
 * touch y into a row index for leftProgress, middleProgress or rightProgress, reports it to the
 * SlideChangeListener and invalidates, and onDraw picks its drawing path from the same mClickWho.
 * onLayout derives the row height mHeight from the measured height and maxProgress, and
 * setMaxProgress supplies the names and row count, so it must be called before any touch, because
 * the touch paths index floor_names. Row index 0 is the bottom row, and listener callbacks add one
 * to report floor numbers.
 */
package com.solvebex.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 自定义滑动选择电梯层数
 */
public class AlSeekBar extends View {
    // 当前操作的是哪一个滑块：1左边，2中间，3右边，-1未操作
    private int mClickWho = -1;
    // 最多能选择的楼层
    private int maxProgress = 22;
    // 出发楼层
    private int leftProgress = 35;
    // 停止层数
    private int middleProgress = 35;
    // 目的楼层
    private int rightProgress = 35;
    // 楼层名字的记录
    private List<String> floor_names;
    // 左横线的y坐标
    int leftLineY;
    // 右横线的y坐标
    int rightLineY;
    /**
     * Measured size, read in onLayout; every row and icon coordinate is derived from it.
     */
    private int width;
    private int height;
    /**
     * Horizontal centre: the band spans middleWidth ± distance, and touches between those bounds
     * select the middle zone.
     */
    private int middleWidth;
    /**
     * Pixel size of mThumbIn, also used to size mThumbOut when it is drawn.
     */
    private int heightIco;
    private int widthIco;
    private Paint paint;
    /**
     * Shared by every text draw; its color is switched per label, so onDraw resets it at the start
     * of each frame.
     */
    private Paint textPaint = new Paint();
    // 每层楼的高
    private float mHeight = 0;
    // 滑块和电梯之间的间距
    private int distance = 75;
    // 画笔，画滑动背景
    private Paint slidePaint;
    // 画笔，画到达楼层的框
    private Paint floorPaint;
    //  文字的度量
    private Paint.FontMetrics fontMetrics;
    //  画横线
    private Paint linePaint;
    /**
     * Decoded once in init; onLayout reads mThumbIn's size, so both must exist before layout.
     */
    protected Bitmap mThumbIn;
    protected Bitmap mThumbOut;
    /**
     * Half of the bitmap size, so icons are drawn at half their pixel dimensions.
     */
    private int intrinsicWidthIco;
    private int intrinsicHeightIco;
    //  当前触摸点的纵坐标（已减去上边距）
    private int moveY = -1;
    //  到达楼层的顶部纵坐标
    int floorTop = -1;
    private float downX;
    //  在安进行按下的时候记录当前点击的坐标
    private int downLocationY = 0;
    //  左边图标的横坐标
    private int bitmapLeftPosition;
    //  右边图标的横坐标
    private int bitmapRightPosition;
    //  文字的距离高度
    private int baseLineY;
    // 到达的层数记录
    private int mArriveFloorNumber;
    //回调接口
    private SlideChangeListener listener;
    /**
     * Half the icon height, kept as a margin above the top row and below the bottom row so that an
     * icon centred on either end row is not clipped.
     */
    int topHeight;

    /**
     * Every constructor hands off to init, which loads the bitmaps and paints.
     */
    public AlSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AlSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    // 初始化自定义属性的一些状态
    @TargetApi(23)
    private void init(Context context, AttributeSet attrs, int style) {
        // Overrides the field initial values so every slider starts at row 0, the bottom.
        rightProgress = 0;
        middleProgress = 0;
        leftProgress = 0;
        paint = new Paint();
        mThumbIn = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_fork_lift_get_in);
        mThumbOut = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_fork_lift_get_out);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(25);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        floorPaint = new Paint();
        floorPaint.setColor(getContext().getResources().getColor(R.color.elevator));
        floorPaint.setStrokeWidth(2);
        floorPaint.setStyle(Paint.Style.STROKE);
        // Metrics are captured once; the baseline formulas below depend on textPaint's size not
        // changing later.
        fontMetrics = textPaint.getFontMetrics();
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(3);
        slidePaint = new Paint();
        slidePaint.setColor(getContext().getResources().getColor(R.color.bgColor));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 控件尺寸改变时的方法
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Icon size and measured size are read here rather than in onSizeChanged, so every
        // geometry field is valid only after the first layout.
        heightIco = mThumbIn.getHeight();
        widthIco = mThumbIn.getWidth();
        height = this.getMeasuredHeight();
        width = this.getMeasuredWidth();
        // Rows fill the height minus both margins: with height 1000, icon height 100 and 22
        // floors, topHeight is 50 and mHeight is 900 / 22 ≈ 40.9.
        topHeight = heightIco / 2;
        //  留的上边距，一方面方便当含参数触底时候的效果，一方面保留上边距
        mHeight = (float) (height - topHeight * 2) / maxProgress;
        // An arrival marker set before this layout was computed with the old mHeight, so it is
        // recomputed with the new row height.
        if (floorTop != -1) {
            floorTop = (int) ((maxProgress - mArriveFloorNumber) * mHeight);
        }
        //  图标绘制的宽高
        intrinsicWidthIco = widthIco / 2;
        intrinsicHeightIco = heightIco / 2;
        // 电梯的中间坐标位置
        middleWidth = width / 2;
        //  bitmap的位置
        bitmapLeftPosition = middleWidth / 2 - distance - distance / 2;
        // The left icon sits at width/4 minus one and a half distance, and the right icon just
        // past three quarters: with width 800 and distance 75, bitmapLeftPosition is 200 - 75 - 37
        // = 88 and bitmapRightPosition is 600 + 37 = 637.
        bitmapRightPosition = width * 3 / 4 + distance / 2;
    }

    @Override
    @TargetApi(23)
    protected void onDraw(Canvas canvas) {
        // drawLeftView and drawRightView leave textPaint white or black, so the label color is
        // restored here before drawNumber runs. Zones 1 and 3 share one path: band, all labels,
        // then the right and left markers, with the left label drawn last so it appears white over
        // the band.
        textPaint.setColor(getContext().getResources().getColor(R.color.text));
        // 按钮点击的判断，1为左边出发楼层，3为右边目标楼层，2为中间楼层的按钮
        if (mClickWho == 1 || mClickWho == 3) {
            // 判断两个层数的大小情况，画电梯背景
            judgeDirection(canvas);
            // 画右边目标楼层
            drawRightView(canvas);
            // 绘制左边的按钮
            drawLeftView(canvas);
        }
        // Middle zone: the right marker is forced onto the middle row, and the band runs between
        // the pressed point and the middle row, with the drag direction taken from the last moveY
        // compared with downLocationY.
        if (mClickWho == 2) {
            //  右边楼层跟随中间楼层
            rightProgress = middleProgress;
            //  向下滑动
            if (moveY >= downLocationY) {
                //  当重新触摸的时候的将触摸的点作为数据的边界
                if (downLocationY > (maxProgress - leftProgress) * mHeight - mHeight) {
                    // Dragging down: the band's upper edge may not sit below the top of the
                    // departure row, so downLocationY is clamped there, and the clamp persists
                    // into later frames.
                    downLocationY = (int)((maxProgress - leftProgress) * mHeight - mHeight);
                }
                // Band from the clamped press point to the bottom edge of the middle row.
                canvas.drawRect(middleWidth - distance, downLocationY + topHeight, middleWidth + distance, (maxProgress - middleProgress) * mHeight + topHeight, slidePaint);
            } else {
                //  向上滑动
                if (downLocationY < (maxProgress - leftProgress) * mHeight + topHeight) {
                    // Dragging up: the lower edge is kept no higher than the bottom edge of the
                    // departure row; this bound already includes topHeight, unlike the downward
                    // one.
                    downLocationY = (int)((maxProgress - leftProgress) * mHeight + topHeight);
                }
                // Band from the top edge of the middle row down to downLocationY.
                canvas.drawRect(middleWidth - distance, ((maxProgress - middleProgress) * mHeight - mHeight) + topHeight, middleWidth + distance, downLocationY, slidePaint);
            }
            textPaint.setColor(getContext().getResources().getColor(R.color.text));
            //  画文字
            drawNumber(canvas);
            // 画左边的图标
            drawLeftView(canvas);
            //  画右边的横线
            canvas.drawLine(middleWidth + distance / 2, (maxProgress - middleProgress) * mHeight - mHeight / 2 + topHeight, width, (maxProgress - middleProgress) * mHeight - mHeight / 2 +topHeight, linePaint);
            //  画右边的图标
            canvas.drawBitmap(mThumbOut, null, new RectF(bitmapRightPosition, (maxProgress - middleProgress) * mHeight - mHeight / 2 + topHeight - intrinsicHeightIco / 2,
                    bitmapRightPosition + intrinsicWidthIco, (maxProgress - middleProgress) * mHeight - mHeight / 2 + topHeight + intrinsicHeightIco / 2), new Paint());
            //  画 文字
            textPaint.setColor(Color.BLACK);
            // Same vertical-centring baseline as drawNumber, applied to the middle row so its name
            // is redrawn in black over the band.
            baseLineY = (int)((maxProgress - middleProgress - 1) * mHeight + mHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + topHeight);
            canvas.drawText("" + floor_names.get(middleProgress), middleWidth, baseLineY, textPaint);
        }
        // Initial state before any touch: both markers sit on the bottom row. Its centre is height
        // - topHeight - mHeight/2, which equals row 0's centre because height is maxProgress *
        // mHeight plus both margins.
        if (mClickWho == -1) {
            //  画文字
            drawNumber(canvas);
            //  从数字的最底部开始画电梯图标
            float downY = height - mHeight / 2 - topHeight;
            //  画左边的横线
            canvas.drawLine(0, downY, middleWidth - distance / 2, downY, linePaint);
            //  fork_lift_get_in
            canvas.drawBitmap(mThumbIn, null, new RectF(bitmapLeftPosition, height - mHeight / 2 - topHeight - intrinsicHeightIco / 2,
                    bitmapLeftPosition + intrinsicWidthIco, height - mHeight / 2 - topHeight + intrinsicHeightIco / 2), new Paint());
            //  右边的横线
            canvas.drawLine(middleWidth + distance / 2, height - mHeight / 2 - topHeight, width, height - mHeight / 2 - topHeight, linePaint);
            //  right_lift
            canvas.drawBitmap(mThumbOut, null, new RectF(bitmapRightPosition, height - mHeight / 2 - topHeight - intrinsicHeightIco / 2,
                    bitmapRightPosition + intrinsicWidthIco, height - mHeight / 2 - topHeight + intrinsicHeightIco / 2), new Paint());
        }
        //  画到达层数的记录层面宽度等于电梯数的高度
        if (floorTop != -1) {
            // The arrival outline is one row tall and distance wide, centred horizontally;
            // floorTop already holds the row's top offset without the margin.
            canvas.drawRect(middleWidth - distance / 2, topHeight + floorTop, middleWidth + distance / 2, topHeight + floorTop + mHeight, floorPaint);
        }
        super.onDraw(canvas);
    }

    //  画左边的图标和数字
    private void drawLeftView(Canvas canvas) {
        //  画左边的横线
        leftLineY = (int)((maxProgress - leftProgress) * mHeight - mHeight / 2 +topHeight);
        // leftLineY is the centre of the departure row; row index i has its top at (maxProgress -
        // i - 1) * mHeight + topHeight.
        canvas.drawLine(0, leftLineY, middleWidth - distance / 2, leftLineY, linePaint);
        //  调用bitmap
        canvas.drawBitmap(mThumbIn, null, new RectF(bitmapLeftPosition, leftLineY - intrinsicHeightIco / 2,
                bitmapLeftPosition + intrinsicWidthIco, leftLineY + intrinsicHeightIco / 2), new Paint());
        //  画 文字
        textPaint.setColor(Color.WHITE);
        // Baseline = row centre + half the ascent-to-descent height - descent, which centres the
        // glyph box on the row; the label is redrawn in white over the band.
        baseLineY = (int)((maxProgress - leftProgress - 1) * mHeight + mHeight / 2 +
                (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + topHeight);
        canvas.drawText("" + floor_names.get(leftProgress), middleWidth, baseLineY, textPaint);
    }

    //  画右边的图标和数字
    private void drawRightView(Canvas canvas) {
        //  画右边的横线
        rightLineY = (int)((maxProgress - rightProgress) * mHeight + topHeight - mHeight / 2);
        canvas.drawLine(middleWidth + distance / 2, rightLineY, width, rightLineY, linePaint);
        //  right_lift
        canvas.drawBitmap(mThumbOut, null, new RectF(bitmapRightPosition, rightLineY - intrinsicHeightIco / 2,
                bitmapRightPosition + intrinsicWidthIco, rightLineY + intrinsicHeightIco / 2), new Paint());
        //  画 文字
        textPaint.setColor(Color.BLACK);
        baseLineY = (int)((maxProgress - rightProgress - 1) * mHeight + mHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + topHeight);
        canvas.drawText("" + floor_names.get(rightProgress), middleWidth, baseLineY, textPaint);
    }

    // 判断左边位置和右边位置的高度
    private void judgeDirection(Canvas canvas) {
        // The band covers from the top of the higher row to the bottom of the lower one, whichever
        // side is higher. With 10 floors, mHeight 50, topHeight 50, left 2 and right 5, it spans y
        // 250 to 450.
        if (leftProgress <= rightProgress) {
            canvas.drawRect(middleWidth - distance, (maxProgress - rightProgress) * mHeight - mHeight + topHeight,
                    middleWidth + distance, (maxProgress - leftProgress) * mHeight + topHeight, slidePaint);
        } else {
            canvas.drawRect(middleWidth - distance, (maxProgress - leftProgress) * mHeight - mHeight + topHeight,
                    middleWidth + distance, (maxProgress - rightProgress) * mHeight + topHeight, slidePaint);
        }
        //  画所有的数字
        drawNumber(canvas);
    }

    //  画所有的数字
    private void drawNumber(Canvas canvas) {
        // With no names there is nothing to label, so the rest of the drawing continues without
        // text.
        if (floor_names == null || floor_names.size() == 0) {
            return;
        }
        // Loops from the top row down; name index i - 1 lands on row maxProgress - i, so the first
        // name is at the bottom.
        for (int i = maxProgress; i >= 1; i--) {
            baseLineY = (int)((maxProgress - i) * mHeight + mHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + topHeight);
            canvas.drawText("" + floor_names.get(i - 1), middleWidth, baseLineY, textPaint);
        }
    }


    /**
     * 设置电梯停止的层数
     */
    public void arriveFloorNember(int arriveFloorNember) {
        // Takes a 1-based floor number: floorTop = (maxProgress - n) * mHeight is the top of row
        // index n - 1. If this is called before layout, mHeight is 0, and onLayout later
        // recomputes floorTop.
        this.mArriveFloorNumber = arriveFloorNember;
        //  当前的Y轴坐标在第几层
        floorTop = (int) ((maxProgress - arriveFloorNember) * mHeight);
        invalidate();
    }

    /**
     * 状态回顾的接口回调，当滑块位置发生变化的时候调用，用于刷新文字
     */
    public interface SlideChangeListener {
        /**
         * Each callback gets a 1-based floor number and the matching name; onProgressMiddle
         * reports the departure first, then the exit.
         */
        void onProgressLeft(int transcript, String targetText);
        void onProgressRight(int transcript, String targetText);
        void onProgressMiddle(int transcriptLeft, String targetTextLeft, int transcriptRight, String targetTextRight);
    }

    /**
     * 设置滑动回调
     */
    public void setOnSlideChangeListener(SlideChangeListener slideChangeListener) {
        this.listener = slideChangeListener;
    }

    /**
     * 处理按下和移动的触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the view receiving the whole gesture, so
        // ACTION_MOVE events follow the down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                downX = event.getX();
                //  判断此次点击的是左边图标还是右边图标还是之间的图标
                moveY = (int) event.getY() - topHeight;
                // The zone is fixed by the down x alone and kept for the rest of the gesture and
                // afterwards, since ACTION_UP does not reset it.
                if (downX < middleWidth - distance) {
                    //  点击的是左边图标
                    mClickWho = 1;
                } else if (downX > middleWidth + distance){
                    //  点击的是右边图标
                    mClickWho = 3;
                } else {
                    //  点击的是中间的图标
                    mClickWho = 2;
                    // Pressing the middle zone also moves the departure to the pressed row and
                    // records the unclamped press y as the band's anchor for onDraw.
                    fixLocationLeftY();
                    leftProgress = (int) (maxProgress - moveY / mHeight);
                    downLocationY = (int) event.getY() - topHeight;
                }
                // setProgress recomputes moveY and, for the middle zone, sets middleProgress to
                // the same row, so left and middle start out equal.
                setProgress(event);
                invalidate();
                break;
            // Moves do not invalidate here; setProgress invalidates only while the finger stays
            // inside the zone chosen at the down.
            case MotionEvent.ACTION_MOVE :
                setProgress(event);
                break;
            case MotionEvent.ACTION_UP :
                break;
        }
        return true;
    }


    public void setMaxProgress(List<String> floor_names) {
        this.floor_names = floor_names;
        // The row count follows the list size, and requestLayout makes onLayout recompute mHeight
        // for it.
        maxProgress = floor_names.size();
        //  清零
        rightProgress = 0;
        middleProgress = 0;
        leftProgress = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 设置滑动条状态
     */
    private void setProgress(MotionEvent event) {
        //  第几层
        moveY = (int) event.getY() - topHeight;
        // The touch is converted to a row after clamping, as maxProgress - moveY / mHeight,
        // truncated. With 10 floors and mHeight 50, moveY 75 gives 8.5, so row 8, whose span is 50
        // to 100.
        downX = event.getX();
        //  左边Y坐标点的界线处理
        fixLocationLeftY();
        switch (mClickWho) {
            case 1 :
                //  左边图标
                if (downX < middleWidth - distance) {
                    // 进去所在的层
                    leftProgress = (int) (maxProgress - moveY / mHeight);
                    // The callback gets the 1-based floor number and name of the new departure
                    // row.
                    if (listener != null) {
                        listener.onProgressLeft(leftProgress + 1, floor_names.get(leftProgress));
                    }
                    invalidate();
                }
                break;
            case 2:
                // 点击中间的楼层选择按钮
                if (downX >= middleWidth - distance && downX <= middleWidth + distance) {
                    // 出电梯所在的层
                    middleProgress = (int) (maxProgress - moveY / mHeight);
                    // The listener and redraw are invoked only when the departure index is within
                    // the list.
                    if (leftProgress >= 0 && leftProgress < floor_names.size()) {
                        if (listener != null) {
                            listener.onProgressMiddle(leftProgress + 1, floor_names.get(leftProgress), middleProgress + 1, floor_names.get(middleProgress));
                        }
                        invalidate();
                    }
                }
                break;
            case 3:
                //  点击目标面楼层选择按钮
                if (downX > middleWidth + distance) {
                    mClickWho = 3;
                    // 出电梯所在的层
                    rightProgress = (int) (maxProgress - moveY / mHeight);
                    if (listener != null) {
                        listener.onProgressRight(rightProgress + 1, floor_names.get(rightProgress));
                    }
                    invalidate();
                }
                break;
        }
    }

    // 左边Y坐标点的界线处理
    private void fixLocationLeftY() {
        // Clamps moveY to the centres of the top and bottom rows, mHeight/2 and maxProgress *
        // mHeight - mHeight/2, so for ordinary row heights the row formula gives indexes from
        // maxProgress - 1 down to 0. The lower clamp truncates mHeight before halving.
        if (moveY <= mHeight / 2) {
            moveY = (int) mHeight / 2;
        } else if (moveY >= height - mHeight / 2 - topHeight * 2) {
            moveY = (int) (height - mHeight / 2 - topHeight * 2);
        }
    }


    /**
     * 交换货梯的层数
     */
    public void exchange(int middle, int target) {
        // Takes 1-based floors, making target the departure and middle the exit, and switches to
        // the two-marker drawing; the listener must already be set, since it is called directly.
        mClickWho = 1;
        leftProgress = target - 1;
        rightProgress = middle - 1;
        invalidate();
        // 左边升梯点
        listener.onProgressLeft(leftProgress + 1, floor_names.get(leftProgress));
        // 目标楼层
        listener.onProgressRight(rightProgress + 1, floor_names.get(rightProgress));
    }

    //  获取当前电梯停在第几层
    public int getArriveFloorNumber() {
        // Returns the last value passed to arriveFloorNember, or 0 if it was never called.
        return mArriveFloorNumber;
    }
}
