/*
 * Carries one LocationFix; the constructor stores the reference as passed, with no null check, in
 * a public final field.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.location.LocationFix;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class LocationUpdateEvent implements SubclassMarker {
    public final LocationFix location;

    public LocationUpdateEvent(LocationFix location) {
        this.location = location;
    }
}
