package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/**
 * An abstract definition of a 2-dimensional region, that can be tested for containment and
 * intersection.
 */
public interface Region {

    /**
     * Returns whether the given point is contained within this region.
     */
    boolean contains(z_2 latLng2);

    /**
     * Whether this region intersects the provided polygon.
     */
    boolean intersects(Polygon polygon);

    /**
     * Returns a bounding box rectangle of this region.
     */
    Rectangle getBounds();
}
