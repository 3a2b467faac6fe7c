/*
 * More PathBuilder helpers that append fixed command runs to a path the caller has already
 * started, plus string and inspector helpers. The methods returning List end a shape with close
 * and hand back the builder's full command list. The void methods leave the builder open for
 * further segments, and j and g close one subpath and then move to the start of the next.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import java.util.List;

public final class b_2 {
    public static List d(PathBuilder builder, float topY, float startX, float startY) {
        builder.verticalLineToRelative(topY);
        builder.lineTo(startX, startY);
        builder.close();
        return builder.getNodes();
    }

    public static List h(PathBuilder builder, float startY, float startX, float endY) {
        builder.verticalLineTo(startY);
        builder.horizontalLineToRelative(startX);
        builder.verticalLineTo(endY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * reflectiveCurveTo draws a smooth cubic curve whose first control point mirrors the previous
     * curve's second control point. Only the second control point and the end point are passed.
     */
    public static List e(PathBuilder builder, float firstX1, float firstY1, float controlX1, float controlY1) {
        builder.reflectiveCurveTo(firstX1, firstY1, controlX1, controlY1);
        builder.close();
        return builder.getNodes();
    }

    public static void k(PathBuilder builder, float horizontalLineTo, float verticalLineToRelative, float startX, float startY) {
        builder.verticalLineToRelative(horizontalLineTo);
        builder.horizontalLineTo(verticalLineToRelative);
        builder.lineToRelative(startX, startY);
    }

    public static void i(PathBuilder builder, float horizontalLineToRelative, float horizontalLineTo, float verticalLineToRelative) {
        builder.verticalLineToRelative(horizontalLineToRelative);
        builder.horizontalLineTo(horizontalLineTo);
        builder.verticalLineTo(verticalLineToRelative);
    }

    public static void g(PathBuilder builder, float verticalLineToRelative, float x, float horizontalLineToRelative, float y) {
        builder.close();
        builder.moveTo(verticalLineToRelative, x);
        builder.lineTo(horizontalLineToRelative, y);
    }

    public static void f(PathBuilder builder, float startX, float startY, float endX) {
        builder.horizontalLineToRelative(startX);
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(endX);
    }

    public static void l(PathBuilder builder, float verticalLineToRelative, float horizontalLineTo, float x, float horizontalLineToRelative) {
        builder.verticalLineToRelative(verticalLineToRelative);
        builder.horizontalLineToRelative(horizontalLineTo);
        builder.lineToRelative(x, horizontalLineToRelative);
    }

    /**
     * Finishes one subpath and moves, without drawing, to the start of the next, leaving the
     * builder ready for that shape's segments.
     */
    public static void j(PathBuilder builder, float horizontalLineToBy, float horizontalLineTo, float verticalLineToBy, float verticalLineTo) {
        builder.horizontalLineTo(horizontalLineToBy);
        builder.verticalLineTo(horizontalLineTo);
        builder.close();
        builder.moveTo(verticalLineToBy, verticalLineTo);
    }

    /**
     * Appends both strings to the caller's builder, which keeps the added text after this returns,
     * and then returns the builder's whole contents.
     */
    public static String c(StringBuilder primary, String text, String secondary) {
        primary.append(text);
        primary.append(secondary);
        return primary.toString();
    }

    public static String b(String prefix, String str) {
        return new StringBuilder(prefix).append(str).toString();
    }

    /**
     * Records name mapped to visible in properties, then returns the info object's own property
     * sequence rather than the one passed in.
     */
    public static ValueElementSequence a(boolean visible, ValueElementSequence properties, String name, InspectorInfo info) {
        properties.set(name, visible);
        return info.getProperties();
    }
}
