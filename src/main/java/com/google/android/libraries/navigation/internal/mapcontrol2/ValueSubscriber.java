/*
 * Observes day/night mode changes and copies the current mode's dark flag into the map
 * controller's settings as isNight. It then refreshes the controller only when it has a target
 * that reports itself current. A null current mode fails the not-null check before the settings
 * are touched.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.fz.AbstractCameraController;
import com.google.android.libraries.navigation.internal.mapstate.MapState;
import com.google.android.libraries.navigation.internal.navstate.NavState;
import com.google.android.libraries.navigation.internal.nightmode2.DayNightMode;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

final class ValueSubscriber implements Observer<DayNightMode> {
    private final MapController mapController;

    public ValueSubscriber(MapController mapController) {
        this.mapController = mapController;
    }

    @Override
    public final void onChanged(Observable<DayNightMode> observable) {
        final DayNightMode nightMode = Checks.checkNotNull(observable.current());
        final boolean dark = nightMode.dark;
        // The controller is viewed as its AbstractCameraController supertype to read the
        // controller and target fields; refresh is still called on the MapController reference.
        final AbstractCameraController cameraController = mapController;
        ((NavState.Settings) cameraController.controller).isNight = dark;
        // Read once so that the null check and isCurrent use the same target.
        MapState target = cameraController.target;
        if (target != null && ((NavState) target).isCurrent()) {
            mapController.refresh();
        }
    }
}
