package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.util.o_2;

import app.util.CircuitUtils;

/**
 * A polygon represented by a sequence of vertices.
 */
public abstract class Polygon implements Region {

    /**
     * Returns the vertex at the given index in this polygon.
     */
    public abstract z_2 getVertex(int index);

    /**
     * Returns the number of vertices in this polygon. If this is nonzero, the polygon will have
     * vertices <code>(0, 1, ..., vertexCount() - 1)</code> defined as if by {@link #getVertex(int)}.
     */
    public abstract int vertexCount();

    @Override
    public abstract boolean contains(z_2 point);

    /**
     * Returns the last vertex in this region.
     */
    public z_2 lastVertex() {
        return getVertex(vertexCount() - 1);
    }

    @Override
    public boolean intersects(Polygon other) {
        // A null other, or one whose first vertex is null, gives false rather than an exception.
        if (other != null && other.getVertex(0) != null) {
            // The bounds test is the cheap rejection. The two containment tests catch one polygon
            // lying wholly inside the other, where no edges cross.
            return boundsOverlap(other)
                    && (contains(other.getVertex(0))
                    || other.contains(getVertex(0))
                    || edgesIntersect(other));
        } else {
            o_2.b("Tried to intersect null region, or region with null vertex.");
            return false;
        }
    }

    /**
     * Returns true if this polygon contains the given region.
     */
    public boolean containsRegion(Polygon other) {
        // Every vertex of other must lie inside, and no edges may cross.
        if (!boundsOverlap(other)) {
            return false;
        }
        for (int i = 0; i < other.vertexCount(); i++) {
            if (!contains(other.getVertex(i))) {
                return false;
            }
        }
        return !edgesIntersect(other);
    }

    @Override
    public Rectangle getBounds() {
        // This requires at least one vertex, since getVertex(0) is read unconditionally.
        int minX = getVertex(0).u0;
        int minY = getVertex(0).v0;
        int maxY = minY;
        int maxX = minX;
        for (int i = 1; i < vertexCount(); i++) {
            // Bounding box
            minX = Math.min(minX, getVertex(i).u0);
            maxX = Math.max(maxX, getVertex(i).u0);
            minY = Math.min(minY, getVertex(i).v0);
            maxY = Math.max(maxY, getVertex(i).v0);
        }
        return new Rectangle(new z_2(minX, minY), new z_2(maxX, maxY));
    }

    private boolean boundsOverlap(Polygon other) {
        int minX = getVertex(0).u0;
        int minY = getVertex(0).v0;
        int maxY = minY;
        int maxX = minX;

        int otherMinX = other.getVertex(0).u0;
        int otherMinY = other.getVertex(0).v0;
        int otherMaxY = otherMinY;
        int otherMaxX = otherMinX;

        for (int i = 1; i < vertexCount(); i++) {
            // Bounding box
            minX = Math.min(minX, getVertex(i).u0);
            maxX = Math.max(maxX, getVertex(i).u0);
            minY = Math.min(minY, getVertex(i).v0);
            maxY = Math.max(maxY, getVertex(i).v0);
        }
        for (int i = 1; i < other.vertexCount(); i++) {
            otherMinX = Math.min(otherMinX, other.getVertex(i).u0);
            otherMaxX = Math.max(otherMaxX, other.getVertex(i).u0);
            otherMinY = Math.min(otherMinY, other.getVertex(i).v0);
            otherMaxY = Math.max(otherMaxY, other.getVertex(i).v0);
        }

        // The comparisons are inclusive, so boxes that only touch count as overlapping.
        return minX <= otherMaxX && minY <= otherMaxY && maxX >= otherMinX && maxY >= otherMinY;
    }

    /**
     * Returns true if any edge of this polygon crosses an edge of the other polygon.
     */
    public final boolean edgesIntersect(Polygon other) {
        int vertexCount = vertexCount();
        int otherVertexCount = other.vertexCount();
        if (vertexCount == 0 || otherVertexCount == 0) {
            return false;
        }
        // Starting from the last vertex makes the first edge the closing one, from the last vertex
        // back to vertex 0. Every edge pair is tested, so the cost grows with the product of the
        // two vertex counts.
        z_2 lastVertex = lastVertex();
        z_2 otherLastVertex = other.lastVertex();
        for (int i = 0; i < vertexCount; i++) {
            z_2 latLngE6 = getVertex(i);
            z_2 otherPrevious = otherLastVertex;
            for (int j = 0; j < otherVertexCount; j++) {
                z_2 latLngE62 = other.getVertex(j);
                if (CircuitUtils.segmentsIntersect(lastVertex, latLngE6, otherPrevious, latLngE62)) {
                    return true;
                }
                otherPrevious = latLngE62;
            }
            lastVertex = latLngE6;
        }
        return false;
    }
}
