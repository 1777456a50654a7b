/*
 * Builds a VectorRoot from vector-drawable XML. parseContent walks the pull-parser events once:
 * the vector tag inflates the root, each group tag pushes a GroupNode carrying its parent's
 * transform, and each path tag becomes a RichPath adjusted by the innermost open group and
 * appended to the root's paths. The static attribute readers look up android-namespace attributes,
 * resolve resource references for colors and strings, and fall back to the given default when an
 * attribute is absent.
 */
package vector.path;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Path.FillType;

import androidx.core.content.ContextCompat;

import com.richpath.RichPath;

import model.GroupNode;
import model.VectorRoot;

import java.io.IOException;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VectorXmlParser {

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case; any other present text
     * gives false, not defVal.
     */
    public static boolean getBooleanAttr(XmlResourceParser parser, String name, boolean defVal) {
        String attr = getRawAttr(parser, name);
        return attr != null ? Boolean.parseBoolean(attr) : defVal;
    }

    /**
     * A resource reference wins and is resolved through ContextCompat; otherwise the literal text
     * goes to VectorUtils.parseColor, and only an absent attribute returns defVal.
     */
    public static int getColorAttr(Context context, XmlResourceParser parser, String name, int defVal) {
        int resId = getResourceIdAttr(parser, name);
        if (resId != -1) {
            return ContextCompat.getColor(context, resId);
        }

        String attr = getRawAttr(parser, name);
        return attr != null ? VectorUtils.parseColor(attr) : defVal;
    }

    /**
     * When the attribute is present, its parsed dimension is converted to pixels through
     * VectorUtils; defVal is returned as given, with no pixel conversion.
     */
    public static float getDimensionAttr(Context context, XmlResourceParser parser, String name, float defVal) {
        String attr = getRawAttr(parser, name);
        float dimension = VectorUtils.toPixels(context, VectorUtils.parseDimension(attr));
        return attr != null ? dimension : defVal;
    }

    /**
     * Present but non-numeric text makes Float.parseFloat throw NumberFormatException instead of
     * falling back to defVal.
     */
    public static float getFloatAttr(XmlResourceParser parser, String name, float defVal) {
        String attr = getRawAttr(parser, name);
        return attr != null ? Float.parseFloat(attr) : defVal;
    }

    /**
     * The attribute is read as an integer code; non-integer text makes Integer.parseInt throw, and
     * unknown codes fall back to defVal through toFillType.
     */
    public static FillType getFillTypeAttr(XmlResourceParser parser, String name, FillType defVal) {
        String attr = getRawAttr(parser, name);
        return attr != null ? toFillType(Integer.parseInt(attr), defVal) : defVal;
    }

    /**
     * Yields -1 when the attribute is missing or is not a resource reference, which the callers
     * treat as "read the literal text".
     */
    private static int getResourceIdAttr(XmlResourceParser parser, String name) {
        String namespace = "http://schemas.android.com/apk/res/android";
        return parser.getAttributeResourceValue(namespace, name, -1);
    }

    /**
     * A string resource reference is resolved through context.getString; otherwise the literal
     * attribute text is used.
     */
    public static String getStringAttr(Context context, XmlResourceParser parser, String name, String defVal) {
        int resId = getResourceIdAttr(parser, name);
        String attr;
        if (resId != -1) {
            attr = context.getString(resId);
        } else {
            attr = getRawAttr(parser, name);
        }

        return attr != null ? attr : defVal;
    }

    public static Cap getCapAttr(XmlResourceParser parser, String name, Cap defVal) {
        String attr = getRawAttr(parser, name);
        return attr != null ? toCap(Integer.parseInt(attr), defVal) : defVal;
    }

    public static Join getJoinAttr(XmlResourceParser parser, String name, Join defVal) {
        String attr = getRawAttr(parser, name);
        return attr != null ? toJoin(Integer.parseInt(attr), defVal) : defVal;
    }

    /**
     * Every lookup uses the android namespace, so attributes without that prefix are never seen by
     * these readers.
     */
    private static String getRawAttr(XmlResourceParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name);
    }

    /**
     * Codes 0 to 3 map in order, so 1 gives EVEN_ODD, while a code such as 7 returns defVal.
     */
    private static FillType toFillType(int id, FillType defVal) {
        switch (id) {
            case 0:
                return FillType.WINDING;
            case 1:
                return FillType.EVEN_ODD;
            case 2:
                return FillType.INVERSE_WINDING;
            case 3:
                return FillType.INVERSE_EVEN_ODD;
        }
        return defVal;
    }

    /**
     * Codes 0, 1 and 2 give BUTT, ROUND and SQUARE; any other code returns defVal.
     */
    private static Cap toCap(int id, Cap defVal) {
        switch (id) {
            case 0:
                return Cap.BUTT;
            case 1:
                return Cap.ROUND;
            case 2:
                return Cap.SQUARE;
        }
        return defVal;
    }

    /**
     * Codes 0, 1 and 2 give MITER, ROUND and BEVEL; any other code returns defVal.
     */
    private static Join toJoin(int id, Join defVal) {
        switch (id) {
            case 0:
                return Join.MITER;
            case 1:
                return Join.ROUND;
            case 2:
                return Join.BEVEL;
        }
        return defVal;
    }

    private static GroupNode createGroup(Context context, XmlResourceParser parser) {
        return new GroupNode(context, parser);
    }

    private static RichPath createPath(Context context, XmlResourceParser parser) {
        // Read through getStringAttr, so pathData may be a string resource reference; when it is
        // absent, null reaches the RichPath constructor.
        String data = getStringAttr(context, parser, "pathData", null);
        RichPath path = new RichPath(data);
        // inflate then reads the path's remaining attributes from the same parser position.
        path.inflate(context, parser);
        return path;
    }

    public static void parseContent(VectorRoot r, XmlResourceParser parser, Context context) throws IOException, XmlPullParserException {
        // The top of this stack is the innermost group whose end tag has not yet been reached.
        Stack<GroupNode> groupStack = new Stack<GroupNode>();
        int eventType = parser.getEventType();

        // Starts from the parser's current event, so the caller may hand over a parser that is
        // already positioned.
        while (XmlPullParser.END_DOCUMENT != eventType) {

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    // The event loop is flat: an unrecognised tag is skipped, but its child tags
                    // are still visited, so a path inside it is still collected.
                    String nodeName = parser.getName();

                    switch (nodeName) {
                        case "vector": {
                            parseVectorRoot(r, parser, context);
                            break;
                        }
                        case "group": {
                            GroupNode group = createGroup(context, parser);
                            if (!groupStack.empty()) {
                                // Nested groups inherit the enclosing group's transform
                                GroupNode parentGroup = groupStack.peek();
                                group.applyTransform(parentGroup.getTransform());
                            }
                            groupStack.push(group);
                            break;
                        }
                        case "path": {
                            RichPath path = createPath(context, parser);
                            // Only the top of the stack is consulted; outer groups reach the path
                            // through the transform passed into the top group when it was created.
                            if (!groupStack.empty()) {
                                GroupNode parentGroup = groupStack.peek();
                                path.applyGroup(parentGroup);
                            }
                            // Paths are appended in document order, and a path outside any group
                            // is added with no group applied.
                            r.paths.add(path);
                            break;
                        }
                        default:
                            break;
                    }

                    break;
                case XmlPullParser.END_TAG:
                    String name = parser.getName();
                    if ("group".equals(name)) {
                        // The empty check keeps a stray group end tag from making Stack.pop throw
                        // EmptyStackException.
                        if (!groupStack.empty()) {
                            groupStack.pop();
                        }
                    }
                    break;
            }

            eventType = parser.next();
        }

        // The parser is closed here, so the caller cannot read from it once parseContent returns.
        parser.close();
    }

    private static void parseVectorRoot(VectorRoot r, XmlResourceParser parser, Context context) {
        r.inflate(parser, context);
    }
}
