/*
 * Forwards gesture-listener and event-bus events to a GestureCallbacks listener, dropping each one
 * while mapController is null or its d() returns false. register adds this object to the gesture
 * registry for five listener interfaces on the given executor, plus the ru.a_2 interface, and
 * subscribes it to the bus; unregister undoes both. Finger events also drive anchor state. The
 * camera target, zoom and bearing are captured at first finger down and compared at last finger
 * up, which reports whether the camera stayed near its start and whether the bearing changed.
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.util.q_2;
import com.google.android.libraries.navigation.internal.qz.j_2;
import com.google.android.libraries.navigation.internal.rm.n_2;
import com.google.android.libraries.navigation.internal.events2.ac_2;
import com.google.android.libraries.navigation.internal.events2.af_2;
import com.google.android.libraries.navigation.internal.events2.ah_2;
import com.google.android.libraries.navigation.internal.events2.al_2;
import com.google.android.libraries.navigation.internal.events2.k;
import com.google.android.libraries.navigation.internal.events2.s_2;
import com.google.android.libraries.navigation.internal.events2.u_2;
import com.google.android.libraries.navigation.internal.events2.w_2;
import com.google.android.libraries.navigation.internal.gesture.r_2;

import java.util.concurrent.Executor;

/**
 * GestureHandler reacts to map gesture events.
 *
 * It propagates those events to its {@link GestureCallbacks} while the
 * map controller is active.
 */
public final class GestureHandler implements k.b_2, k.c_2, k.d, k.e, k.f_2, com.google.android.libraries.navigation.internal.ru.a_2 {
    
    private final k gestureRegistry;
    private final Executor executor;
    private final GestureCallbacks listener;
    private final j_2 gestureState;
    /**
     * The anchor fields hold camera state from the last first-finger-down that arrived while the
     * controller was active; a null point or zoom means nothing is waiting to be compared.
     */
    private z_2 anchorPoint;
    private Float anchorZoom;
    private Float anchorBearing;
    /**
     * Public and mutable; every handler re-reads it, so replacing it or setting it to null takes
     * effect on the next event.
     */
    public com.google.android.libraries.navigation.internal.ga.b_2 mapController;
    
    public GestureHandler(final com.google.android.libraries.navigation.internal.ga.b_2 mapController, final j_2 gestureState, final k gestureRegistry, final Executor executor, final GestureCallbacks listener) {
        this.anchorPoint = null;
        this.anchorZoom = null;
        this.anchorBearing = null;
        this.mapController = mapController;
        this.gestureState = gestureState;
        this.gestureRegistry = gestureRegistry;
        this.executor = executor;
        this.listener = listener;
    }
    
    public final void register(final com.google.android.libraries.navigation.internal.je.e eventBus) {
        this.gestureRegistry.a((k.e)this, this.executor);
        this.gestureRegistry.a((k.f_2)this, this.executor);
        this.gestureRegistry.a((k.b_2)this, this.executor);
        this.gestureRegistry.a((k.d)this, this.executor);
        this.gestureRegistry.a((k.c_2)this, this.executor);
        // Registered without an executor, unlike the five listener interfaces above.
        this.gestureRegistry.a((com.google.android.libraries.navigation.internal.ru.a_2)this);
        GestureEventSubscriber.subscribe(eventBus, this);
    }
    
    public final void unregister(final com.google.android.libraries.navigation.internal.je.e eventBus) {
        this.gestureRegistry.a((k.e)this);
        this.gestureRegistry.a((k.f_2)this);
        this.gestureRegistry.a((k.b_2)this);
        this.gestureRegistry.a((k.d)this);
        this.gestureRegistry.a((k.c_2)this);
        this.gestureRegistry.b(this);
        // Removes the bus subscriptions that GestureEventSubscriber registered under this handler.
        eventBus.a(this);
    }
    
