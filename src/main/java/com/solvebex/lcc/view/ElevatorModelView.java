/*
 * Lays out a vector drawing in the left half and, on the right, one label view for each named path
 * or group in its model, each tied to its part by a drawn leader line. Setup inflates a
 * VectorMasterView, reads its VectorModel by reflection, and asks a LabelGenerator for a view for
 * each named part; the results are kept in labelHolders, keyed by name, with each part's bounds
 * and anchor. onMeasure sizes the drawing and labels, onLayout stacks the labels beside their
 * anchors and pushes them apart to avoid overlap, and dispatchDraw draws the lines over the
 * children from the label and part bounds. A layout-change listener on the drawing refreshes the
 * stored part bounds.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvebex.elevator.R;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.sdsmdg.harjot.vectormaster.models.GroupModel;
import com.sdsmdg.harjot.vectormaster.models.PathModel;
import com.sdsmdg.harjot.vectormaster.models.VectorModel;

/**
 * 电梯模型视图，容器形式展示，左侧为ModelView，右侧为标注的Label。
 */
public class ElevatorModelView extends ViewGroup {

    private static final String TAG = "ElevatorModelView";
    /** 标注视图居中*/
    private static final int LABEL_LINE_STYLE_MIDDLE = 0;
    /** 标注视图底部对齐 */
    private static final int LABEL_LINE_STYLE_BOTTOM = 1;

    /**
     * Used until a caller sets its own generator: a plain TextView showing the part's name, with
     * the anchor left at the center.
     */
    private static final LabelGenerator DEFAULT_LABEL_GENERATOR = (context, label, anchor) -> {
        TextView labelView = new TextView(context);
        labelView.setText(label);
        return labelView;
    };


    /** 定义 label 到图模型右边界的间距*/
    private int labelMargin;
    /**
     * Holds one of the two style constants read from the labelLineStyle attribute; it sets how the
     * label's vertical position and its line end are chosen.
     */
    private int labelLineStyle;
    private float labelLineWidth;

    /**
     * Gap between the line's horizontal end and the label's left edge.
     */
    private float labelLineMargin;

    /** 保存模型视图的 bounds*/
    private final Rect modelBounds = new Rect();
    /** 存储label和model的bounds*/
    private final Map<String, LabelHolder> labelHolders = new HashMap<>();
    /** 线*/
    private final Paint labelLinePaint = new Paint();
    /** 线的路径*/
    private final Path labelLinePath = new Path();


    /** 模型视图*/
    private VectorMasterView modelView;
    /** 图模型对象*/
    private VectorModel vectorModel;
    Paint paint;
    private LabelGenerator labelGenerator;

    /**
     * 绘制线
     */
    private void drawLabelLine(Canvas canvas) {
        // Each line goes from the anchor point inside the part, slanting to the drawing's right
        // edge at the label's height, then running level toward the label. For example, part
        // bounds x 0..100 and y 200..300 with anchor (0.5, 0.5) give a start of (50, 250).
        for (LabelHolder labelHolder : labelHolders.values()) {

            RectF partBounds = labelHolder.modelPartBounds;
            float startX = partBounds.left + (partBounds.right - partBounds.left) * labelHolder.modelPartAnchor[0];
            float startY = partBounds.top + (partBounds.bottom - partBounds.top) * labelHolder.modelPartAnchor[1];

            Rect labelBounds = labelHolder.labelBounds;

            // Taking the max keeps the level segment from running back into the drawing when the
            // label sits close to it.
            float abrEndX = Math.max(labelBounds.left - labelLineMargin, modelBounds.right);
            float abrEndY;
            if (labelLineStyle == LABEL_LINE_STYLE_MIDDLE) {
                abrEndY = (labelBounds.top + labelBounds.bottom) * 0.5f;
            } else {
                abrEndY = labelBounds.bottom;
            }

            float startEndX = modelBounds.right;
            float startEndY = abrEndY;

            labelLinePath.reset();
            labelLinePath.moveTo(startX, startY);
            labelLinePath.lineTo(startEndX, startEndY);
            labelLinePath.lineTo(abrEndX, abrEndY);
            // In bottom style the line continues under the label to its right edge, underlining
            // it.
            if (labelLineStyle == LABEL_LINE_STYLE_BOTTOM) {
                labelLinePath.lineTo(labelBounds.right, abrEndY);
            }

            canvas.drawPath(labelLinePath, labelLinePaint);

        }

    }



