/*
 * Forwards each bounds change for one route mode to the content's shared bounds tracker, tagged
 * with that mode's leg. When the content holds no tracker, the change is dropped.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.callout.BoundsCallback;
import com.google.android.libraries.navigation.internal.callout.RouteMode;
import com.google.android.libraries.navigation.internal.geometry.TileExtent;

final class BoundsListener implements BoundsCallback {
    private final RouteMode routeMode;
    private final Content content;

    public BoundsListener(Content content, RouteMode routeMode) {
        this.content = content;
        this.routeMode = routeMode;
    }

    @Override
    public final void onBoundsChanged(TileExtent tileExtent) {
        BoundsTracker boundsTracker = this.content.boundsTracker;
        // The content's tracker can be absent, so the change is ignored rather than held for
        // later.
        if (boundsTracker != null) {
            boundsTracker.update(this.routeMode.leg, tileExtent);
        }
    }
}
