/*
 * On each get, supplies a UnitSystem from the navigation map controller's current state:
 * UnitSystem.TIME when the controller has no state, otherwise the result of computeTripOrder for
 * that state.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.callout.UnitSystem;
import com.google.android.libraries.navigation.internal.navstate.NavState;

final class TimeStateProvider implements Supplier {
    private final NavigationMapController navigationMapController;

    public TimeStateProvider(NavigationMapController navigationMapController) {
        this.navigationMapController = navigationMapController;
    }

    private final UnitSystem resolveTimeState() {
        NavState target = navigationMapController.state;
        return target != null ? navigationMapController.computeTripOrder(target) : UnitSystem.TIME;
    }

    @Override
    public final Object get() {
        return resolveTimeState();
    }
}
