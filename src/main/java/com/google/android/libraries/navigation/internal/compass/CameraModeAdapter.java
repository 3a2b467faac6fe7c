/*
 * Forwards the eo_2 callbacks one-to-one onto a single CameraModeController, which holds all the
 * state; this class keeps none. Session start and end, the attached query, camera update requests,
 * executor registration and follow-mode changes map onto the controller's public methods and
 * fields, while c() and a(Location) are empty.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.metrics.en_2;
import com.google.android.libraries.navigation.internal.metrics.eo_2;

public final class CameraModeAdapter implements eo_2 {
    private final CameraModeController controller;

    public CameraModeAdapter(CameraModeController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        this.controller.endFollowSession();
    }

    @Override
    public final void b() {
        this.controller.beginFollowSession();
    }

    @Override
    public final boolean d() {
        return this.controller.attached;
    }

    @Override
    public final void a(boolean animated) {
        this.controller.requestCameraUpdate(animated);
    }

    @Override
    public final void b(boolean enabled) {
        this.controller.setExecutorRegistered(enabled);
    }

    @Override
    public final void a(@Nullable en_2 locationCameraController) {
        // Stored directly in the controller's field; null makes the controller's a(u_2) skip its
        // d() call.
        this.controller.activeLocationTracker = locationCameraController;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void a(Location location) {
    }

    @Override
    public final void c(boolean enabled) {
        this.controller.setFollowModeState(enabled);
    }
}
