/*
 * Represents an axis-aligned box by its min and max corners, using u0 as x and v0 as y. getVertex
 * exposes the four corners in boundary order so that Polygon's generic edge and bounds algorithms
 * work on it. The two mixed corners are built lazily and then kept in step by setCorners. The
 * factories either order the coordinates themselves or take them from point sets. The references
 * min and max are final, but setCorners and setFromPoints rewrite their coordinates in place.
 */
package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/**
 * An axis-aligned rectangle, represented by its min and max corners.
 */
public final class Rectangle extends Polygon {
    public final z_2 min; // Least values of both coordinates.
    public final z_2 max; // Greatest values of both coordinates.
    /**
     * These stay null until getVertex(0) or getVertex(2) first asks for them. Once built,
     * setCorners updates them in place.
     */
    public volatile z_2 maxXMinY;
    public volatile z_2 minXMaxY;

    /**
     * Stores the given points without reordering them, so callers must pass min no greater than
     * max on both axes; fromCorners does that ordering.
     */
    public Rectangle(z_2 min, z_2 max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Returns the bounds of the given points, or null if there are none.
     */
    public static Rectangle fromPointList(PointList points) {
        // coords holds two ints per point, so length / 2 is the point count, and an empty list
        // yields null.
        if (points.coords.length / 2 <= 0) {
            return null;
        }
        // This one point object is reused: loadPoint writes each later point into it, and
        // afterwards it becomes the rectangle's min.
        z_2 point = points.pointAt(0);
        int minX = point.u0;
        int maxY = point.v0;
        int maxX = minX;
        int minY = maxY;
        for (int i = 1; i < points.coords.length / 2; i++) {
            points.loadPoint(i, point);
            int pX = point.u0;
            if (pX < minX) {
                minX = pX;
            }
            if (pX > maxX) {
                maxX = pX;
            }
            int pY = point.v0;
            if (pY < minY) {
                minY = pY;
            }
            if (pY > maxY) {
                maxY = pY;
            }
        }
        point.d(minX, minY);
        z_2 maxCorner = new z_2(maxX, maxY);
        return new Rectangle(point, maxCorner);
    }

    /**
     * Orders each axis separately, so any two opposite corners work. For example, (5,1) and (2,8)
     * give min (2,1) and max (5,8).
     */
    public static Rectangle fromCorners(z_2 min, z_2 max) {
        int minX;
        int maxX;
        int minY;
        int maxY;
        if (min.u0 < max.u0) {
            maxX = max.u0;
            minX = min.u0;
        } else {
            int mx = max.u0;
            maxX = min.u0;
            minX = mx;
        }
        if (min.v0 < max.v0) {
            maxY = max.v0;
            minY = min.v0;
        } else {
            int my = max.v0;
            maxY = min.v0;
            minY = my;
        }

        return new Rectangle(new z_2(minX, minY), new z_2(maxX, maxY));
    }

    /**
     * Builds a square with half-side distance around the point. For example, (10,20) with distance
     * 5 gives (5,15) to (15,25).
     */
    public static Rectangle aroundPoint(z_2 min, int distance) {
        return new Rectangle(
                new z_2(min.u0 - distance, min.v0 - distance),
                new z_2(min.u0 + distance, min.v0 + distance));
    }

    /**
     * Starts from two fresh points that setFromPoints overwrites; points must hold at least one
     * element.
     */
    public static Rectangle boundsOfPoints(z_2[] points) {
        Rectangle rectangle = new Rectangle(new z_2(), new z_2());
        rectangle.setFromPoints(points);
        return rectangle;
    }

    @Override
    public z_2 getVertex(int index) {
        // The corners go around the boundary: 0 (maxX,minY), 1 max, 2 (minX,maxY), 3 min.
        // Consecutive indices are therefore adjacent corners, and edgesIntersect pairs index 3
        // with index 0 to close the loop.
        switch (index) {
            case 0:
                if (this.maxXMinY == null) {
                    this.maxXMinY = new z_2(this.max.u0, this.min.v0);
                }
                return this.maxXMinY;
            case 1:
                return this.max;
            case 2:
                if (this.minXMaxY == null) {
                    this.minXMaxY = new z_2(this.min.u0, this.max.v0);
                }
                return this.minXMaxY;
            case 3:
                return this.min;
            default:
                // Any index outside 0 to 3 throws.
                throw new ArrayIndexOutOfBoundsException();
        }
    }

    @Override
    public int vertexCount() {
        return 4;
    }

    @Override
    public Rectangle getBounds() {
        // Returns this object itself, so later setCorners calls show through any bounds a caller
        // holds.
        return this;
    }

    /**
     * Returns the point corresponding to the center of this rectangle. Values stored in the provided
     * point will be overwritten.
     */
    public z_2 centerInto(z_2 latLngE6) {
        // Sums in long so that two large ints cannot overflow before halving; both 2,000,000,000
        // give 2,000,000,000. The division truncates toward zero, so -3 and 0 give -1.
        latLngE6.d((int) (((long) this.min.u0 + this.max.u0) / 2), (int) (((long) this.min.v0 + this.max.v0) / 2));
        return latLngE6;
    }

    /**
     * Measures max minus min, so a single-point rectangle has width 0.
     */
    public int width() {
        return this.max.u0 - this.min.u0;
    }

    public int height() {
        return this.max.v0 - this.min.v0;
    }

    @Override
    public boolean containsRegion(Polygon region) {
        Rectangle bounds = region.getBounds();
        return this.min.u0 <= bounds.min.u0
                && this.min.v0 <= bounds.min.v0
                && this.max.u0 >= bounds.max.u0
                && this.max.v0 >= bounds.max.v0;
    }

    /**
     * Unions this rectangle with the provided rectangle. Note: This does NOT handle the longitude wrap
     * around case!
     */
    public Rectangle union(Rectangle other) {
        // Builds a new rectangle and leaves both inputs unchanged.
        return new Rectangle(
                new z_2(Math.min(this.min.u0, other.min.u0), Math.min(this.min.v0, other.min.v0)),
                new z_2(Math.max(this.max.u0, other.max.u0), Math.max(this.max.v0, other.max.v0)));
    }

    @Override
    public boolean contains(z_2 point) {
        // Points on any of the four edges count as inside.
        return point.u0 >= this.min.u0
                && point.u0 <= this.max.u0
                && point.v0 >= this.min.v0
                && point.v0 <= this.max.v0;
    }

    /**
     * Reads points[0] directly, so the array must not be empty.
     */
    public void setFromPoints(z_2[] points) {
        int minX = points[0].u0;
        int maxX = minX;
        int minY = points[0].v0;
        int maxY = minY;
        for (int i = 1; i < points.length; i++) {
            int pX = points[i].u0;
            if (pX < minX) {
                minX = pX;
            }

            if (pX > maxX) {
                maxX = pX;
            }

            int pY = points[i].v0;
            if (pY < minY) {
                minY = pY;
            }

            if (pY > maxY) {
                maxY = pY;
            }
        }

        setCorners(minX, minY, maxX, maxY);
    }

    /**
     * The values are stored as given, with no reordering.
     */
    public void setCorners(int minX, int minY, int maxX, int maxY) {
        this.min.u0 = minX;
        this.min.v0 = minY;
        this.max.u0 = maxX;
        this.max.v0 = maxY;
        if (this.maxXMinY != null) {
            this.maxXMinY.u0 = maxX;
            this.maxXMinY.v0 = minY;
        }

        if (this.minXMaxY != null) {
            this.minXMaxY.u0 = minX;
            this.minXMaxY.v0 = maxY;
        }
    }

    @Override
    public String toString() {
        return android.support.v4.media.b_2.a("[", String.valueOf(this.min), ", ", String.valueOf(this.max), "]");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        Rectangle rectangle = (Rectangle) obj;
        // Only min and max are compared; the cached corners follow from them.
        return rectangle.max.equals(this.max) && rectangle.min.equals(this.min);
    }

    @Override
    public int hashCode() {
        // Uses only max and min, which matches equals.
        return ((this.max.hashCode() + 31) * 31) + this.min.hashCode();
    }

    @Override
    public boolean intersects(Polygon polygon) {
        // Two rectangles that only touch at an edge or corner count as intersecting. Any other
        // polygon type goes through Polygon's generic test.
        if (polygon instanceof Rectangle) {
            Rectangle rectangle = (Rectangle) polygon;
            return this.min.u0 <= rectangle.max.u0
                    && this.min.v0 <= rectangle.max.v0
                    && this.max.u0 >= rectangle.min.u0
                    && this.max.v0 >= rectangle.min.v0;
        }
        return super.intersects(polygon);
    }

    @Override
    public z_2 lastVertex() {
        // Returns the same corner as getVertex(3) without going through the switch.
        return this.min;
    }
}
