/*
 * Collects integer points into a flat x,y array, skipping any point equal to the one just added.
 * build() then copies the used part into an exact-length array and wraps it in a PointList
 * together with kind, variant, flags and tolerance.
 */
package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.co_2;

public final class PointListBuilder {
    public final int kind;
    public final int variant;
    public final int flags;
    public int[] coords;
    /**
     * The number of stored points. Entries of coords past index 2 * pointCount are spare capacity.
     */
    public int pointCount;
    public boolean lastWasDuplicate = false;
    /**
     * Passed through to the PointList unchanged; its default is 0.
     */
    public float tolerance = 0.0f;

    public PointListBuilder(int initialCapacity, int kind, int variant, int flags) {
        co_2.a(initialCapacity > 0);
        // Two ints per point, interleaved as x then y, so room is reserved for initialCapacity
        // points.
        this.coords = new int[initialCapacity * 2];
        this.pointCount = 0;
        this.kind = kind;
        this.variant = variant;
        this.flags = flags;
    }

    public PointListBuilder(int kind, int variant, int flags) {
        this(16, kind, variant, flags);
    }

    public PointListBuilder() {
        this(16, 0, 0, 0);
    }

    /**
     * Appends the point unless it equals the previous one; returns whether it was added.
     */
    public boolean addPoint(z_2 point) {
        int px = point.u0;
        int py = point.v0;
        // Doubles the array when it is full. This happens before the duplicate check, so the array
        // can grow even when the point is then rejected.
        if ((pointCount * 2) == coords.length) {
            int[] resized = new int[coords.length * 2];
            System.arraycopy(coords, 0, resized, 0, (pointCount * 2));
            coords = resized;
        }

        int baseIndex = (pointCount * 2);
        // Only the immediately preceding point is compared, so a repeat that is not consecutive is
        // kept.
        if (pointCount > 0
                && px == coords[baseIndex - 2]
                && py == coords[baseIndex - 1]) {
            // The flag is never reset, and build() only consults it when a single point was
            // stored.
            lastWasDuplicate = true;
            return false;
        }

        coords[baseIndex] = px;
        coords[baseIndex + 1] = py;
        pointCount += 1;
        return true;
    }

    public PointList build() {
        int[] trimmedCoords;
        // A lone point that was added more than once is written twice, so the result still has two
        // points. For example, adding (5,7) twice gives [5, 7, 5, 7].
        if (pointCount == 1 && lastWasDuplicate) {
            trimmedCoords = new int[4];
            System.arraycopy(coords, 0, trimmedCoords, 0, 2);
            System.arraycopy(coords, 0, trimmedCoords, 2, 2);
        } else {
            trimmedCoords = new int[pointCount * 2];
            System.arraycopy(coords, 0, trimmedCoords, 0, pointCount * 2);
        }
        return new PointList(trimmedCoords, kind, variant, flags, tolerance);
    }
}
