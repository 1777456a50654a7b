/*
 * Draws a vertical, zoomable time shaft for a start-to-end range in epoch seconds: minute labels
 * and ticks, colored bars for records, a pill showing the current time, and a scrollbar whose
 * thumb sets the zoom. The view is made taller than its slot in the parent and moves itself with
 * layout() in every onDraw, so the current time sits at timeIndicatorWeight of the visible height.
 * Dragging the content changes the current time, while pinching or dragging the thumb changes
 * scaleLevel and with it the view's height. When a content drag ends, the time goes through a
 * one-second debounce. SnapTask then animates the current time to the nearest record start, unless
 * the time already lies inside a record. setTimeRange must run before the first measure with a
 * positive height, because level heights are derived from the range only at that point.
 */
package com.solvebex.record_timer_shaft_view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.ScaleLevel;
import timeline.TimelineRecord;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Generic over the record type so that listener callbacks hand back the caller's own records. The
 * view is its own pinch listener, and onTouchEvent feeds every event to the detector before its
 * own drag handling.
 */
public class RecordTimerShaftView<T extends TimelineRecord> extends View implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Length of the snap animation in milliseconds; SnapTask divides the elapsed wall time by it
     * and clamps the result to 1.
     */
    private static final float SNAP_DURATION_MILLS = 300;
    /**
     * Fixed at the first positive height spec that onMeasure sees and not changed afterwards; it
     * is the viewport height from which the level heights and the visible time span are computed.
     */
    private int measuredHeight = -1;// -1 表示还没裁量
    //sparse represent different scale level
    private SparseArray<ScaleLevel> scaleLevels = new SparseArray<>();
    //当前在哪个区段
    private float scaleLevel;
    private Paint textPaint;
    private Paint tickPaint;
    private Paint backgroundPaint;
    private Paint recordPaint;
    private Paint indicatorPaint;
    private float majorTickLength;
    private float minorTickLength;
    //时间字体显示的宽度
    private float labelWidth;
    private float labelHeight;
    //时间字距织的距离
    private float tickTextPadding;
    //record time bar 的宽度
    private float recordBarWidth;
    //缩放滚动条距离右边的外间距
    private float rightInset;
    //当前时间文字的画笔
    private Paint currentTimePaint;
    //当前时间指示器的文字距离图标的距离
    private float labelOffset;
    //当前时间文字的宽高
    private float timeTextWidth;
    private float timeTextHeight;
    //当前时间指示器图标距离当前时间图案距离
    private float indicatorGap;
    private Paint scrollbarPaint;
    private Paint thumbFillPaint;
    private Paint thumbStrokePaint;
    private Paint handlePaint;
    private float scrollbarWidth;
    private float thumbSize;
    private float thumbMargin;
    /**
     * Scratch rectangle reused for the indicator pill and the scrollbar handles, so onDraw
     * allocates nothing for them.
     */
    private RectF tempRect = new RectF();
    /**
     * Both rectangles are rebuilt in view coordinates on each onDraw and read by onTouchEvent.
     * thumbRect serves the hit test on ACTION_DOWN, and scrollbarRect is used to ignore thumb
     * drags outside the track.
     */
    private RectF scrollbarRect = new RectF();
    private RectF thumbRect = new RectF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Holds -1 while no finger is down; setCurrentTimeWithWeight checks this so that it does not
     * override a drag.
     */
    private int activePointerId = -1;//当前触摸的pointer,防止多触摸，触摸偏移量出问题
    /**
     * Stored in screen coordinates (view Y plus the view's screen offset), because onDraw moves
     * the view with layout() during a drag and view-local Y would jump.
     */
    private float lastTouchY;
    //用来存储record数据
    private List<T> records = new ArrayList<>();
    private long endTimeSeconds;//单位秒
    private long startTimeSeconds;
    private long currentTimeSeconds;
    /**
     * Both format a Long of epoch milliseconds through DateFormat.format(Object), in the default
     * time zone.
     */
    private DateFormat minuteFormat;
    private DateFormat secondsFormat;
    //上下预留区域大小
    private float topPadding;
    private float bottomPadding;
    //当前指示器权重
    private float timeIndicatorWeight = 0.5f;
    /**
     * Captured synchronously when init subscribes to the Flowable; ACTION_UP pushes the current
     * time through it.
     */
    private FlowableEmitter<Long> timeEmitter;
    private OnTimeChangeListener<T> onTimeChangeListener;
    private SnapTask<T> snapTask;
    private Disposable subscription;
    /**
     * Set on a non-thumb ACTION_DOWN and cleared on ACTION_UP. A value from an earlier release may
     * still be in the debounce and come out while the finger is down; it is then filtered and does
     * not start a snap mid-touch.
     */
    private boolean skipNextEmit;
    private boolean isUserSeeking;//用户松手后到时间发出前为true，期间忽略外部设置的当前时间
    /**
     * Set once the first measured height has been applied; drawing and touch handling do nothing
     * before that.
     */
    private boolean isLayoutReady;
    private float thumbY;
    /**
     * Stays false after setTimeRange until either an accepted setCurrentTimeWithWeight call or a
     * content drag.
     */
    private boolean isIndicatorVisible;
    private boolean isThumbDragging;

    /**
     * The thumb travel limits and the pixels-per-second factor are computed in onDraw and reused
     * by onTouchEvent, so touch handling relies on a draw having happened first.
     */
    private float thumbMinY;
    private float thumbMaxY;
    private float pixelsPerSecond;

    public RecordTimerShaftView(Context context) {
        this(context, null);
    }

    public RecordTimerShaftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordTimerShaftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Zero before setTimeRange, which onDraw and onTouchEvent treat as not ready.
     */
    private long getTimeShaftTotalSeconds() {
        return endTimeSeconds - startTimeSeconds;
    }

    private void init() {
        // Keys 0 to 5 are contiguous, which the index arithmetic in setScaleLevel, onScale and
        // onMeasure relies on. onScale treats level 0 as the smallest height and the last level as
        // the largest.
        scaleLevels.append(0, new ScaleLevel(28800, 7200, 3600));
        scaleLevels.append(1, new ScaleLevel(14400, 3600, 600));
        scaleLevels.append(2, new ScaleLevel(7200, 1800, 600));
        scaleLevels.append(3, new ScaleLevel(2400, 600, 300));
        scaleLevels.append(4, new ScaleLevel(1200, 300, 60));
        scaleLevels.append(5, new ScaleLevel(240, 60, 10));
        scaleLevel = 0;
        Resources resources = getResources();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#2B2B2B"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, resources.getDisplayMetrics()));
        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor("#B8B8B8"));
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStrokeWidth(3);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#D4D4D4"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        recordPaint = new Paint();
        recordPaint.setStyle(Paint.Style.FILL);
        indicatorPaint = new Paint();
        indicatorPaint.setColor(Color.parseColor("#FF7043"));
        indicatorPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics()));
        indicatorPaint.setStyle(Paint.Style.FILL);
        currentTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentTimePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, resources.getDisplayMetrics()));
        currentTimePaint.setColor(Color.WHITE);
        majorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
        minorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics());
        recordBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
        Rect bounds = new Rect();
        textPaint.getTextBounds("00:00", 0, 5, bounds);
        labelWidth = bounds.width();
        labelHeight = bounds.height();
        tickTextPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        currentTimePaint.getTextBounds("00:00:00", 0, 8, bounds);
        timeTextWidth = bounds.width();
        timeTextHeight = bounds.height();
        labelOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
        indicatorGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
        scrollbarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollbarPaint.setColor(Color.parseColor("#D9D9D9"));
        scrollbarPaint.setStyle(Paint.Style.FILL);
        thumbFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbFillPaint.setColor(Color.parseColor("#FFFFFF"));
        thumbFillPaint.setStyle(Paint.Style.FILL);
        thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbStrokePaint.setColor(Color.parseColor("#D9D9D9"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(8F);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.parseColor("#6C6C6C"));
        handlePaint.setStyle(Paint.Style.FILL);
        scrollbarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());
        thumbSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, resources.getDisplayMetrics());
        thumbMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, resources.getDisplayMetrics());
        rightInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
        minuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        secondsFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        scaleDetector = new ScaleGestureDetector(getContext(), this);
        // The emitter callback runs at subscribe time, and only the newest value is kept under
        // backpressure. A value passes once one second goes by with no newer one. It then moves to
        // the UI thread through View.post before the flag reset, the skip filter and the snap
        // start. Errors are only printed.
        subscription = Flowable.<Long>create(
                this::setTimeEmitter,
                io.reactivex.BackpressureStrategy.LATEST)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(this::post))
                .doOnNext(this::resetSeekFlag)
                .filter(this::shouldEmit)
                .subscribe(
                        this::startSnapTo,
                        Throwable::printStackTrace
                );
    }

    private void setTimeEmitter(FlowableEmitter<Long> emitter) {
        timeEmitter = emitter;
    }

    /**
     * Runs for every debounced value, including values the filter then drops, so isUserSeeking
     * ends as soon as the pending value reaches the UI thread.
     */
    private void resetSeekFlag(Long ignore) {
        isUserSeeking = false;
    }

    /**
     * Consumes the skip flag: it swallows exactly one value and then resets itself.
     */
    private boolean shouldEmit(Long ignore) {
        if (skipNextEmit) {
            skipNextEmit = false;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Cancels a snap that is still running so that the older task stops moving currentTimeSeconds.
     * It then starts a new task on a snapshot of the records. The listener is copied into the task
     * here, so a later setOnChangeTimeListener does not reach a task that is already running.
     * onSnapStarted fires with the debounced time whether or not the task ends up moving anything.
     */
    private void startSnapTo(Long seconds) {
        if (snapTask != null) {
            snapTask.cancel(true);
        }
        snapTask = new SnapTask<>(this);
        snapTask.listener = onTimeChangeListener;
        snapTask.execute(seconds);
        if (onTimeChangeListener != null) {
            onTimeChangeListener.onSnapStarted(seconds);
        }
    }

    /**
     * Posted from onMeasure so that the height change, which requests another layout, runs after
     * the current measure pass. It uses the integer level's height and marks the view ready for
     * drawing and touch.
     */
    private void updateLayoutHeight() {
        isLayoutReady = true;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = scaleLevels.get((int) scaleLevel).getHeight();
        setLayoutParams(layoutParams);
    }

    /**
     * Clamps the level to the range 0 to the last index and interpolates the height linearly
     * between neighbouring levels; for 1.5 the height is midway between level 1 and level 2. The
     * parent must supply FrameLayout.LayoutParams, or the cast throws.
     */
    private void setScaleLevel(float level) {
        if (scaleLevels.size() == 0) {
            return;
        }
        int newHeight;
        if (level < 0) {
            scaleLevel = 0;
            newHeight = scaleLevels.get(0).getHeight();
        } else if (level >= scaleLevels.size() - 1) {
            scaleLevel = scaleLevels.size() - 1;
            newHeight = scaleLevels.get(scaleLevels.size() - 1).getHeight();
        } else {
            scaleLevel = level;
            ScaleLevel scale = scaleLevels.get((int) level);
            int distance = scaleLevels.get((int) level + 1).getHeight() - scale.getHeight();
            newHeight = (int) (scale.getHeight() + (level - (int) level) * distance);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = newHeight;
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    public long getCurrentTimeSeconds() {
        return currentTimeSeconds;
    }

    public long getEndTimeSeconds() {
        return endTimeSeconds;
    }

    /**
     * Read-only view over the live list, so it reflects later addRecords and clearRecords calls.
     */
    public List<T> getRecords() {
        return Collections.unmodifiableList(records);
    }

    public long getStartTimeSeconds() {
        return startTimeSeconds;
    }

    public float getTimeIndicatorWeight() {
        return timeIndicatorWeight;
    }

    /**
     * Records are neither sorted nor deduplicated. Later records paint over earlier ones where
     * they overlap. SnapTask iterates a copy of this list.
     */
    public void addRecords(List<T> records) {
        this.records.addAll(records);
        invalidate();
    }

    public void clearRecords() {
        records.clear();
        invalidate();
    }

    /**
     * Works out which slice of the tall content the viewport shows, draws only that slice, and
     * then moves the view so the slice lands in the parent. Example: start 0, end 86400, layout
     * height 8640 and measuredHeight 1000 give pixelsPerSecond 0.1 and 10000 seconds on screen.
     * With current 43200 and weight 0.5, the top visible time is 38200, at y 3820 plus topPadding.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isLayoutReady) {
            return;
        }
        //还没有设置startTime，endTime
        if (endTimeSeconds - startTimeSeconds <= 0) {
            return;
        }
        // Tick spacing comes from the integer level, so it changes in steps while the height
        // changes smoothly.
        ScaleLevel scale = scaleLevels.get((int) scaleLevel);
        //计算当前高度下 pixels / second
        pixelsPerSecond = BigDecimal.valueOf(getLayoutParams().height).divide(BigDecimal.valueOf(getTimeShaftTotalSeconds()), 8, BigDecimal.ROUND_HALF_UP).floatValue();
        //可视区域内可以容纳seconds
        long totalVisibleTimeSeconds = BigDecimal.valueOf(measuredHeight).divide(BigDecimal.valueOf(pixelsPerSecond), 8, BigDecimal.ROUND_HALF_UP).longValue();
        //计算相对于current slot 以上的时间
        long topVisibleSeconds = BigDecimal.valueOf(currentTimeSeconds).subtract(BigDecimal.valueOf(totalVisibleTimeSeconds).multiply(BigDecimal.valueOf(timeIndicatorWeight))).longValue();
        //计算出当current slot 以上时间相对与startTime的位置
        float topVisibleY = BigDecimal.valueOf(topVisibleSeconds).subtract(BigDecimal.valueOf(startTimeSeconds)).multiply(BigDecimal.valueOf(pixelsPerSecond)).add(BigDecimal.valueOf(topPadding)).floatValue();
        //可视区域实际时间，如果原真实值小于实际值，就拿真实值
        long startVisibleSeconds = Math.max(topVisibleSeconds, startTimeSeconds);
        //可视区域 - 显示记录时间
        long labelStartSeconds = BigDecimal.valueOf(startVisibleSeconds).subtract(BigDecimal.valueOf(scale.getMinorTickSeconds())).longValue();
        // One minor tick of time is added above and below the visible span so that labels entering
        // at the edges are drawn. These label ends are not offset by topPadding; the background
        // rect adds both paddings at its bottom instead.
        float labelStartY = BigDecimal.valueOf(labelStartSeconds).subtract(BigDecimal.valueOf(startTimeSeconds)).multiply(BigDecimal.valueOf(pixelsPerSecond)).floatValue();
        //over current slot 以下
        long bottomVisibleSeconds = BigDecimal.valueOf(currentTimeSeconds).add(BigDecimal.valueOf(totalVisibleTimeSeconds).multiply(BigDecimal.valueOf(1 - timeIndicatorWeight))).longValue();
        //计算出bottom在自定的高度下的位置
        float bottomVisibleY = BigDecimal.valueOf(bottomVisibleSeconds).subtract(BigDecimal.valueOf(startTimeSeconds)).multiply(BigDecimal.valueOf(pixelsPerSecond)).add(BigDecimal.valueOf(topPadding)).floatValue();
        //此处要和实际的endtime做比较，防止当前时间之下的时间渲染出来
        long endVisibleSeconds = Math.min(bottomVisibleSeconds, endTimeSeconds);
        long labelEndSeconds = BigDecimal.valueOf(endVisibleSeconds).add(BigDecimal.valueOf(scale.getMinorTickSeconds())).longValue();
        float labelEndY = BigDecimal.valueOf(labelEndSeconds).subtract(BigDecimal.valueOf(startTimeSeconds)).multiply(BigDecimal.valueOf(pixelsPerSecond)).floatValue();
        //确认开始位置，不超过实际开始距
        long tickStartSeconds = Math.max(labelStartSeconds, startTimeSeconds);
        //这个开始的位置和当前slot是否有刻度
        long cur = tickStartSeconds;
        // Steps one second at a time to the first multiple of the minor or major spacing. The
        // drawing loop below continues from there, still stepping by one second and testing both
        // spacings on each second.
        for (; cur <= labelEndSeconds; cur++) {
            if (cur % scale.getMinorTickSeconds() == 0 || cur % scale.getMajorTickSeconds() == 0) {
                break;
            }
        }
        //record bar 显示位置
        //刻度的宽度 和 record bar的宽度
        float labelRightX = labelWidth + tickTextPadding + majorTickLength;
        float barRightX = labelRightX + recordBarWidth;
        canvas.drawRect(labelRightX, labelStartY, barRightX, labelEndY + topPadding + bottomPadding, backgroundPaint);
        // Both tick kinds end at the bar's left edge: a major tick spans majorTickLength from the
        // label's right edge, and a minor tick reaches minorTickLength back from the bar.
        float left = labelWidth + tickTextPadding;
        float majorRightX = left + majorTickLength;
        float minorLeft = labelWidth + tickTextPadding + majorTickLength;
        float minorRightX = minorLeft - minorTickLength;
        for (; cur <= labelEndSeconds; cur++) {
            float y = (cur - startTimeSeconds) * pixelsPerSecond + topPadding;
            if (cur % scale.getMajorTickSeconds() == 0) {//画长刻度和每格显示的时间点
                canvas.drawLine(left, y, majorRightX, y, tickPaint);
                // The label starts at x 0, and its baseline sits half a label height below the
                // tick, so the text is roughly centred on it.
                canvas.drawText(minuteFormat.format(cur * 1000), 0, y + labelHeight / 2, textPaint);
            }
            if (cur % scale.getMinorTickSeconds() == 0) {//画短刻度
                canvas.drawLine(minorLeft, y, minorRightX, y, tickPaint);
            }
        }
        //遍历所有的record Item,只保留处于当前Y轴可视范围内的record
        for (T item : records) {
            // Records are clipped to the visible span. An empty or inverted result is skipped.
            long r_y_start = Math.max(item.getStartTimeSeconds(), startVisibleSeconds);
            long r_y_end = Math.min(item.getEndTimeSeconds(), endVisibleSeconds);
            //计算渲染时长
            if (r_y_start < r_y_end) {
                recordPaint.setColor(item.getRecordColor());
                float y_start = (r_y_start - startTimeSeconds) * pixelsPerSecond + topPadding;
                float y_end = (r_y_end - startTimeSeconds) * pixelsPerSecond + topPadding;
                // A record shorter than one pixel at this zoom is still drawn one pixel tall.
                if (y_end - y_start < 1) {
                    y_end = y_start + 1;
                }
                canvas.drawRect(labelRightX, y_start, barRightX, y_end, recordPaint);
            }
        }
        float currentTimeStart = barRightX + indicatorGap;
        float currentTimeEnd = currentTimeStart + indicatorGap * 2 + timeTextWidth;
        if (isIndicatorVisible) {
            // The line runs from the left edge to the end of the pill. A corner radius of 9999
            // rounds the pill's ends fully.
            float indicatorY = (currentTimeSeconds - startTimeSeconds) * pixelsPerSecond + topPadding;
            float indicatorBottom = indicatorY + timeTextHeight / 2 + labelOffset;
            canvas.drawLine(0, indicatorY, currentTimeEnd, indicatorY, indicatorPaint);
            tempRect.left = currentTimeStart;
            tempRect.right = currentTimeEnd;
            tempRect.top = indicatorY - timeTextHeight / 2 - labelOffset;
            tempRect.bottom = indicatorBottom;
            canvas.drawRoundRect(tempRect, 9999, 9999, indicatorPaint);
            //在指定的位置绘制当前时间点
            canvas.drawText(secondsFormat.format(currentTimeSeconds * 1000), currentTimeStart + indicatorGap, indicatorBottom - labelOffset, currentTimePaint);
        }
        //Draw scrollbar
        float scrollbarRight = getWidth() - rightInset;
        float scrollbarLeft = scrollbarRight - scrollbarWidth;
        float scrollbarCenterX = scrollbarRight - scrollbarWidth / 2;
        // The track spans the viewport minus thumbMargin at each end, measured from topVisibleY
        // and bottomVisibleY, so it stays still on screen while the content scrolls under it.
        float scrollbarTop = topVisibleY + thumbMargin;
        float scrollbarBottom = bottomVisibleY - thumbMargin;
        scrollbarRect.left = scrollbarLeft;
        scrollbarRect.top = scrollbarTop;
        scrollbarRect.right = scrollbarRight;
        scrollbarRect.bottom = scrollbarBottom;
        canvas.drawRoundRect(scrollbarRect, 9999, 9999, scrollbarPaint);
        //draw handles
        float handleSize = thumbSize / 3;
        float handleHeight = handleSize / 4;
        // The handles form a minus sign near the top and a plus sign near the bottom; the vertical
        // bar is centred on the lower horizontal bar.
        tempRect.left = scrollbarLeft + ((scrollbarWidth - handleSize) / 2);
        tempRect.right = scrollbarRight - ((scrollbarWidth - handleSize) / 2);
        tempRect.top = scrollbarTop + handleSize - handleHeight / 2;
        tempRect.bottom = tempRect.top + handleHeight;
        canvas.drawRoundRect(tempRect, 9999, 9999, handlePaint);
        tempRect.top = scrollbarBottom - handleSize - handleHeight / 2;
        tempRect.bottom = tempRect.top + handleHeight;
        canvas.drawRoundRect(tempRect, 9999, 9999, handlePaint);
        tempRect.left = scrollbarCenterX - handleHeight / 2;
        tempRect.right = scrollbarCenterX + handleHeight / 2;
        tempRect.top = scrollbarBottom - 1.5F * handleSize;
        tempRect.bottom = scrollbarBottom - 0.5F * handleSize;
        canvas.drawRoundRect(tempRect, 9999, 9999, handlePaint);
        //draw sliding thumb
        float thumbEffectHeight = (scrollbarBottom - scrollbarTop) / 7;
        float thumbOffsetY = thumbEffectHeight / 2;
        thumbMinY = scrollbarTop + thumbOffsetY;
        thumbMaxY = scrollbarBottom - thumbOffsetY;
        thumbY = thumbMinY + (thumbMaxY - thumbMinY) * (scaleLevel / (scaleLevels.size() - 1));
        thumbRect.left = scrollbarCenterX - thumbSize / 2;
        thumbRect.right = scrollbarCenterX + thumbSize / 2;
        thumbRect.top = thumbY - thumbOffsetY;
        thumbRect.bottom = thumbY + thumbOffsetY;
        canvas.drawRoundRect(thumbRect, 9999, 9999, thumbFillPaint);
        canvas.drawRoundRect(thumbRect, 9999, 9999, thumbStrokePaint);
        // Moves the view so that content at topVisibleY sits at the parent's top edge; this is
        // what scrolls the content as currentTimeSeconds changes.
        layout(getLeft(), (int) -topVisibleY, getLeft() + getWidth(), (int) (bottomVisibleY - topVisibleY));
    }

    /**
     * On the first positive height, gives each level a height at which the viewport shows that
     * level's visible seconds: a total of 86400 s, 28800 visible seconds and a 1000 px viewport
     * give 3000. Each level's min is its own height and its max is one pixel under the next
     * level's height. The loop runs from the last level down so the next level is already filled
     * in. The last level's max equals its own height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (measuredHeight < 0 && heightSpecSize > 0) {
            measuredHeight = heightSpecSize;
            for (int i = scaleLevels.size() - 1; i >= 0; i--) {
                ScaleLevel scale = scaleLevels.get(i);
                scale.setHeight((int) ((((float) getTimeShaftTotalSeconds()) / scale.getVisibleSeconds()) * measuredHeight));
                scale.setMinHeight(scale.getHeight());//设置临时最小高度
                scale.setMaxHeight(scaleLevels.size() == 1 || i == scaleLevels.size() - 1 ? scale.getHeight() : scaleLevels.get(i + 1).getHeight() - 1);//设置临时最大高度
            }
            post(this::updateLayoutHeight);
        }
        // The reported height is the spec size plus both paddings, so a 1000 px viewport reports
        // 2000 while the spec size stays the same.
        topPadding = measuredHeight * timeIndicatorWeight;
        bottomPadding = measuredHeight * (1 - timeIndicatorWeight);
        // This local shadows the field from here on.
        int measuredHeight;
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.EXACTLY) {//判断测量类型
            measuredHeight = (int) (heightSpecSize + topPadding + bottomPadding);
        } else {
            measuredHeight = heightSpecSize;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), measuredHeight);
    }

    /**
     * Scales the current layout height by the pinch factor and clamps it between level 0's minimum
     * and the last level's maximum. It then maps the result back to a fractional level: with min
     * 3000 and max 5999 on level i, a height of 4500 gives about i + 0.5. Returning true makes the
     * next factor relative to this height.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (detector.getScaleFactor() == 1) {
            return false;
        }
        //进行缩放，计算当前高度上下限值
        int newHeight = BigDecimal.valueOf(getLayoutParams().height).multiply(BigDecimal.valueOf(detector.getScaleFactor())).intValue();
        int minLimit = scaleLevels.get(0).getMinHeight();
        int maxLimit = scaleLevels.get(scaleLevels.size() - 1).getMaxHeight();
        if (newHeight < minLimit) {
            scaleLevel = 0;
            newHeight = minLimit;
        } else if (newHeight > maxLimit) {
            scaleLevel = scaleLevels.size() - 1;
            newHeight = maxLimit;
        } else {
            for (int i = 0; i < scaleLevels.size() - 1; i++) {
                ScaleLevel scale = scaleLevels.get(i);
                int min = scale.getMinHeight();
                int max = scale.getMaxHeight();
                if (newHeight >= min && newHeight <= max) {
                    scaleLevel = i + ((float) newHeight - min) / (max - min);
                    break;
                }
            }
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = newHeight;
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Dragging the content changes the current time, and a drag that starts inside the thumb
     * changes the zoom. Pinches go to the scale detector. Every event is consumed once the view is
     * ready.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //还没有设置startTime，endTime
        if (!isLayoutReady) {
            return false;
        }
        if (endTimeSeconds - startTimeSeconds <= 0) {
            return  false;
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        float eventY = 0;
        int distY = 0;
        int[] locationOnScreen = new int[]{0, 0};
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (snapTask != null) {//取消自动指示
                    snapTask.cancel(true);
                    snapTask = null;
                }
                int pointerIndex = event.getActionIndex();
                activePointerId = event.getPointerId(pointerIndex);
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                getLocationOnScreen(locationOnScreen);
                lastTouchY = y + locationOnScreen[1];
                // The hit test is in view coordinates, matching thumbRect as built in onDraw. A
                // touch on the content arms skipNextEmit instead.
                isThumbDragging = thumbRect.contains(x, y);
                if (!isThumbDragging) {
                    skipNextEmit = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float touchY = event.getY(event.findPointerIndex(activePointerId));
                getLocationOnScreen(locationOnScreen);
                eventY = touchY + locationOnScreen[1];
                // distY is positive when the finger moves up the screen.
                distY = (int) (lastTouchY - eventY);
                //检查是否在跟踪条内，如果不是直接拦截，因为这个事件无意义
                if (isThumbDragging && (touchY < scrollbarRect.top || touchY > scrollbarRect.bottom)) {
                    return true;
                }
                // Updated before the scale and zero checks, so a pinch does not leave a stale base
                // for the next single-finger move.
                lastTouchY = eventY;
                if (scaleDetector.isInProgress()) {
                    return true;
                }
                if (distY == 0) {
                    return true;
                }
                //翻页和滚动条，实现互斥
                if (isThumbDragging) {
                    thumbY -= distY;
                    thumbY = Math.max(thumbMinY, Math.min(thumbY, thumbMaxY));
                    //拖动指示器
                    setScaleLevel((scaleLevels.size() - 1) * (thumbY - thumbMinY) / (thumbMaxY - thumbMinY));
                } else {
                    //展示指示器
                    isIndicatorVisible = true;
                    //实时更改时间
                    long seconds = (long) (distY / pixelsPerSecond);
                    if (seconds == 0) {
                        seconds = distY > 0 ? 1 : -1;
                    }
                    // A finger moving down (negative distY) moves time earlier, clamped at
                    // startTimeSeconds. Moving up moves it later, clamped at endTimeSeconds. A
                    // time that is already clamped is not redrawn.
                    if (distY < 0) {//向上移动
                        if (currentTimeSeconds + seconds >= startTimeSeconds) {
                            currentTimeSeconds += seconds;
                            invalidate();
                        } else if (currentTimeSeconds != startTimeSeconds) {
                            currentTimeSeconds = startTimeSeconds;
                            invalidate();
                        }
                    } else {//向下移动
                        if (currentTimeSeconds + seconds <= endTimeSeconds) {
                            currentTimeSeconds += seconds;
                            invalidate();
                        } else if (currentTimeSeconds != endTimeSeconds) {
                            currentTimeSeconds = endTimeSeconds;
                            invalidate();
                        }
                    }
                    // Reported on every move, even when clamping left the time unchanged.
                    if (onTimeChangeListener != null) {
                        onTimeChangeListener.onTimeScrolled(currentTimeSeconds);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a content drag hands its final time to the debounce. isUserSeeking keeps
                // external setCurrentTime calls from overwriting that time until the debounced
                // value arrives.
                if (!isThumbDragging) {
                    //发送时间，同步滚动record
                    isUserSeeking = true;
                    skipNextEmit = false;
                    timeEmitter.onNext(currentTimeSeconds);
                }
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //切换合适的p i
                int pointerUpIndex = event.getActionIndex();
                int pointerId = event.getPointerId(pointerUpIndex);
                // If the tracked finger lifts, tracking moves to the other of the first two
                // pointers, and the Y base is read again so the drag continues without a jump.
                if (pointerId == activePointerId) {
                    int newPointerIndex = pointerUpIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    getLocationOnScreen(locationOnScreen);
                    lastTouchY = event.getY(newPointerIndex) + locationOnScreen[1];
                }
                break;
        }
        return true;
    }

    /**
     * 释放时间订阅，不再使用时调用
     */
    public void release() {
        // Disposing stops the debounce pipeline, so later releases no longer start snaps.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * 设置当前时间和当前时间指示器权重
     *
     * @param current
     * @param weight 0 ~ 1
     */
    public void setCurrentTimeWithWeight(Calendar current, float weight) {
        // A time outside the range is ignored silently, before the weight is validated.
        long currentSeconds = current.getTimeInMillis() / 1000;
        if (currentSeconds < startTimeSeconds || currentSeconds > endTimeSeconds) {
            return;
        }
        if (weight < 0 || weight > 1) {
            throw new InvalidParameterException("current time indicator weight should between 0 ~ 1");
        }
        // The time is taken only while no finger is down, no snap is running and no released drag
        // is waiting in the debounce. The weight is applied on every call that gets this far.
        if (activePointerId == -1 && (snapTask == null || snapTask.isFinished) && !isUserSeeking) {//没有用户触摸，用户渲染的滚动任务没有在进行，同步的seeking没有进行
            currentTimeSeconds = currentSeconds;
            isIndicatorVisible = true;
        }
        this.timeIndicatorWeight = weight;
        invalidate();
    }

    /**
     * 设置开始结束时间
     *
     * @param start
     * @param end
     */
    public void setTimeRange(Calendar start, Calendar end) {
        // Start must be strictly earlier than end. The current time is placed at weight times the
        // span, rounded up: a span of 86400 with weight 0.5 gives start + 43200. Level heights
        // computed at the first measure are kept, so a new range of a different length keeps the
        // old heights.
        if (!start.before(end)) {
            throw new InvalidParameterException("start time should before end time");
        }
        isIndicatorVisible = false;
        startTimeSeconds = start.getTimeInMillis() / 1000;
        endTimeSeconds = end.getTimeInMillis() / 1000;
        currentTimeSeconds = startTimeSeconds + BigDecimal.valueOf(timeIndicatorWeight).multiply(BigDecimal.valueOf(endTimeSeconds - startTimeSeconds)).setScale(0, BigDecimal.ROUND_UP).longValue();
        invalidate();
    }

    /**
     * Resets the weight to 0.5 on each call.
     */
    public void setCurrentTime(Calendar current) {
        setCurrentTimeWithWeight(current, 0.5f);
    }

    public void setOnChangeTimeListener(OnTimeChangeListener<T> onChangeTimeListener) {
        this.onTimeChangeListener = onChangeTimeListener;
    }

    /**
     * onTimeScrolled fires on each content-drag move and onSnapStarted when a debounced time
     * starts a snap. onRecordSnapped is delivered on the UI thread with the record the snap moved
     * to.
     */
    public interface OnTimeChangeListener<R extends TimelineRecord> {
        void onTimeScrolled(long currentTime);

        void onSnapStarted(long baseTime);

        void onRecordSnapped(R record);
    }

    /**
     * Holds the view weakly so that a running snap does not keep it alive. It copies the records
     * so that background iteration does not see later changes to the view's list.
     */
    private static class SnapTask<R extends TimelineRecord> extends AsyncTask<Long, Long, R> {
        private OnTimeChangeListener<R> listener;
        private WeakReference<RecordTimerShaftView<R>> viewRef;
        private boolean isFinished;
        private List<R> records;

        public SnapTask(RecordTimerShaftView<R> view) {
            this.viewRef = new WeakReference<>(view);
            this.records = new ArrayList<>(view.records);
        }

        /**
         * Returns null, with no animation, when the time lies inside some record, with the end
         * exclusive (start ≤ t ≤ end − 1), or when there are no records. Otherwise it picks the
         * record whose start is nearest, keeping the first one on ties, and animates toward that
         * start over SNAP_DURATION_MILLS.
         */
        @Override
        protected R doInBackground(Long... params) {
            if (isCancelled()) {
                return null;
            }
            RecordTimerShaftView<R> view = viewRef.get();
            if (view == null) {
                return null;
            }
            long snappedTime = params[0];
            R closest = null;
            //1.如果指定的时刻就在某一区段，则不滚动
            //2.如果在区间外，滚动到最近的位置
            for (R record : records) {
                if (snappedTime >= record.getStartTimeSeconds() && snappedTime <= record.getEndTimeSeconds() - 1) {
                    // 处于区间内
                    //in a record time range, ignore
                    return null;
                }
                if (closest == null || Math.abs(snappedTime - record.getStartTimeSeconds()) < Math.abs(snappedTime - closest.getStartTimeSeconds())) {
                    closest = record;
                }
            }
            if (closest != null) {
                long startTime = System.currentTimeMillis();
                float progress, offset = Float.MIN_VALUE;
                // Spins on the wall clock and publishes only when progress has moved. Each step
                // adds progress times the remaining distance, truncated: going from 1000 toward
                // 1600, progress 0.5 adds 300. At progress 1 the whole remaining distance is
                // added, so the last value published is exactly the record start.
                while (!isCancelled()) {
                    progress = Math.min((float) (System.currentTimeMillis() - startTime) / RecordTimerShaftView.SNAP_DURATION_MILLS, 1);
                    if (progress == offset) {
                        continue;
                    } else {
                        offset = progress;
                    }
                    snappedTime += BigDecimal.valueOf(progress).multiply(BigDecimal.valueOf(closest.getStartTimeSeconds() - snappedTime)).longValue();
                    publishProgress(snappedTime);
                    if (progress == 1) {
                        return closest;
                    }
                }
            }
            // Reached with closest after cancellation; AsyncTask then calls onCancelled instead of
            // onPostExecute.
            return closest;
        }

        /**
         * Runs on the UI thread; isFinished is the flag setCurrentTimeWithWeight checks before
         * letting external times through again.
         */
        @Override
        protected void onPostExecute(R result) {
            isFinished = true;
            if (result == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onRecordSnapped(result);
        }

        /**
         * Runs on the UI thread and sets the view's time directly, without touching indicator
         * visibility or the listener.
         */
        @Override
        protected void onProgressUpdate(Long... values) {
            RecordTimerShaftView<R> view = viewRef.get();
            if (view == null) {
                return;
            }
            view.currentTimeSeconds = values[0];
            view.invalidate();
        }
    }
}
