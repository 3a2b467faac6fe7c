/*
 * Wraps a single Guidance.Badge in the final field update, stored as given without checks.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing2.Guidance;

public final class LocationUpdate implements SubclassMarker {
    public final Guidance.Badge update;

    public LocationUpdate(Guidance.Badge badge) {
        this.update = badge;
    }
}
