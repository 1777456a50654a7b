// Stand-in for RichPath (tarek360), class com.richpath.RichPathView: no registry serves it.
// Written from the app's callers; only the members they use.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the paths of a vector drawable, scaled to fit the view and centred, so the code can find
 * each path by name and change how it is drawn. The layout gives the drawable as app:vector, or the
 * code calls setVectorDrawable.
 */
public class RichPathView extends View {
    private final List<RichPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewportWidth;
    private float viewportHeight;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int vector = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "vector", 0);
        if (vector != 0) {
            setVectorDrawable(vector);
        }
    }

    /**
     * Replaces the paths with those of the vector drawable resource.
     */
    public void setVectorDrawable(int resId) {
        paths.clear();
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(RichPath.ANDROID, "viewportWidth", 0f);
                    viewportHeight = parser.getAttributeFloatValue(RichPath.ANDROID, "viewportHeight", 0f);
                } else if ("path".equals(parser.getName())) {
                    RichPath path = new RichPath(parser.getAttributeValue(RichPath.ANDROID, "pathData"));
                    path.inflate(getContext(), parser);
                    path.view = this;
                    paths.add(path);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read vector drawable " + resId, e);
        }
        invalidate();
    }

    /**
     * Returns the first path with this name, or null.
     */
    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / viewportWidth, getHeight() / viewportHeight);
        float left = (getWidth() - viewportWidth * scale) / 2;
        float top = (getHeight() - viewportHeight * scale) / 2;
        for (RichPath path : paths) {
            int saved = canvas.save();
            canvas.translate(left + path.getTranslationX(), top);
            canvas.scale(scale, scale);
            path.draw(canvas, paint);
            canvas.restoreToCount(saved);
        }
    }
}
