/*
 * Turns speed tracker callbacks into presenter state. Each callback writes through the presenter's
 * static accessors, then either asks the main renderer to redraw or rebuilds display state and
 * visibility. Crossings of a speed of 100, and stops from such a speed, set the alert-pending
 * flag, which the view model later turns into an ALERT update. Speed is stored in whole display
 * units, with -1 meaning unknown.
 */
package com.google.android.libraries.navigation.internal.navprefs;

import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

final class ControllerListener implements SpeedTracker.SpeedListener {
    private final SpeedometerPresenter controller;

    public ControllerListener(SpeedometerPresenter presenter) {
        this.controller = presenter;
    }

    @Override
    public final void onStart() {
        // Setting muted makes the next view handler built by the view model carry a RESTYLE
        // reason.
        SpeedometerPresenter.setMuted(this.controller, true);
    }

    @Override
    public final void onStop() {
        SpeedometerPresenter.getListener(this.controller).onDismiss();
        // An already unknown speed means there was no reading or a stop was already handled, so
        // nothing is reset or redrawn.
        if (SpeedometerPresenter.getCurrentSpeed(this.controller) == -1) {
            return;
        }
        // Dropping from 100 or more to unknown counts as a threshold crossing, as in
        // onSpeedChanged, but only when the speed-limit feature is available and the sign is
        // shown.
        if (SpeedometerPresenter.getSpeedometerModel(this.controller).isSpeedLimitFeatureAvailable() && SpeedometerPresenter.getSpeedometerModel(this.controller).shouldShowSpeedLimit() && SpeedometerPresenter.getCurrentSpeed(this.controller) >= 100) {
            SpeedometerPresenter.setAlertPending(this.controller, true);
        }
        SpeedometerPresenter.setCurrentSpeed(this.controller, -1);
        SpeedometerPresenter.getMainRenderer(this.controller).notifyChanged();
    }

    @Override
    public final void onSpeedLimitChanged(int speedLimit, int currentSpeed, AddressInfo.RegionType unit) {
        boolean z;
        // The flag records whether the unit or the limit actually changed; a null unit leaves the
        // current unit as it is.
        if (unit != null && !SpeedometerPresenter.getSpeedUnit(this.controller).equals(unit)) {
            SpeedometerPresenter.setSpeedUnit(this.controller, unit);
            z = true;
        } else {
            z = false;
        }
        if (SpeedometerPresenter.getSpeedLimit(this.controller) != speedLimit) {
            SpeedometerPresenter.setSpeedLimit(this.controller, speedLimit);
            z = true;
        }
        if (z) {
            // With no limit the rebuild runs unbatched; otherwise the display-state rebuild, the
            // visibility update and an explicit redraw notice are grouped between beginUpdate and
            // endUpdate.
            if (speedLimit == -1) {
                SpeedometerPresenter.refreshDisplayState(this.controller);
                SpeedometerPresenter.refreshVisibility(this.controller);
            } else {
                SpeedometerPresenter.getMainRenderer(this.controller).beginUpdate();
                SpeedometerPresenter.refreshDisplayState(this.controller);
                SpeedometerPresenter.refreshVisibility(this.controller);
                SpeedometerPresenter.getMainRenderer(this.controller).notifyChanged();
                SpeedometerPresenter.getMainRenderer(this.controller).endUpdate();
            }
        }
        // Losing the limit while the speed is known posts a position request carrying the current
        // speed, through sendSpeedAlert.
        if (speedLimit == -1 && currentSpeed != -1) {
            SpeedometerPresenter.notifySpeedAlert(this.controller, currentSpeed);
        }
    }

    @Override
    public final void onSpeedChanged(float speed) {
        float factor;
        // The factors convert metres per second into the display unit: 10 m/s gives 36.0 km/h or
        // about 22.37 mph; every unit other than KILOMETERS is converted as miles.
        if (SpeedometerPresenter.getSpeedUnit(this.controller) == AddressInfo.RegionType.KILOMETERS) {
            factor = 3.6f;
        } else {
            factor = 2.2369363f;
        }
        float converted = speed * factor;
        // The callback gets the unrounded value on every update, even when the whole number below
        // does not change.
        SpeedometerPresenter.getListener(this.controller).onValueUpdated(converted, SpeedometerPresenter.getSpeedLimit(this.controller));
        // The cast truncates toward zero, so 22.37 becomes 22 and 99.9 stays 99.
        int roundedSpeed = (int) converted;
        if (roundedSpeed == SpeedometerPresenter.getCurrentSpeed(this.controller)) {
            return;
        }
        // A crossing in either direction, for example 99 to 100 or 101 to 98, flags an alert, but
        // only when the feature is available and the sign is shown.
        if (SpeedometerPresenter.getSpeedometerModel(this.controller).isSpeedLimitFeatureAvailable() && SpeedometerPresenter.getSpeedometerModel(this.controller).shouldShowSpeedLimit() && ((SpeedometerPresenter.getCurrentSpeed(this.controller) < 100 && roundedSpeed >= 100) || (SpeedometerPresenter.getCurrentSpeed(this.controller) >= 100 && roundedSpeed < 100))) {
            SpeedometerPresenter.setAlertPending(this.controller, true);
        }
        SpeedometerPresenter.setCurrentSpeed(this.controller, roundedSpeed);
        SpeedometerPresenter.getMainRenderer(this.controller).notifyChanged();
    }

    @Override
    public final void onRegionChanged(SpeedTracker.Region region) {
        // An equal region skips the display-state rebuild and the redraw.
        if (SpeedometerPresenter.getRegion(this.controller).equals(region)) {
            return;
        }
        SpeedometerPresenter.setRegion(this.controller, region);
        SpeedometerPresenter.refreshDisplayState(this.controller);
        SpeedometerPresenter.getMainRenderer(this.controller).notifyChanged();
    }

    @Override
    public final void onSourceChanged(NavigationSettings source) {
        SpeedometerPresenter.setTravelMode(this.controller, source);
    }
}
