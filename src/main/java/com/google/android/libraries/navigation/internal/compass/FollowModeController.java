/*
 * Turns follow requests into calls on the inherited a and b members, gated on a.f() and b.e(). A
 * follow target that arrives while mapState is disabled is stored and mapState is enabled; the
 * next setFollowMode(true) replays that target with its options instead of calling a.c().
 * setFollowMode(false) calls b.b(false) and a.a() and leaves any stored target in place.
 */
package com.google.android.libraries.navigation.internal.compass;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.libraries.navigation.internal.metrics.ah_2;
import com.google.android.libraries.navigation.internal.metrics.aj_2;
import com.google.android.libraries.navigation.internal.metrics.bl_2;
import com.google.android.libraries.navigation.internal.metrics.bs;
import com.google.android.libraries.navigation.internal.metrics.en_2;
import com.google.android.libraries.navigation.internal.navconfig2.cj_2;

public final class FollowModeController extends bs {
    @Nullable
    private FollowMyLocationOptions pendingOptions;
    @Nullable
    private cj_2.b_2 pendingTarget;
    private final MapModeState mapState;

    public FollowModeController(aj_2 controller, ah_2 featureRegistry, bl_2 stateStore, en_2 followController, MapModeState mapState) {
        super(controller, featureRegistry, stateStore, followController);
        this.mapState = mapState;
    }

    public final void setFollowMode(boolean enabled) {
        // Returns quietly when a.f() is false, whereas a(target, options) throws in the same case.
        if (!this.a.f()) {
            return;
        }
        if (enabled && !this.b.e()) {
            throw new IllegalStateException("Custom location source is not allowed during follow mode. Please call setLocationSource(null) to unset it.");
        }
        if (enabled) {
            this.b.b(true);
            cj_2.b_2 target = this.pendingTarget;
            // A stored target is replayed once and then cleared; its options may be null and are
            // passed as stored.
            if (target != null) {
                this.a.a(target, this.pendingOptions);
                this.pendingTarget = null;
                this.pendingOptions = null;
                return;
            }
            this.a.c();
            return;
        }
        this.b.b(false);
        this.a.a();
    }

    @Override
    public final void a(cj_2.b_2 target, @Nullable FollowMyLocationOptions options) {
        // The b.e() check runs before a.f(), so when both fail the location-source message is the
        // one thrown.
        if (!this.b.e()) {
            throw new IllegalStateException("Custom location source is not allowed during follow mode. Please call setLocationSource(null) to unset it.");
        }
        if (!this.a.f()) {
            throw new IllegalStateException("Navigator must be initialized to follow location. Please call NavigationApi.getNavigator.");
        }
        if (this.mapState.enabled) {
            this.a.a(target, options);
            return;
        }
        // Kept until the map state is enabled and setFollowMode(true) replays it.
        this.pendingTarget = target;
        this.pendingOptions = options;
        this.mapState.setEnabled(true);
    }
}
