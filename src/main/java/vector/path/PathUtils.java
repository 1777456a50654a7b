/*
 * Static helpers that measure, hit-test, rebuild and transform an android Path. The transform
 * helpers build a Matrix and apply it with path.transform, so they change the caller's path in
 * place. rotate, scaleX and scaleY pivot on the centre of the current bounds, and the Around
 * variants take an explicit pivot. setWidth and setHeight map the bounds onto a rectangle with the
 * same left and top edges.
 */
package vector.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.richpath.pathparser.PathDataNode;

public class PathUtils {

    public static float getHeight(Path path) {
        RectF bufferRect = new RectF();
        path.computeBounds(bufferRect, true);
        return bufferRect.height();
    }

    public static float getWidth(Path path) {
        RectF bufferRect = new RectF();
        path.computeBounds(bufferRect, true);
        return bufferRect.width();
    }

    /**
     * Works on whole pixels: the bounds and the touch point are cast to int, so a touch at (12.9,
     * 30.4) is tested as (12, 30).
     */
    public static boolean containsPoint(Path path, float x, float y) {
        Region r = new Region();

        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        // The region is the path clipped to its own truncated bounds. A contour ending at right
        // 50.9 is clipped at 50.
        r.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        boolean contains = r.contains((int) x, (int) y);
        // For a path spanning 10..50 on both axes, a touch at (5, 5) misses, but its (15, 15)
        // probe hits, so true is returned.
        if (!contains) {
            // Tolerate touches up to 10 px off diagonally
            contains = r.contains((int) x + 10, (int) y + 10) ||
                    r.contains((int) x + 10, (int) y - 10) ||
                    r.contains((int) x - 10, (int) y - 10) ||
                    r.contains((int) x - 10, (int) y + 10);
        }

        return contains;
    }

    public static void setPathData(Path path, PathDataNode[] pathDataNodes) {
        // Clears the path first, so afterwards it holds only the contours built from the given
        // nodes.
        path.reset();
        PathDataNode.nodesToPath(pathDataNodes, path);
    }

    public static void setHeight(Path path, float height) {
        RectF bufferRect = new RectF();
        path.computeBounds(bufferRect, true);

        Matrix m = new Matrix();
        // The target keeps left, right and top, so FILL scales only vertically about the top edge.
        // For example, bounds with top 20 and bottom 60 and a height of 80 scale y by 2, moving
        // the bottom to 100.
        m.setRectToRect(bufferRect, new RectF(bufferRect.left, bufferRect.top, bufferRect.right, bufferRect.top + height), Matrix.ScaleToFit.FILL);
        path.transform(m);
    }

    public static void rotate(Path path, float rotationAngle) {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        // Matrix.setRotate takes degrees; pivoting on the bounds centre keeps the shape in place
        // while it turns.
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();

        rotateAround(path, rotationAngle, centerX, centerY);
    }

    public static void rotateAround(Path path, float rotationAngle, float centerPointX, float centerPointY) {
        Matrix m = new Matrix();
        m.setRotate(rotationAngle, centerPointX, centerPointY);
        path.transform(m);
    }

    public static void scaleX(Path path, float scaleFactorX) {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        // Scaling about the centre splits the change evenly: bounds 0..100 with a factor of 0.5
        // become 25..75, while y stays fixed because its factor is 1.
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();

        scaleXAround(path, scaleFactorX, centerX, centerY);
    }

    public static void scaleXAround(Path path, float scaleFactorX, float centerPointX, float centerPointY) {
        Matrix m = new Matrix();
        m.setScale(scaleFactorX, 1, centerPointX, centerPointY);
        path.transform(m);
    }

    public static void scaleY(Path path, float scaleFactorY) {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        float centerX = rectF.centerX();
        float centerY = rectF.centerY();

        scaleYAround(path, scaleFactorY, centerX, centerY);
    }

    public static void scaleYAround(Path path, float scaleFactorY, float centerPointX, float centerPointY) {
        Matrix m = new Matrix();
        m.setScale(1, scaleFactorY, centerPointX, centerPointY);
        path.transform(m);
    }

    public static void translateX(Path path, float offsetX) {
        Matrix m = new Matrix();
        // On a fresh identity matrix, postTranslate gives the same result as setTranslate, so
        // translateX and translateY move the path the same way along their own axes.
        m.postTranslate(offsetX, 0);
        path.transform(m);
    }

    public static void translateY(Path path, float offsetY) {
        Matrix m = new Matrix();
        m.setTranslate(0, offsetY);
        path.transform(m);
    }

    public static void setWidth(Path path, float width) {
        RectF bufferRect = new RectF();
        path.computeBounds(bufferRect, true);

        Matrix m = new Matrix();
        // Left, top and bottom stay fixed, so the path stretches rightward only. Bounds 10..30
        // with a width of 60 become 10..70, a horizontal scale of 3.
        m.setRectToRect(bufferRect, new RectF(bufferRect.left, bufferRect.top, bufferRect.left + width, bufferRect.bottom), Matrix.ScaleToFit.FILL);
        path.transform(m);
    }

}
