/*
 * Ties the presenter's event feeds to the view's window lifetime. On attach it registers the speed
 * listener with the tracker, the visibility listener with the event subscriber and the frame
 * listener with the preferences. On detach it undoes the same three in reverse order, so tracker,
 * visibility and preference callbacks reach the presenter only while the view is attached.
 */
package com.google.android.libraries.navigation.internal.navprefs;

import android.view.View;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    private final SpeedometerPresenter controller;

    public AttachStateListener(SpeedometerPresenter presenter) {
        this.controller = presenter;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        SpeedometerPresenter.getLocationProvider(this.controller).addListener(SpeedometerPresenter.getSpeedListener(this.controller));
        SpeedometerPresenter.getSpeedDisplayHelper(this.controller).attach(SpeedometerPresenter.getVisibilityListener(this.controller));
        SpeedometerPresenter.getPreferences(this.controller).attach(SpeedometerPresenter.getFrameListener(this.controller));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        SpeedometerPresenter.getPreferences(this.controller).detach();
        SpeedometerPresenter.getSpeedDisplayHelper(this.controller).detach();
        SpeedometerPresenter.getLocationProvider(this.controller).removeListener(SpeedometerPresenter.getSpeedListener(this.controller));
    }
}
