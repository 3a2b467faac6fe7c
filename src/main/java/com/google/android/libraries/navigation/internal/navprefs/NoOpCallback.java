/*
 * Default Callback: its notification methods do nothing, and its two checks compare speed with
 * limit using fixed margins.
 */
package com.google.android.libraries.navigation.internal.navprefs;

import com.google.android.libraries.navigation.internal.routing2.AddressInfo;

final class NoOpCallback implements SpeedometerPresenter.Callback {
    public NoOpCallback() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onProgress(float value, float speed, double limit) {
    }

    @Override
    public final void onValueUpdated(float speed, int speedLimit) {
    }

    @Override
    public final boolean shouldAlert(int currentSpeed, int speedLimit, AddressInfo.RegionType unit) {
        // Alerts at 5 over the limit in miles and 10 over in any other unit: a 30 mph limit alerts
        // from 35, a 50 km/h limit from 60.
        if ((float) currentSpeed >= speedLimit + (unit == AddressInfo.RegionType.MILES ? 5 : 10)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isOverLimit(int currentSpeed, int speedLimit, AddressInfo.RegionType unit) {
        // A speed exactly at the limit already counts as over.
        return currentSpeed >= speedLimit;
    }
}
