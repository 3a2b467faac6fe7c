/*
 * Builds strings, a combined hash and Compose vector path node lists. The path helpers each append
 * a fixed run of commands to a PathBuilder: startPath creates a builder with its first subpath,
 * the append helpers extend it in the order the caller chooses, and finishPath closes the last
 * subpath and returns the nodes. closedPolygonNodes builds one whole closed shape in a single
 * call. Commands with "Relative" move by an offset from the current point, while the others go to
 * an absolute coordinate.
 */
package geometry;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Small helpers for building strings, hashes and vector paths.
 */
public final class HashUtils {

    /**
     * Java string concatenation turns a null argument into the text "null" instead of failing.
     */
    public static String concat(String type, String mapStyle) {
        return type + mapStyle;
    }

    /**
     * The StringBuilder constructor throws NullPointerException when a is null, while null b, c or
     * d are appended as "null".
     */
    public static String concatAll(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * Integer overflow wraps silently. A previousHash of 0 makes the result 0 for every key. For
     * example, a key hash plus dataHash of 2 with previousHash 31 gives 62.
     */
    public static int hashMix(String tileKey, int dataHash, int previousHash) {
        return (tileKey.hashCode() + dataHash) * previousHash;
    }

    /**
     * dx and dy are offsets, but dx2 is an absolute x, and close() draws the last edge back to the
     * start. For example, (0, 0, 4, 3, 0) visits (0,0), (4,0), (4,3), (0,3) and closes into a 4 by
     * 3 rectangle.
     */
    public static List closedPolygonNodes(float startX, float startY, float dx, float dy, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The returned builder's subpath is left open so that append helpers or finishPath can
     * continue it.
     */
    public static PathBuilder startPath(float moveX, float moveY, float vLineY, float hDx, float vDy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineTo(vLineY);
        pathBuilder.horizontalLineToRelative(hDx);
        pathBuilder.verticalLineToRelative(vDy);
        return pathBuilder;
    }

    public static void appendMoveThenBox(PathBuilder pathBuilder, float moveX, float moveY, float vLineY, float hDx) {
        // Closes the current subpath before the move, so the next segments start a separate
        // subpath.
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineTo(vLineY);
        pathBuilder.horizontalLineToRelative(hDx);
    }

    public static void appendLineThenRelative(PathBuilder pathBuilder, float lineX, float lineY, float hDx, float vDy) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineToRelative(hDx);
        pathBuilder.verticalLineToRelative(vDy);
    }

    public static void appendClosedThenMove(PathBuilder pathBuilder, float hDx, float vDy, float moveX, float moveY) {
        pathBuilder.horizontalLineToRelative(hDx);
        pathBuilder.verticalLineToRelative(vDy);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
    }

    public static void appendStepTrace(PathBuilder pathBuilder, float hDx, float vDy, float hDx2, float vY) {
        pathBuilder.horizontalLineToRelative(hDx);
        pathBuilder.verticalLineToRelative(vDy);
        pathBuilder.horizontalLineTo(hDx2);
        pathBuilder.verticalLineTo(vY);
    }

    public static void appendLineAndClose(PathBuilder pathBuilder, float lineX, float lineY, float hX) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineTo(hX);
        pathBuilder.close();
    }

    public static void appendClosedBox(PathBuilder pathBuilder, float vDy, float hDx, float vDy2) {
        pathBuilder.verticalLineToRelative(vDy);
        pathBuilder.horizontalLineToRelative(hDx);
        pathBuilder.verticalLineToRelative(vDy2);
        pathBuilder.close();
    }

    /**
     * Must come last, since getNodes is read only after the final close.
     */
    public static List finishPath(PathBuilder pathBuilder, float vY, float hDx) {
        pathBuilder.verticalLineTo(vY);
        pathBuilder.horizontalLineToRelative(hDx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
