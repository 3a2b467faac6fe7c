/*
 * Observes a boolean observable and writes each new value into the map controller's settings as
 * its enabled flag. It then refreshes the controller, but only when the controller has a target
 * that reports itself current. A null current value fails the not-null check before anything is
 * written.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.mapstate.MapState;
import com.google.android.libraries.navigation.internal.navstate.NavState;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

/** Subscribes to boolean updates and copies them into the map controller's state. */
final class BooleanSubscriber implements Observer<Boolean> {

    private final MapController mapController;

    public BooleanSubscriber(MapController mapController) {
        this.mapController = mapController;
    }

    @Override
    public final void onChanged(Observable<Boolean> observable) {
        ((NavState.Settings) mapController.controller).enabled =
                Checks.checkNotNull(observable.current());
        // The target is read once into a local so the null check and the isCurrent call see the
        // same object.
        MapState target = mapController.target;
        if (target != null && ((NavState) target).isCurrent()) {
            mapController.refresh();
        }
    }
}
