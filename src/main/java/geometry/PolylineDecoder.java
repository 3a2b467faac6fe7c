package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.routing2.m_2;

/**
 * Utilities to convert an encoded sequence of coordinates to an array of decoded coordinates.
 */
public final class PolylineDecoder {

    /**
     * Decodes an encoded geometry as an array of coordinates.
     */
    public static int[] decodeCoordinates(m_2 encodedGeometry) {
        // Entries beyond the shorter of the two lists are ignored.
        int numCoordinates =
                Math.min(encodedGeometry.b.size(), encodedGeometry.c.size());
        int[] decodedCoords = new int[numCoordinates * 2]; // two values per coordinate
        int lastX = 0;
        int lastY = 0;
        z_2 point = new z_2();
        for (int i = 0; i < numCoordinates; i++) {
            // Each value is a delta from the previous coordinate. x sums in plain int, and only y
            // is wrapped.
            lastX += encodedGeometry.b.b(i);
            lastY = addWrapped(lastY, encodedGeometry.c.b(i));
            point.b0(lastX, lastY);
            decodedCoords[i * 2] = point.u0;
            decodedCoords[i * 2 + 1] = point.v0;
        }
        return decodedCoords;
    }

    /**
     * Adds the delta to x, wrapping the result into (-1800000000, 1800000000].
     */
    public static int addWrapped(int x, int delta) {
        // Summed in long so x + delta cannot overflow. For example, 1,700,000,000 + 200,000,000
        // becomes -1,700,000,000. One adjustment suffices when x is already in range.
        long sum = (long) x + delta;
        if (sum <= -1800000000L) {
            sum += 3600000000L;
        } else if (sum > 1800000000L) {
            sum -= 3600000000L;
        }
        return (int) sum;
    }

}
