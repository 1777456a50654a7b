package model;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Matrix;

import vector.path.VectorXmlParser;

/**
 * A group element of a vector drawable: its rotation, scale and translation about its pivot, as
 * the transform the paths inside it are drawn with.
 */
public class GroupNode {
    private final Matrix transform = new Matrix();

    public GroupNode(Context context, XmlResourceParser parser) {
        float pivotX = VectorXmlParser.getFloatAttr(parser, "pivotX", 0);
        float pivotY = VectorXmlParser.getFloatAttr(parser, "pivotY", 0);
        transform.postTranslate(-pivotX, -pivotY);
        transform.postScale(VectorXmlParser.getFloatAttr(parser, "scaleX", 1),
                VectorXmlParser.getFloatAttr(parser, "scaleY", 1));
        transform.postRotate(VectorXmlParser.getFloatAttr(parser, "rotation", 0));
        transform.postTranslate(VectorXmlParser.getFloatAttr(parser, "translateX", 0) + pivotX,
                VectorXmlParser.getFloatAttr(parser, "translateY", 0) + pivotY);
    }

    /**
     * Puts this group inside the enclosing group whose transform is given: that one applies
     * after this group's own.
     */
    public void applyTransform(Matrix parentTransform) {
        transform.postConcat(parentTransform);
    }

    public Matrix getTransform() {
        return transform;
    }
}