    /**
     * 获取VectorGroup下 path的并集
     */
    private RectF getBounds(GroupModel vectorGroup) {
        // RectF.union skips empty rects and replaces an empty starting rect, so the result spans
        // every non-empty path in this group and its subgroups, or stays 0,0,0,0 if there are
        // none.
        RectF bounds = new RectF();
        for (PathModel vectorPath : vectorGroup.getPathModels()) {
            RectF pathBounds = getBounds(vectorPath);
            bounds.union(pathBounds);
        }
        for (GroupModel childGroup : vectorGroup.getGroupModels()) {
            RectF groupBounds = getBounds(childGroup);
            bounds.union(groupBounds);
        }
        return bounds;
    }

    /**
     * 重载，获取VectorPath的边界(Rect)
     */
    private RectF getBounds(PathModel vectorPath) {
        RectF bounds = new RectF();
        Path path = vectorPath.getPath();
        path.computeBounds(bounds, true);
        return bounds;
    }

    /**
     * 生成标注
     */
    private void generateLabels(Context context, VectorModel vectorModel) {
        // Old label views are removed and their entries dropped through the iterator, so the map
        // can be cleared while it is being walked; each call rebuilds every label from scratch.
        for (Iterator<LabelHolder> iterator = labelHolders.values().iterator(); iterator.hasNext(); ) {
            LabelHolder labelHolder = iterator.next();
            removeView(labelHolder.labelView);
            iterator.remove();
        }
        for (PathModel vectorPath : vectorModel.getPathModels()) {
            generateLabels(context, vectorPath);
        }
        for (GroupModel vectorGroup : vectorModel.getGroupModels()) {
            generateLabels(context, vectorGroup);
        }
    }

    /**
     * 生成 PathModel 标注
     */
    private void generateLabels(Context context, PathModel vectorPath) {
        String name = vectorPath.getName();
        // Unnamed parts and a null generator get no label, and when two parts share a name only
        // the first one found keeps it.
        if (TextUtils.isEmpty(name) || labelGenerator == null || labelHolders.containsKey(name)) {
            return;
        }
        float[] anchor = new float[] { 0.5f, 0.5f }; //设置默认的锚点为中心点
        // The generator may overwrite the anchor array; its values are copied into the holder as
        // fractions of the part's width and height.
        View labelView = labelGenerator.onCreate(context, name, anchor);
        // A generator that returns null skips this part.
        if (labelView != null) {

            RectF partBounds = getBounds(vectorPath);
            LabelHolder labelHolder = new LabelHolder(labelView, partBounds, false);
            labelHolder.modelPartAnchor[0] = anchor[0];
            labelHolder.modelPartAnchor[1] = anchor[1];
            labelHolders.put(name, labelHolder); //存储每个节点对应的标注和边界值

            addView(labelView);
        }
    }

