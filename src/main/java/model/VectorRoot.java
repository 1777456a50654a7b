package model;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;

import vector.path.VectorXmlParser;

/**
 * A vector drawable read by VectorXmlParser: its size in pixels, its viewport and its paths in
 * document order.
 */
public class VectorRoot {
    public final List<RichPath> paths = new ArrayList<>();
    public float width;
    public float height;
    public float viewportWidth;
    public float viewportHeight;

    /**
     * Reads the vector element's own attributes at the parser's position.
     */
    public void inflate(XmlResourceParser parser, Context context) {
        width = VectorXmlParser.getDimensionAttr(context, parser, "width", 0);
        height = VectorXmlParser.getDimensionAttr(context, parser, "height", 0);
        viewportWidth = VectorXmlParser.getFloatAttr(parser, "viewportWidth", width);
        viewportHeight = VectorXmlParser.getFloatAttr(parser, "viewportHeight", height);
    }
}
