/*
 * Static helpers that append fixed runs of drawing commands to a PathBuilder, plus two small
 * string formatters. A path starts with a, which creates the builder and its first moveTo. It is
 * extended by any mix of e to k and finished by c. Absolute commands take coordinates, while the
 * Relative ones take offsets from the current point, so the call order fixes where each segment
 * lands.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import java.util.List;

public final class a_2 {
    /**
     * Returns the builder rather than its nodes so that later helpers can keep appending to the
     * same path.
     */
    public static PathBuilder a(float startX, float fourth, float verticalRel, float secondColDelta, float first) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, fourth);
        builder.verticalLineToRelative(verticalRel);
        builder.lineToRelative(secondColDelta, first);
        return builder;
    }

    /**
     * Ends the shape: after close, no further segment joins this subpath, and getNodes yields
     * every command appended so far, including those added by earlier helpers.
     */
    public static List c(PathBuilder builder, float startX, float topRel, float bottomRel) {
        builder.lineToRelative(startX, topRel);
        builder.horizontalLineToRelative(bottomRel);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Writes a dimension, such as 4.0f as "4.0.dp" or NaN as "Dp.Unspecified", then appends
     * uniqueId with no separator.
     */
    public static void d(float value, StringBuilder start, String uniqueId) {
        start.append(Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp");
        start.append(uniqueId);
    }

    public static void k(PathBuilder builder, float evenRowRightX, float evenRowTopY, float oddRowRightX, float oddRowLeftX) {
        builder.lineTo(evenRowRightX, evenRowTopY);
        builder.verticalLineToRelative(oddRowRightX);
        builder.horizontalLineToRelative(oddRowLeftX);
        builder.close();
    }

    public static void e(PathBuilder builder, float endY, float firstRowLeftX, float firstRowRightX) {
        builder.verticalLineTo(endY);
        builder.horizontalLineToRelative(firstRowLeftX);
        builder.verticalLineToRelative(firstRowRightX);
    }

    public static void f(PathBuilder builder, float firstDy, float x, float y, float secondDy) {
        builder.verticalLineToRelative(firstDy);
        builder.lineTo(x, y);
        builder.verticalLineToRelative(secondDy);
        builder.close();
    }

    public static void j(PathBuilder builder, float evenRowRightX, float secondRowTopY, float secondRowRightX, float secondRowLeftX) {
        builder.lineToRelative(evenRowRightX, secondRowTopY);
        builder.horizontalLineTo(secondRowRightX);
        builder.verticalLineTo(secondRowLeftX);
    }

    public static void g(PathBuilder builder, float topY, float bottomY, float bottomRightX, float rightX) {
        builder.verticalLineTo(topY);
        builder.horizontalLineToRelative(bottomY);
        builder.verticalLineToRelative(bottomRightX);
        builder.horizontalLineToRelative(rightX);
    }

    /**
     * Closes the current subpath and starts a new one at (y, zeroX), so the final horizontal
     * segment begins the next shape rather than extending the old one.
     */
    public static void h(PathBuilder builder, float x, float y, float zeroX, float zeroY) {
        builder.verticalLineToRelative(x);
        builder.close();
        builder.moveTo(y, zeroX);
        builder.horizontalLineToRelative(zeroY);
    }

    public static void i(PathBuilder builder, float oddRowLeftX, float evenRowLeftX, float evenRowTopY, float oddRowTopY) {
        builder.horizontalLineToRelative(oddRowLeftX);
        builder.lineTo(evenRowLeftX, evenRowTopY);
        builder.horizontalLineToRelative(oddRowTopY);
        builder.close();
    }

    /**
     * Joins text and number, so ("item", 3) gives "item3".
     */
    public static String b(String prefix, int i) {
        return new StringBuilder(prefix).append(i).toString();
    }
}