    /**
     * 增加分组标注
     */
    private void generateLabels(Context context, GroupModel vectorGroup) {
        // The group passed in gets no label of its own; only its paths and its child groups do, so
        // top-level groups of the model are labeled only through their contents.
        for (PathModel vectorPath : vectorGroup.getPathModels()) {
            generateLabels(context, vectorPath);
        }
        for (GroupModel childGroup : vectorGroup.getGroupModels()) {
            String name = childGroup.getName();
            if (!TextUtils.isEmpty(name) && labelGenerator != null && !labelHolders.containsKey(name)) {
                float[] anchor = new float[] { 0.5f, 0.5f };
                View labelView = labelGenerator.onCreate(context, name, anchor);
                if (labelView != null) {
                    RectF partBounds = getBounds(childGroup);
                    LabelHolder labelHolder = new LabelHolder(labelView, partBounds, true);
                    labelHolder.modelPartAnchor[0] = anchor[0];
                    labelHolder.modelPartAnchor[1] = anchor[1];
                    labelHolders.put(name, labelHolder);
                    addView(labelView);
                }
            }
            // The child group is labeled before its own contents, so under the first-name-wins
            // rule a group keeps its name against paths inside it.
            generateLabels(context, childGroup);
        }
    }

    public ElevatorModelView(Context context) {
        this(context, null);
    }

