/*
 * Either wraps a non-null Waypoint2 with start and end set to -1, or records an integer range with
 * no segment.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;

public final class SegmentRange implements SubclassMarker {
    public final int end;
    public final int start;
    private final Waypoint2 segment;

    private SegmentRange(Waypoint2 segment) {
        this.segment = Checks.checkNotNull(segment);
        this.start = -1;
        this.end = -1;
    }

    public final Waypoint2 getSegment() {
        return Checks.checkNotNull(this.segment);
    }

    // The range always starts at 1.
    public static SegmentRange ofRange(int first, int last) {
        // The first argument is ignored and last must exceed 1; for example, ofRange(5, 9) yields
        // start 1 and end 9, while ofRange(0, 1) fails the check.
        Checks.checkArgument(1 < last);
        return new SegmentRange(1, last);
    }

    public static SegmentRange ofSegment(Waypoint2 segment) {
        return new SegmentRange(segment);
    }

    private SegmentRange(int start, int end) {
        this.end = end;
        this.start = start;
        this.segment = null;
    }

    /**
     * True exactly for range instances, because only the range constructor leaves segment null; it
     * always returns the opposite of hasSegment.
     */
    public final boolean isEmpty() {
        return this.segment == null;
    }

    public final boolean hasSegment() {
        return this.segment != null;
    }
}
