/*
 * Feeds event start and end into the presenter's suppression flag: starting an event clears
 * suppression, ending one sets it, and visibility is recomputed after each change.
 */
package com.google.android.libraries.navigation.internal.navprefs;

final class VisibilityListener implements EventCallbacks {
    private final SpeedometerPresenter controller;

    public VisibilityListener(SpeedometerPresenter presenter) {
        this.controller = presenter;
    }

    @Override
    public final void onEventStart() {
        SpeedometerPresenter.setSuppressed(this.controller, false);
        SpeedometerPresenter.refreshVisibility(this.controller);
    }

    @Override
    public final void onEventEnd() {
        SpeedometerPresenter.setSuppressed(this.controller, true);
        SpeedometerPresenter.refreshVisibility(this.controller);
    }
}
