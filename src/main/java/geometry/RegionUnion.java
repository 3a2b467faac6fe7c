/*
 * Treats a list of regions as one region that is tested against a bounding rectangle before its
 * members. A point or rectangle matches if it passes the bounds test and any member matches it.
 * Callers fill regions and set bounds directly, and bounds must cover every member, because
 * anything outside bounds is never tested.
 */
package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A union of regions, checked against its bounds first.
 */
public final class RegionUnion implements Region {
    /**
     * Shared initial bounds for all instances: both corners are one point at (MIN_VALUE,
     * MIN_VALUE), so only that point passes.
     */
    public static final Rectangle EMPTY_BOUNDS;
    public Rectangle bounds = EMPTY_BOUNDS;
    public final ArrayList<Region> regions = new ArrayList<>();

    static {
        z_2 corner = new z_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
        EMPTY_BOUNDS = new Rectangle(corner, corner);
    }

    @Override
    public boolean contains(z_2 point) {
        if (!bounds.contains(point)) {
            return false;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).contains(point)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean intersects(Polygon polygon) {
        // The cast throws ClassCastException for any polygon that is not a Rectangle.
        Rectangle rectangle = (Rectangle) polygon;
        Objects.requireNonNull(rectangle);
        if (!bounds.intersects(rectangle)) {
            return false;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).intersects(polygon)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }
}
