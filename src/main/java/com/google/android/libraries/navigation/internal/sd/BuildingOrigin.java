/*
 * Pairs a building, which may be null, with a Region and gives a center point for the pair. The
 * point is computed on the first call to center() and cached after that.
 */
package com.google.android.libraries.navigation.internal.sd;

import com.google.android.libraries.geo.mapcore.api.model.p_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import geometry.Rectangle;
import geometry.Region;

final public class BuildingOrigin {

    public final Building building;
    public final Region geometry;
    /**
     * Sentinel with no building, whose geometry is a rectangle between two default points.
     */
    public static final BuildingOrigin EMPTY = new BuildingOrigin(
            null, new Rectangle(new z_2(), new z_2()));
    private z_2 cachedCenter = null;

    public BuildingOrigin(Building building, Region geometry) {
        this.building = building;
        this.geometry = geometry;
    }

    /**
     * Takes the building's extent when there is a building and its extent is set. Otherwise it
     * takes the center of the geometry's bounding rectangle. The first result is kept, so later
     * calls return that same object.
     */
    public final z_2 center() {
        if (this.cachedCenter == null) {
            p_2 extent = null;
            Building building = this.building;
            if (building != null && (extent = building.extent) == null) {
                extent = null;
            }
            if (extent != null) {
                this.cachedCenter =
                        new z_2(
                                extent.u0,
                                extent.v0,
                                extent.w0);
            } else {
                Rectangle rectangle = this.geometry.getBounds();

                z_2 center = new z_2();
                rectangle.centerInto(center);

                this.cachedCenter = center;
            }
        }
        return this.cachedCenter;
    }
}