    @Override
    public final void a(final s_2 viewportEvent) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onRecenter();
    }
    
    @Override
    public final void a(final u_2 event) {
        // Only rotation and up events are handled; any other u_2 subtype is ignored.
        if (event instanceof al_2) {
            this.onRotate((al_2)event);
        }
        else if (event instanceof ah_2) {
            this.onUpEvent((ah_2)event);
        }
    }
    
    @Override
    public final void a(final w_2 cameraUpdate) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onScroll(cameraUpdate);
    }
    
    public final void onMapMoved(final com.google.android.libraries.navigation.internal.dg.j_2 event) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onMapMoved(event);
    }
    
    @Override
    public final void a(final ac_2 mapTypeEvent) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        final com.google.android.libraries.navigation.internal.rm.w_2 mapModel = this.gestureState.d();
        final r_2 mapType = mapTypeEvent.a;
        // FIRST_FINGER_DOWN overwrites any anchor left by a touch whose LAST_FINGER_UP was dropped
        // because the controller was inactive.
        if (mapType == r_2.FIRST_FINGER_DOWN) {
            this.anchorPoint = mapModel.t().i;
            this.anchorZoom = mapModel.t().l;
            this.anchorBearing = mapModel.t().k;
        }
        else if (mapType == r_2.LAST_FINGER_UP) {
            final z_2 anchorPoint = this.anchorPoint;
            final Float anchorZoom = this.anchorZoom;
            final Float anchorBearing = this.anchorBearing;
            // Both point and zoom are needed; without them no onActiveChanged is sent and the
            // anchor fields are left as they are.
            if (anchorPoint != null && anchorZoom != null) {
                this.listener.onActiveChanged(isNearAnchor(mapModel, anchorPoint, anchorZoom));
                this.anchorPoint = null;
                this.anchorZoom = null;
                this.anchorBearing = null;
            }
            final float bearing = mapModel.t().k;
            // Uses the local copy because the fields may have just been cleared. Float.equals
            // compares the boxed values: anchor 90.0 with current 90.0 sends nothing, while 90.0
            // then 45.0 sends onBearingChanged(45.0).
            if (anchorBearing != null && !anchorBearing.equals(bearing)) {
                this.listener.onBearingChanged(bearing);
            }
        }
        // Every finger event reaches onFingerEvent after the anchor handling, whatever its type.
        this.listener.onFingerEvent(mapTypeEvent);
    }
    
    @Override
    public final void a(final af_2 zoomLevelEvent) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onTiltChanged(zoomLevelEvent.a);
    }
    
    private void onUpEvent(final ah_2 clickEvent) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onIdle();
    }
    
    public final void onCameraEvent(final com.google.android.libraries.navigation.internal.uy.h_2 event) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onCameraEvent(event);
    }
    
    public final void onLongPress(final com.google.android.libraries.navigation.internal.ul.f_2 event) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onLongPress(event);
    }
    
    private void onRotate(final al_2 flingEvent) {
        if (!isControllerActive(this.mapController)) {
            return;
        }
        this.listener.onRotate(flingEvent);
    }
    
    // Whether the camera stayed within the distance and angle thresholds of the anchor.
    private static boolean isNearAnchor(final com.google.android.libraries.navigation.internal.rm.w_2 mapModel, final z_2 anchor, final float anchorZoom) {
        final com.google.android.libraries.navigation.internal.ro.a_2 t = mapModel.t();
        final float abs = Math.abs(q_2.d(t.l - anchorZoom));
        // Both tests must pass: anchor.l(t.i), divided by n_2.a(mapModel) and then by
        // mapModel.j(), must be under 40, and the absolute q_2.d of the zoom change must be under
        // 25. For example, 300 / 2 / 5 = 30 with a zoom term of 10 gives true, while 300 / 2 / 3 =
        // 50 gives false.
        return anchor.l(t.i) / n_2.a(mapModel) / mapModel.j() < 40.0f && abs < 25.0f;
    }
    
    private static boolean isControllerActive(final com.google.android.libraries.navigation.internal.ga.b_2 controller) {
        // A null controller counts as inactive, so setting mapController to null stops every
        // forwarded callback.
        return controller != null && controller.d();
    }
}
