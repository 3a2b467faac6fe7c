/*
 * Stores a 2D polyline as interleaved x,y floats, with a parallel array of cumulative arc lengths,
 * and answers distance-based queries: total length, the point at a fraction of that length, and
 * trimming to a distance range. Mutators such as addPoint, reverse, clear and trimTo only mark the
 * lengths stale, and updateLengths rebuilds them lazily before cumulativeLengths is read. The
 * points array can hold more vertices than pointCount, but only the first pointCount*2 floats
 * count for equals, hashCode and toString. Point results are written into caller-supplied
 * MutablePointF objects.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import graphics.MutablePointF;

import android.support.v4.media.c_2;

import com.google.android.libraries.navigation.internal.common.Checks;

public final class PolylinePath {
    /**
     * Entry i is the path length from vertex 0 to vertex i; it is meaningful only while
     * lengthsValid is true, and the array may be longer than pointCount.
     */
    private float[] cumulativeLengths = new float[0];
    /**
     * Vertex i lives at [2i] and [2i+1]; the initial array has room for 16 vertices, which is 32
     * floats.
     */
    private float[] points = growArray(16, new float[0]);
    private boolean lengthsValid = false;
    public int pointCount = 0;

    public PolylinePath() {
        this(16);
    }

    /**
     * Finds the segment that holds arc length distance, writes the point on it to outPoint and
     * returns the segment index. The loop stops at the first segment whose end length is not less
     * than distance and never passes the last segment. Example: with lengths [0,10,20], distance
     * 15 gives seg 1 and fraction (15-10)/10 = 0.5, and distance 10 gives seg 0 with fraction 1.
     */
    private final int locateSegment(float distance, MutablePointF outPoint) {
        updateLengths();
        int count = this.pointCount;
        int last = count - 1;
        int seg = 0;
        while (seg < last - 1) {
            float segmentRemainder = this.cumulativeLengths[seg + 1];
            if (!(segmentRemainder < distance)) {
                break;
            }
            seg++;
        }
        float[] fArr = this.cumulativeLengths;
        float segLength = fArr[seg + 1] - fArr[seg];
        float remainder = distance - fArr[seg];
        // A zero-length segment maps to its start point.
        float fraction = segLength > 0.0f ? remainder / segLength : 0.0f;
        int index = seg * 2;
        float[] fArr2 = this.points;
        float x0 = fArr2[index];
        float y0 = fArr2[index + 1];
        float x1 = fArr2[index + 2];
        float y1 = fArr2[index + 3];
        float outX = androidx.appcompat.graphics.drawable.a_2.b(x1, x0, fraction, x0);
        float outY = androidx.appcompat.graphics.drawable.a_2.b(y1, y0, fraction, y0);
        outPoint.x = outX;
        outPoint.y = outY;
        return seg;
    }

    /**
     * Sums the Euclidean segment lengths into the cache, reusing the array when it is already big
     * enough; vertices (0,0),(3,4),(3,10) give [0,5,11].
     */
    private final void updateLengths() {
        if (this.lengthsValid) {
            return;
        }
        int i = this.cumulativeLengths.length;
        int i2 = this.pointCount;
        if (i < i2) {
            this.cumulativeLengths = new float[i2];
        }
        this.cumulativeLengths[0] = 0.0f;
        for (int i3 = 1; i3 < this.pointCount; i3++) {
            int index = (i3 - 1) * 2;
            float[] fArr = this.points;
            float x0 = fArr[index];
            float y0 = fArr[index + 1];
            float x1 = fArr[index + 2];
            float y1 = fArr[index + 3];
            float dx = x1 - x0;
            float dy = y1 - y0;
            float[] fArr2 = this.cumulativeLengths;
            fArr2[i3] = fArr2[i3 - 1] + ((float) Math.hypot(dx, dy));
        }
        this.lengthsValid = true;
    }

    /**
     * Uses atan2 on the chord from the first to the last vertex and ignores the vertices in
     * between, so (0,0) to (0,5) gives pi/2.
     */
    public final float getHeading() {
        int i = this.pointCount;
        if (i < 2) {
            return 0.0f;
        }
        float[] fArr = this.points;
        float x0 = fArr[0];
        float y0 = fArr[1];
        float x1 = fArr[(i * 2) - 2];
        float y1 = fArr[(i * 2) - 1];
        float dx = x1 - x0;
        return (float) Math.atan2(y1 - y0, dx);
    }

    /**
     * Total length is the last cumulative entry; with fewer than two vertices it returns 0 before
     * the cache is touched.
     */
    public final float getLength() {
        int i = this.pointCount;
        if (i < 2) {
            return 0.0f;
        }
        updateLengths();
        return this.cumulativeLengths[this.pointCount - 1];
    }

    public final void clear() {
        this.pointCount = 0;
        this.lengthsValid = false;
    }

    /**
     * Swaps x,y pairs from both ends inward, so with an odd count the middle vertex stays where it
     * is.
     */
    public final void reverse() {
        for (int i = 0; i < this.pointCount / 2; i++) {
            int i1 = i * 2;
            int i2 = ((this.pointCount - i) - 1) * 2;
            float[] fArr = this.points;
            float x1 = fArr[i1];
            float y1 = fArr[i1 + 1];
            fArr[i1] = fArr[i2];
            fArr[i1 + 1] = fArr[i2 + 1];
            fArr[i2] = x1;
            fArr[i2 + 1] = y1;
        }
        this.lengthsValid = false;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PolylinePath)) {
            return false;
        }
        PolylinePath other = (PolylinePath) object;
        if (this.pointCount != other.pointCount) {
            return false;
        }
        int i = 0;
        while (true) {
            int i2 = this.pointCount;
            if (i < i2 * 2) {
                if (this.points[i] == other.points[i]) {
                    i++;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.pointCount * 2; i++) {
            int pFF = Float.floatToIntBits(this.points[i]);
            result = (result * 31) + (pFF ^ (pFF >>> 16));
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = c_2.f("{");
        for (int i = 0; i < this.pointCount; i++) {
            float[] fArr = this.points;
            float x = fArr[i * 2];
            float y = fArr[(i * 2) + 1];
            sb.append("(");
            sb.append(x);
            sb.append(",");
            sb.append(y);
            sb.append(")");
            if (i < this.pointCount - 1) {
                sb.append(" ");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    private PolylinePath(int initialCapacity) {
    }

    /**
     * Indices run over segments 0 to pointCount-2, matching the bound pointCount-1 given to the
     * check.
     */
    public final float getSegmentLength(int i) {
        Checks.checkElementIndex(i, this.pointCount - 1, "index");
        updateLengths();
        return this.cumulativeLengths[i + 1] - this.cumulativeLengths[i];
    }

    /**
     * Maps a fraction of the total length to a point and returns its segment index. Fractions at
     * or below 0 give the first vertex and segment 0, and fractions at or above 1 give the last
     * vertex and segment pointCount-2. With fewer than two vertices, outPoint is left unchanged
     * and 0 is returned.
     */
    public final int interpolateAt(float fraction, MutablePointF outPoint) {
        if (this.pointCount < 2) {
            return 0;
        }
        if (fraction <= 0.0f) {
            getPoint(0, outPoint);
            return 0;
        }
        if (fraction >= 1.0f) {
            getPoint(this.pointCount - 1, outPoint);
            return this.pointCount - 2;
        }
        float targetLength = getLength() * fraction;
        return locateSegment(targetLength, outPoint);
    }

    public final MutablePointF getPoint(int index, MutablePointF outPoint) {
        float x = this.points[index * 2];
        float y = this.points[(index * 2) + 1];
        outPoint.x = x;
        outPoint.y = y;
        return outPoint;
    }

    public final MutablePointF getSegmentVector(int index, MutablePointF outVector) {
        Checks.checkElementIndex(index, this.pointCount - 1, "index");
        int i = index * 2;
        float x0 = this.points[i];
        float y0 = this.points[i + 1];
        float x1 = this.points[i + 2];
        float y1 = this.points[i + 3];
        float f = x1 - x0;
        outVector.x = f;
        float f2 = y1 - y0;
        outVector.y = f2;
        return outVector;
    }

    public final void reserve(int n) {
        this.points = growArray(n, this.points);
    }

    public final void addPoint(float x, float y) {
        reserve(this.pointCount + 1);
        this.points[this.pointCount * 2] = x;
        int i = (this.pointCount * 2) + 1;
        this.points[i] = y;
        this.pointCount++;
        this.lengthsValid = false;
    }

    /**
     * Cuts the path in place to the stretch between two arc-length distances from vertex 0, using
     * the three points as scratch space; it does nothing unless there are at least two vertices
     * and endDistance is greater than startDistance.
     */
    public final void trimTo(MutablePointF workingApointF, MutablePointF workingBpointF, MutablePointF workingCpointF, float startDistance, float endDistance) {
        if (this.pointCount < 2 || endDistance <= startDistance) {
            return;
        }
        int startSegmentIndex = locateSegment(startDistance, workingApointF);
        int endSegmentIndex = locateSegment(endDistance, workingBpointF);
        // If the end point is not the start vertex of its segment, that vertex comes before the
        // cut and is kept by widening the copy range. Example: vertices at x = 0, 10 and 20,
        // trimmed from 5 to 15, give end seg 1; (10,0) differs from (15,0), so the result is
        // (5,0),(10,0),(15,0).
        getPoint(endSegmentIndex, workingCpointF);
        if (!workingCpointF.equals(workingBpointF)) {
            endSegmentIndex++;
        }
        this.points[0] = workingApointF.x;
        this.points[1] = workingApointF.y;
        int i = startSegmentIndex + 1;
        int i2 = 1;
        // The source index i never falls behind the destination i2, so copying forward inside one
        // array never overwrites a vertex that is still to be read.
        while (i < endSegmentIndex) {
            float[] fArr = this.points;
            fArr[i2 * 2] = fArr[i * 2];
            fArr[(i2 * 2) + 1] = fArr[(i * 2) + 1];
            i++;
            i2++;
        }
        this.points[i2 * 2] = workingBpointF.x;
        this.points[(i2 * 2) + 1] = workingBpointF.y;
        this.pointCount = i2 + 1;
        this.lengthsValid = false;
    }

    /**
     * Capacity is counted in vertices; when it is too small it grows to the larger of double the
     * current count and preferredSize, at two floats each. Example: 16 vertices asked for 17 grow
     * to 32 vertices, which is 64 floats.
     */
    private static float[] growArray(int preferredSize, float[] array) {
        int size = array.length / 2;
        if (size < preferredSize) {
            float[] newArray = new float[Math.max(size * 2, preferredSize) * 2];
            if (array.length != 0) {
                System.arraycopy(array, 0, newArray, 0, array.length);
                return newArray;
            }
            return newArray;
        }
        return array;
    }
}
