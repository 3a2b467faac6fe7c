/*
 * Implements bl_2 by forwarding to a shared ViewModelCallback and its navigator. a(), c() and
 * a(target, options) return early unless the navigator is initialized, while b() and d() reach the
 * navigator unconditionally; the tilt and location callbacks are empty.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.libraries.navigation.internal.metrics.bl_2;
import com.google.android.libraries.navigation.internal.navconfig2.cj_2;

public final class FollowModeDelegate implements bl_2 {
    private final ViewModelCallback controller;

    public FollowModeDelegate(ViewModelCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        if (!this.controller.isNavigatorInitialized()) {
            return;
        }
        this.controller.navigator.a();
        this.controller.navigator.j();
    }

    @Override
    public final void b() {
        this.controller.navigator.d();
    }

    @Override
    public final void c() {
        if (!this.controller.isNavigatorInitialized()) {
            return;
        }
        this.controller.setEnabled(false);
    }

    @Override
    public final void d() {
        this.controller.navigator.a();
    }

    @Override
    public final boolean e() {
        return this.controller.hasDefaultLocationSource();
    }

    @Override
    public final boolean f() {
        return this.controller.isNavigatorInitialized();
    }

    @Override
    public final void a(cj_2.b_2 target, @Nullable FollowMyLocationOptions options) {
        // startFollowing throws when the navigator is not initialized, so this guard turns that
        // case into a quiet no-op.
        if (!this.controller.isNavigatorInitialized()) {
            return;
        }
        this.controller.startFollowing(target, options);
    }

    @Override
    public final void a(float tilt) {
    }

    @Override
    public final void a(Location location) {
    }
}
