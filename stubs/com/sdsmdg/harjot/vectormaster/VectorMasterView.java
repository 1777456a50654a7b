// Stand-in for VectorMaster (harjot-oberai), class com.sdsmdg.harjot.vectormaster.VectorMasterView:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sdsmdg.harjot.vectormaster.models.GroupModel;
import com.sdsmdg.harjot.vectormaster.models.PathModel;
import com.sdsmdg.harjot.vectormaster.models.VectorModel;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Draws a vector drawable (layout attribute app:vector_src, or setResID) scaled to fit the view,
 * and gives its paths and groups by name so the code can recolour them. The model is built from
 * the resource when the view is made; after setResID it is built again by buildVectorModel.
 */
public class VectorMasterView extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private VectorModel vectorModel;
    private int resID = -1;
    private final Matrix scaleMatrix = new Matrix();
    private float strokeRatio = 1f;

    public VectorMasterView(Context context) {
        this(context, null);
    }

    public VectorMasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            resID = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "vector_src", -1);
        }
        buildVectorModel();
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public GroupModel getGroupModelByName(String name) {
        return vectorModel == null ? null : vectorModel.getGroupModelByName(name);
    }

    public PathModel getPathModelByName(String name) {
        return vectorModel == null ? null : vectorModel.getPathModelByName(name);
    }

    private void buildVectorModel() {
        vectorModel = null;
        if (resID == -1) {
            return;
        }
        Deque<GroupModel> groups = new ArrayDeque<>();
        try (XmlResourceParser parser = getResources().getXml(resID)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                    groups.pop();
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    vectorModel = new VectorModel(parser.getAttributeFloatValue(ANDROID, "viewportWidth", 0f),
                            parser.getAttributeFloatValue(ANDROID, "viewportHeight", 0f));
                } else if ("group".equals(parser.getName())) {
                    // Only the group's name is read here; the library's group also takes the
                    // transform attributes, such as rotation, pivot, scale and translation.
                    GroupModel group = new GroupModel(parser.getAttributeValue(ANDROID, "name"));
                    if (groups.isEmpty()) {
                        vectorModel.addGroupModel(group);
                    } else {
                        groups.peek().addGroupModel(group);
                    }
                    groups.push(group);
                } else if ("path".equals(parser.getName())) {
                    // Trim, line cap and join, miter limit and fill type attributes are not read
                    // here, while the library's path model takes them from the XML as well.
                    PathModel path = new PathModel(parser.getAttributeValue(ANDROID, "name"),
                            parser.getAttributeValue(ANDROID, "pathData"), getColor(parser, "fillColor"),
                            parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1f), getColor(parser, "strokeColor"),
                            parser.getAttributeFloatValue(ANDROID, "strokeAlpha", 1f),
                            parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f));
                    if (groups.isEmpty()) {
                        vectorModel.addPathModel(path);
                    } else {
                        groups.peek().addPathModel(path);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read vector drawable " + resID, e);
        }
        scaleAllPaths();
    }

    /** A colour resource or a literal colour; an absent attribute gives transparent. */
    private int getColor(XmlResourceParser parser, String attr) {
        int colorRes = parser.getAttributeResourceValue(ANDROID, attr, 0);
        if (colorRes != 0) {
            return ContextCompat.getColor(getContext(), colorRes);
        }
        String value = parser.getAttributeValue(ANDROID, attr);
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    /** Fits the viewport into the view, keeping its aspect ratio, centred. */
    private void buildScaleMatrix() {
        scaleMatrix.reset();
        strokeRatio = 1f;
        if (vectorModel == null || getWidth() == 0 || getHeight() == 0
                || vectorModel.getViewportWidth() <= 0 || vectorModel.getViewportHeight() <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / vectorModel.getViewportWidth(), getHeight() / vectorModel.getViewportHeight());
        scaleMatrix.postScale(scale, scale);
        scaleMatrix.postTranslate((getWidth() - vectorModel.getViewportWidth() * scale) / 2,
                (getHeight() - vectorModel.getViewportHeight() * scale) / 2);
        strokeRatio = scale;
    }

    private void scaleAllPaths() {
        if (vectorModel != null) {
            vectorModel.scaleAllPaths(scaleMatrix, strokeRatio);
        }
    }

    /** Stroke widths follow the scale with the paths (scaleAllPaths applies both). */
    private void scaleAllStrokes() {
        scaleAllPaths();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildScaleMatrix();
        scaleAllPaths();
        scaleAllStrokes();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (vectorModel != null) {
            vectorModel.drawPaths(canvas);
        }
    }
}