    public ElevatorModelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElevatorModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElevatorModelView);
        // Dimension defaults are raw pixels: 50 for label margin, 1 for line width, 10 for line
        // margin, and a 1-on, 1-off dash.
        labelMargin = (int) typedArray.getDimension(R.styleable.ElevatorModelView_labelMargin, 50.0f); //label间距

        int labelLineColor = typedArray.getColor(R.styleable.ElevatorModelView_labelLineColor, Color.BLACK);
        labelLineWidth = typedArray.getDimension(R.styleable.ElevatorModelView_labelLineWidth, 1.0f);

        labelLineMargin = typedArray.getDimension(R.styleable.ElevatorModelView_labelLineMargin, 10f); //线距标注的距离

        boolean labelLineDash = typedArray.getBoolean(R.styleable.ElevatorModelView_labelLineDash, true);
        float labelLineDashSpace = typedArray.getDimension(R.styleable.ElevatorModelView_labelLineDashSpace, 1.0f);
        float labelLineDashWidth = typedArray.getDimension(R.styleable.ElevatorModelView_labelLineDashWidth, 1.0f);

        labelLineStyle = typedArray.getInt(R.styleable.ElevatorModelView_labelLineStyle, LABEL_LINE_STYLE_MIDDLE);
        typedArray.recycle();

        // The drawing view is added before any labels, so labels are added after it and drawn
        // above it.
        modelView = (VectorMasterView) LayoutInflater.from(context).inflate(R.layout.contain_miniview, this, false);

        modelView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onModelViewLayoutChange();
        });
        addView(modelView);

        // Must run after inflation and before setLabelGenerator, which builds labels from this
        // model; if reflection fails it is null and no labels are made.
        vectorModel = getVectorModel(modelView);
        setLabelGenerator(DEFAULT_LABEL_GENERATOR);

        labelLinePaint.setColor(labelLineColor);
        labelLinePaint.setStyle(Paint.Style.STROKE);
        labelLinePaint.setStrokeWidth(labelLineWidth);
        if (labelLineDash) {

            // The interval array is {dash length, gap length}, with no phase offset.
            labelLinePaint.setPathEffect(new DashPathEffect(new float[] { labelLineDashWidth, labelLineDashSpace }, 0));

        }
        //确保视图会被绘制
        setWillNotDraw(false);
    }

    /**
     * 发生变化后重新计算模型边界
     */
    private void onModelViewLayoutChange() {
        // Bounds are updated in place in each holder's RectF, so the next layout and draw see the
        // new values; groups and paths are looked up by the same name that keyed the holder.
        for (Map.Entry<String, LabelHolder> labelHolderEntry : labelHolders.entrySet()) {
            if (labelHolderEntry.getValue().isVectorGroup) {
                GroupModel vectorGroup = modelView.getGroupModelByName(labelHolderEntry.getKey());
                if (vectorGroup != null) {
                    labelHolderEntry.getValue().modelPartBounds.set(getBounds(vectorGroup));
                }
            } else { //修改VectorPath的bounds
                PathModel vectorPath = modelView.getPathModelByName(labelHolderEntry.getKey());
                if (vectorPath != null) {
                    labelHolderEntry.getValue().modelPartBounds.set(getBounds(vectorPath));
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Lines are drawn after the children so they appear on top of the drawing and the labels.
        drawLabelLine(canvas);
    }

    /**
     * 返回可以根据key模型标识获取标注视图
     */
    public View getLabelViewByModelPartName(String label) {
        // Returns null for a name with no label, including unnamed parts and duplicates skipped at
        // generation.
        LabelHolder labelHolder = labelHolders.get(label);
        if (labelHolder != null) {
            return labelHolder.labelView;
        }
        return null;
    }

    /**
     * 子类必须实现onLayout，否则子视图显示不出来
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //左侧留出 1/2 设为模型视图大小
        int myWidth = r - l - getPaddingLeft() - getPaddingRight();
        // Example: width 1000 with no padding puts the drawing at x 0..500 and the labels in x
        // 550..1000 when labelMargin is 50.
        int myHeight = b - t - getPaddingTop() - getPaddingBottom();

        modelBounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + myWidth / 2, getPaddingTop() + myHeight);
        //摆放模型视图在 onLayout() 中摆放 modelView
        modelView.layout(modelBounds.left, modelBounds.top, modelBounds.right, modelBounds.bottom);

        //开始一个个调整Label的位置
        int labelLeft = getPaddingLeft() + myWidth / 2 + labelMargin;
        int labelRight = getPaddingLeft() + myWidth;
        int labelTop = getPaddingTop(); //label上边界
        int labelBottom = getPaddingTop() + myHeight; //label下边界
        for (LabelHolder labelHolder : labelHolders.values()) {
            // These are the sizes found in onMeasure, so a label measured larger than the column
            // is cut to the column's width by the max below.
            int labelHeight = labelHolder.labelView.getMeasuredHeight();
            int labelWidth = labelHolder.labelView.getMeasuredWidth();

            RectF partBound = labelHolder.modelPartBounds;

            int top;
            int bottom;
            if (labelLineStyle == LABEL_LINE_STYLE_MIDDLE) {
                // left = max(left, right - width)
                // top = anchor.y - height / 2
                // bottom = anchor.y + height / 2
                int y = (int) (partBound.top + partBound.height() * labelHolder.modelPartAnchor[1]);

                // Middle style centers the label on the anchor's y; e.g. part top 100, height 200,
                // anchor 0.5 gives y 200, and a 40-high label sits at 180..220, or 160..200 in
                // bottom style.
                top = y - labelHeight / 2;
                bottom = y + labelHeight / 2;
            } else { //发生在 底部对齐
                // left = max(left, right - width)
                // top = anchor.y - height
                // bottom = anchor.y
                int y = (int) (partBound.top + partBound.height() * labelHolder.modelPartAnchor[1]);

                top = y - labelHeight;
                bottom = y;
            }

            // Labels are right-aligned in the column: a 300-wide label in 550..1000 gets left 700.
            labelHolder.labelBounds.set(Math.max(labelLeft, labelRight - labelWidth), top, labelRight, bottom);

        }

        // Sorted by top, the labels are split at the middle index and spread outward from it, so
        // the middle label keeps its place and the others move away from it.
        Object[] holders = labelHolders.values().toArray();
        Arrays.sort(holders, Comparator.comparingInt(object -> ((LabelHolder) object).labelBounds.top));
        int mid = holders.length / 2;
        // In bottom style, labels are kept one line width apart so each underline has room.
        int lineInterval = labelLineStyle == LABEL_LINE_STYLE_BOTTOM ? (int) labelLineWidth : 0;
        //上半部分自中间向上处理，若当前 bottom + 间距超过下一个的 top 则上移解决冲突
        for (int i = mid - 1; i >= 0; i--) {
            // Example with tops 100, 110, 120 and height 40 in middle style: mid is 1, so label 0
            // moves up by 30 to 70..110 and label 2 moves down by 30 to 150..190.
            Rect current = ((LabelHolder) holders[i]).labelBounds;
            int nextTop = ((LabelHolder) holders[i + 1]).labelBounds.top;
            int bottom = current.bottom;
            if (bottom + lineInterval > nextTop) {
                current.offset(0, nextTop - bottom - lineInterval);
            }
        }
        //下半部分自中间向下处理，若当前 top 小于上一个的 bottom + 间距则下移解决冲突
        for (int i = mid + 1; i < holders.length; i++) {
            Rect current = ((LabelHolder) holders[i]).labelBounds;
            int pervBottom = ((LabelHolder) holders[i - 1]).labelBounds.bottom + lineInterval;
            int top = current.top;
            if (top < pervBottom) {
                current.offset(0, pervBottom - top);
            }
        }

        //从底部向上处理，保证标注不超出下边界
        for (int i = holders.length - 1; i >= 0; i--) {
            Rect current = ((LabelHolder) holders[i]).labelBounds; //倒叙
            // This pass pulls the stack up from the bottom limit; if the last label already fits,
            // it stops at once and nothing moves.
            int nextTop = i == holders.length - 1 ? labelBottom : ((LabelHolder) holders[i + 1]).labelBounds.top;
            int bottom = current.bottom;
            if (bottom + lineInterval > nextTop) {
                current.offset(0, nextTop - bottom - lineInterval);
            } else if (i == holders.length - 1) { //防止底部最后一个 label超过parent的 bottom 所以如果从底部开始处理并且发现不超过直接break 跳出循环
                break;
            }
        }

        //从顶部向下处理，保证标注不超出上边界
        for (int i = 0; i < holders.length; i++) {
            Rect current = ((LabelHolder) holders[i]).labelBounds; //正序
            // This pass runs last, so when the labels are taller than the space together the top
            // limit wins and the lowest labels may go past the bottom.
            int pervBottom = i == 0 ? labelTop : ((LabelHolder) holders[i - 1]).labelBounds.bottom + lineInterval;
            int top = current.top;
            if (top < pervBottom) {
                current.offset(0, pervBottom - top);
            } else if (i == 0) { //防止顶部第一个 label超过parent的 top 所以如果从顶部开始处理并且发现不超过直接break 跳出循环
                break;
            }
        }

        //布局标注
        for (Object object : holders) {
            LabelHolder labelHolder = (LabelHolder) object;
            labelHolder.labelView.layout(labelHolder.labelBounds.left, labelHolder.labelBounds.top, labelHolder.labelBounds.right, labelHolder.labelBounds.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int myWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int myHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int myWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int myHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.i(TAG, "onMeasure my spec: " +
                MeasureSpec.toString(widthMeasureSpec) + " " +
                MeasureSpec.toString(heightMeasureSpec));

        // The drawing gets half the width in the same mode; with AT_MOST height it is capped at
        // half the width, e.g. AT_MOST 1000 wide gives AT_MOST 500 both ways.
        int modelViewWidthMeasureSpec = MeasureSpec.makeMeasureSpec(myWidthSize / 2, myWidthMode);
        int modelViewHeightMeasureSpec;
        if (myHeightMode == MeasureSpec.AT_MOST) {
            modelViewHeightMeasureSpec = MeasureSpec.makeMeasureSpec(myWidthSize / 2, myHeightMode);
        } else {
            modelViewHeightMeasureSpec = MeasureSpec.makeMeasureSpec(myHeightSize, myHeightMode);
        }

        //对模型视图进行测量
        measureChild(modelView, modelViewWidthMeasureSpec, modelViewHeightMeasureSpec);

        // Labels may use the right half minus the margin, and share the drawing's height spec.
        int labelViewWidthMeasureSpec = MeasureSpec.makeMeasureSpec(myWidthSize / 2 - labelMargin, myWidthMode);
        //标注的高度测量规格与模型视图一致

        int maxLabelWidth = 0;
        for (LabelHolder labelHolder : labelHolders.values()) {
            measureChild(labelHolder.labelView, labelViewWidthMeasureSpec, modelViewHeightMeasureSpec);
            int labelViewMeasuredWidth = labelHolder.labelView.getMeasuredWidth();
            if (maxLabelWidth < labelViewMeasuredWidth) {
                maxLabelWidth = labelViewMeasuredWidth;
            }

        }
        //对自己的测量 WRAP_CONTENT left right 两部分之和；其他情况父视图给多少就多少
        int selfMeasureWidth = myWidthMode == MeasureSpec.AT_MOST ?
                ( modelView.getMeasuredWidth() + (maxLabelWidth ==0 ? modelView.getMeasuredWidth() :labelMargin + maxLabelWidth) + getPaddingLeft() + getPaddingRight()) :
                myWidthSize;
        //对自己的测量 WRAP_CONTENT 取模型视图高度；其他情况父视图给多少就多少
        int selfMeasureHeight = myHeightMode == MeasureSpec.AT_MOST ? (modelView.getMeasuredHeight() +
                        getPaddingTop() + getPaddingBottom()) :  myHeightSize;

        // In AT_MOST width the size is the drawing width plus either margin and widest label, or
        // one more drawing width when no label has width; AT_MOST height is the drawing height
        // plus padding; other modes take the parent's size.
        setMeasuredDimension(selfMeasureWidth, selfMeasureHeight);
    }

    /**
     * 获得模型树状结构 VectorModel (顶层是VectorModel，子集是PathModel，GroupModel)
     * @param modelView VectorMasterView
     * @return VectorModel
     */
    public static VectorModel getVectorModel(VectorMasterView modelView) {
        //反射获取 modelView.vectorModel = VectorModel
        try {
            Class<?> clazz = VectorMasterView.class;
            Field field;
            // Reads VectorMasterView field vectorModel by reflection. Any exception, including a wrong type,
            // is logged and gives null.
            field = clazz.getDeclaredField("vectorModel");
            field.setAccessible(true);

            return (VectorModel) field.get(modelView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on any failure, which setLabelGenerator reports in the log and then makes
        // no labels.
        return null;
    }

    /** 设置标注的生成器*/
    public void setLabelGenerator(LabelGenerator labelGenerator) {
        // Setting a generator rebuilds all labels; setting null clears them, since generation
        // removes old labels before it checks the generator.
        this.labelGenerator = labelGenerator;
        if (vectorModel != null) {
            generateLabels(getContext(), vectorModel);
        } else {
            Log.e(TAG,"Can not get vectorModel by reflect");
        }
    }

    /** 标注生成的一系列接口*/
    public interface LabelGenerator {

        /**
         * Receives the part's name and a two-element anchor array starting at {0.5, 0.5} that it
         * may change; returning null means no label for that part.
         */
        View onCreate(Context context, String label, float[] anchor);
    }

    /** 定义内部类 标注/模型 用来保存对应的 bounds */
    private static class LabelHolder {

        private final View labelView;
        /**
         * Filled at generation and refreshed in place when the drawing's layout changes.
         */
        private final RectF modelPartBounds;
        /**
         * Written in onLayout and then read by the line drawing, so lines match the last layout.
         */
        private final Rect labelBounds = new Rect();
        private final float[] modelPartAnchor = new float[] { 0.5f, 0.5f };
        /**
         * Tells onModelViewLayoutChange whether to look the name up as a group or as a path.
         */
        private final boolean isVectorGroup;

        public LabelHolder(View labelView, RectF modelPartBounds, boolean isVectorGroup) {
            this.labelView = labelView;
            this.modelPartBounds = modelPartBounds;
            this.isVectorGroup = isVectorGroup;
        }
    }

}
