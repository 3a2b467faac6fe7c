/*
 * Read-only view of a current location, with whether it has a fix and whether it is stale.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.location.Location;

public interface LocationSource {
    Location getLocation();

    boolean hasFix();

    boolean isStale();
}
