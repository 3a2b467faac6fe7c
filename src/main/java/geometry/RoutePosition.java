/*
 * Holds an immutable position with a bearing, a distance in meters and an index. compareTo orders
 * only by distanceMeters, so sorting gives ascending distance. equals compares all four fields,
 * which means two positions can compare as 0 without being equal.
 */
package geometry;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.aae.au;

import java.util.Arrays;

/**
 * A position with a bearing, a distance in meters and an index, ordered by distance.
 */
public final class RoutePosition implements Comparable {

    public final z_2 position;
    public final double bearing;
    public final double distanceMeters;
    public final int index;

    public RoutePosition(z_2 position, double bearing, double distanceMeters, int index) {
        super();
        this.position = position;
        this.bearing = bearing;
        this.distanceMeters = distanceMeters;
        this.index = index;
    }

    @Override
    public int compareTo(Object obj) {
        // Double.compare orders NaN above every value and -0.0 below 0.0. The cast throws for an
        // argument that is not a RoutePosition.
        return Double.compare(this.distanceMeters, ((RoutePosition) obj).distanceMeters);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoutePosition)) {
            return false;
        }
        RoutePosition routePosition = (RoutePosition) obj;
        return au.a(this.position, routePosition.position) && this.bearing == routePosition.bearing && this.distanceMeters == routePosition.distanceMeters && this.index == routePosition.index;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Arrays.hashCode(new Object[]{this.position, Double.valueOf(this.bearing), Double.valueOf(this.distanceMeters), Integer.valueOf(this.index)});
    }

    @Override
    public String toString() {
        // The output includes the hash code along with the four fields.
        return aq.a(this).a("position", this.position).a("bearing", this.bearing).a("distanceMeters", this.distanceMeters).a("index", this.index).a("hash", hashCode()).toString();
    }
}
