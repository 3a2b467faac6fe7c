package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

import java.util.List;

/** A segment between two points, together with a list of indices. */
public abstract class SegmentInfo {

    /** The start point of the segment. */
    public abstract z_2 getStart();

    /** The end point of the segment. */
    public abstract z_2 getEnd();

    /** The indices associated with this segment. */
    public abstract List<Integer> getIndices();
}
