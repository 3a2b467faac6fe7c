/*
 * Gives each thread its own pair of reusable scratch points, created on first use.
 */
package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

public final class ScratchPointsLocal extends ThreadLocal<z_2[]> {
    @Override
    public final z_2[] initialValue() {
        return new z_2[]{new z_2(), new z_2()};
    }
}
