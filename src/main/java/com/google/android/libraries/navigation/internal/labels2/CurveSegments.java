/*
 * Lays a run of label pieces along a path. ofLengths makes one ViewTransform per gap between
 * consecutive cumulative lengths, and update then sets each piece's position in matrix and its
 * unit direction in scale (x component) and rotation (y component). Two-point paths use straight
 * interpolation, and longer paths use a cubic fitted through four samples. transform afterwards
 * shifts every position by a common offset, and both update paths write into static scratch
 * buffers shared by all instances.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.geometry2.PolylinePath;
import geometry.MutablePointF;
import geometry.PointBuffer;
import geometry.StopIcon;

public final class CurveSegments {
    private static final PointBuffer pointsA = new PointBuffer();
    private static final PointBuffer pointsB = new PointBuffer();
    /**
     * One entry per interval of the cumulative-length array, in the same order; the update methods
     * index them in step with that array.
     */
    public final ViewTransform[] segments;

    private CurveSegments(ViewTransform[] segments) {
        this.segments = segments;
    }

    /**
     * Needs at least one cumulative length, because an empty array makes count negative and the
     * allocation throws. For example, initialOffset 5 with lengths {0, 10, 25} gives segments
     * starting at 5 and 15 with widths 10 and 15.
     */
    public static CurveSegments ofLengths(float initialOffset, float height, float[] cumulativeLengths, float lengthFactor) {
        int count = cumulativeLengths.length - 1;
        ViewTransform[] segments = new ViewTransform[count];
        int i = 0;
        float offset = initialOffset;
        while (i < count) {
            int j = i + 1;
            float delta = cumulativeLengths[j] - cumulativeLengths[i];
            segments[i] = new ViewTransform(offset, height, delta, lengthFactor);
            offset += delta;
            i = j;
        }
        return new CurveSegments(segments);
    }

    private final void updateLinearTangents(PolylinePath path, float[] cumulativeLengths, float scale, float lengthFactor) {
        MutablePointF[] points = pointsA.get();
        MutablePointF start = path.getPoint(0, points[0]);
        MutablePointF end = path.getPoint(1, points[1]);
        MutablePointF tangent = points[2];
        MutablePointF.subtract(end, start, tangent);

        int count = cumulativeLengths.length - 1;
        float pathLength = path.getLength();
        // Centres the scaled run on the path: with path length 100, lengths {0, 10, 20}, and scale
        // and factor 1, padding is (100 - 20) / 2 = 40.
        float padding = (pathLength - cumulativeLengths[count] * scale * lengthFactor) * 0.5F;
        int i = 0;
        while (i < count) {
            float startLen = cumulativeLengths[i];
            int j = i + 1;
            float endLen = cumulativeLengths[j];
            // Distance to the middle of this piece plus padding; in the example above, segment 0
            // lands at 5 + 40 = 45, so t = 0.45.
            float alpha = (startLen + endLen) * (lengthFactor * scale) / 2.0F + padding;
            float t = alpha / pathLength;
            MutablePointF out = this.segments[i].matrix;

            float baseX = start.x;
            out.x = baseX + (end.x - baseX) * t;

            float baseY = start.y;
            out.y = baseY + (end.y - baseY) * t;

            // A two-point path has one direction, so every piece gets the same unit tangent;
            // coincident endpoints give zero magnitude and NaN components.
            float mag = (float) Math.hypot(tangent.x, tangent.y);
            this.segments[i].scale = tangent.x / mag;
            this.segments[i].rotation = tangent.y / mag;

            i = j;
        }
    }

    private final void updateCubicTangents(PolylinePath path, float[] cumulativeLengths, float scale, float lengthFactor) {
        int count = cumulativeLengths.length - 1;
        PointBuffer points = pointsB;
        float pathLength = path.getLength();
        float totalLen = cumulativeLengths[count] * scale * lengthFactor;
        // Same centring as the linear case; totalLen is the scaled run length, and invLength turns
        // distances into the path's 0..1 parameter.
        float padding = (pathLength - totalLen) * 0.5F;
        float invLength = 1.0F / pathLength;

        MutablePointF[] tmp = points.get();

        // Sample four points along the centred span and fit a cubic curve through them.
        path.interpolateAt((padding + cumulativeLengths[0] * scale * lengthFactor) * invLength, tmp[0]);
        path.interpolateAt((padding + totalLen * 0.33333334F) * invLength, tmp[1]);
        path.interpolateAt((padding + totalLen * 0.6666667F) * invLength, tmp[2]);
        path.interpolateAt((padding + totalLen) * invLength, tmp[3]);

        // Coefficients live in pointsA while the samples stay in pointsB, so copying samples into
        // coefficients never overwrites a sample that is still to be read.
        MutablePointF[] coeffs = pointsA.get();
        coeffs[0].set(tmp[0]);

        MutablePointF firstDeriv = coeffs[1];
        float cubicX = (float) StopIcon.firstControlPoint(tmp[0].x, tmp[1].x, tmp[2].x, tmp[3].x);
        float cubicY = (float) StopIcon.firstControlPoint(tmp[0].y, tmp[1].y, tmp[2].y, tmp[3].y);
        firstDeriv.x = cubicX;
        firstDeriv.y = cubicY;

        MutablePointF secondDeriv = coeffs[2];
        float cubicX2 = (float) StopIcon.secondControlPoint(tmp[0].x, tmp[1].x, tmp[2].x, tmp[3].x);
        float cubicY2 = (float) StopIcon.secondControlPoint(tmp[0].y, tmp[1].y, tmp[2].y, tmp[3].y);
        secondDeriv.x = cubicX2;
        secondDeriv.y = cubicY2;

        coeffs[3].set(tmp[3]);

        for (int i = 0; i < count; ++i) {
            float startLen = cumulativeLengths[i];
            float endLen = cumulativeLengths[i + 1];
            // Fraction of the run at this piece's middle, from 0 to 1: lengths {0, 10, 20} give t
            // = 10 / 40 = 0.25 and t = 30 / 40 = 0.75.
            float t = (startLen + endLen) * scale * lengthFactor / (2.0F * totalLen);

            MutablePointF pos = this.segments[i].matrix;
            double target = t;

            // The derivative gives the segment direction; the curve value becomes its position.
            pos.x = (float) StopIcon.derivative(target, coeffs[0].x, coeffs[1].x, coeffs[2].x, coeffs[3].x);
            pos.y = (float) StopIcon.derivative(target, coeffs[0].y, coeffs[1].y, coeffs[2].y, coeffs[3].y);

            float mag = (float) Math.hypot(pos.x, pos.y);
            this.segments[i].scale = pos.x / mag;
            this.segments[i].rotation = pos.y / mag;

            // The position is written only after the direction has been read out of matrix,
            // because both use the same point.
            pos = this.segments[i].matrix;
            cubicX2 = (float) StopIcon.evaluate(target, coeffs[0].x, coeffs[1].x, coeffs[2].x, coeffs[3].x);
            cubicY2 = (float) StopIcon.evaluate(target, coeffs[0].y, coeffs[1].y, coeffs[2].y, coeffs[3].y);
            pos.x = cubicX2;
            pos.y = cubicY2;
        }
    }

    /**
     * pathScaleX is forwarded as the scale and pathScaleY as the length factor; exactly two points
     * selects straight interpolation.
     */
    public final void update(PolylinePath path, float[] cumulativeLengths, float pathScaleX, float pathScaleY) {
        if (path.pointCount == 2) {
            this.updateLinearTangents(path, cumulativeLengths, pathScaleX, pathScaleY);
        } else {
            this.updateCubicTangents(path, cumulativeLengths, pathScaleX, pathScaleY);
        }
    }

    /**
     * Moves only the positions; directions are unchanged.
     */
    public final void transform(MutablePointF offset) {
        for (ViewTransform seg : this.segments) {
            MutablePointF.add(seg.matrix, offset, seg.matrix);
        }
    }
}
