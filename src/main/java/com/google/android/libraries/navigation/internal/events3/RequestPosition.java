/*
 * Pairs a DistanceOptions request with a Position; the constructor takes the request first and the
 * position second, and stores both references unchecked in public final fields.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.geo.mapcore.api.model.Position;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.ul.DistanceOptions;

public final class RequestPosition implements SubclassMarker {
    public final Position position;
    public final DistanceOptions request;

    public RequestPosition(DistanceOptions request, Position position) {
        this.request = request;
        this.position = position;
    }
}
