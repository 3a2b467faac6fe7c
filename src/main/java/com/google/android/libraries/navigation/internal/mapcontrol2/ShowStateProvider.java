/*
 * Supplies the current show state as an untyped Supplier value, recomputed from the navigation map
 * controller on every get. It returns SHOW_NONE when the controller has no state. Otherwise a
 * travel mode source on the state decides, and the controller computes the value from the state
 * only when that source is null.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.callout.TravelMode;
import com.google.android.libraries.navigation.internal.mapstate.TravelModeSource;
import com.google.android.libraries.navigation.internal.navstate.NavState;

final class ShowStateProvider implements Supplier {
    private final NavigationMapController navigationMapController;

    public ShowStateProvider(NavigationMapController navigationMapController) {
        this.navigationMapController = navigationMapController;
    }

    private final TravelMode resolveShowState() {
        // Read fresh on each call, so the result follows whatever state the controller holds at
        // that moment.
        NavState target = navigationMapController.state;
        if (target == null) {
            return TravelMode.SHOW_NONE;
        }
        TravelModeSource travelMode = target.travelModeSource;
        // For example, a state with a non-null travelModeSource never reaches
        // computeAlternatesVisibility.
        return travelMode != null ? travelMode.getTravelMode() : navigationMapController.computeAlternatesVisibility(target);
    }

    @Override
    public final Object get() {
        return resolveShowState();
    }
}
