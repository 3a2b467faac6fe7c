/*
 * Extends en_2 so it receives location events while running: b() subscribes to the event bus
 * through LocationEventSubscriber and a() unsubscribes, each checked against the inherited b flag,
 * and the local active flag records which of the two ran last. Each location event with a non-null
 * payload and location is passed to the inherited a(Location).
 */
package com.google.android.libraries.navigation.internal.compass;

import android.location.Location;

import com.google.android.libraries.navigation.internal.metrics.ah_2;
import com.google.android.libraries.navigation.internal.metrics.bh_2;
import com.google.android.libraries.navigation.internal.metrics.bl_2;
import com.google.android.libraries.navigation.internal.metrics.el_2;
import com.google.android.libraries.navigation.internal.metrics.en_2;
import com.google.android.libraries.navigation.internal.metrics.eo_2;
import com.google.android.libraries.navigation.internal.metrics.gp_2;
import com.google.android.libraries.navigation.internal.location3.g_2;
import com.google.android.libraries.navigation.internal.je.e;

public final class LocationCameraController extends en_2 {
    private boolean active = true;
    private final e eventBus;

    public LocationCameraController(bh_2 mapContext, ah_2 contextManager, el_2 configProvider, eo_2 propertyManager, com.google.android.libraries.navigation.internal.pj.o_2 currentLatLng, gp_2 perspectiveProvider, com.google.android.libraries.navigation.internal.aae.cg_2<com.google.android.libraries.navigation.internal.acm.o_2> currentLatLngSupplier, bl_2 baselineMapRenderer, e eventBus) {
        super(mapContext, contextManager, configProvider, propertyManager, currentLatLng, perspectiveProvider, currentLatLngSupplier, baselineMapRenderer);
        this.eventBus = eventBus;
    }

    @Override
    public final void a() {
        // Checked before super.a() runs, so the unsubscribe decision uses the flag as it was on
        // entry.
        if (this.b) {
            this.eventBus.a(this);
        }
        super.a();
        this.active = false;
    }

    @Override
    public final void b() {
        if (!this.b) {
            LocationEventSubscriber.subscribe(this.eventBus, this);
        }
        super.b();
        this.active = true;
    }

    @Override
    public final void b(boolean disabledByGesture) {
        this.a.c(disabledByGesture);
        // Acts only when disabledByGesture is true and a.d() reports false after the update: with
        // active true b() runs again and resubscribes if needed, otherwise a.b() is called.
        if (!this.a.d() && disabledByGesture) {
            if (this.active) {
                b();
            } else {
                this.a.b();
            }
        }
    }

    @Override
    public final void a(boolean enable) {
        this.a.a(enable);
    }

    public final void onLocationEvent(com.google.android.libraries.navigation.internal.sw.a_2 event) {
        if (event.a() == null) {
            return;
        }
        Location receivedLocation = ((g_2) event.a()).i;
        if (receivedLocation == null) {
            return;
        }
        a(receivedLocation);
    }
}
