/*
 * Adapts gesture callbacks to one NavigationMapController, passing each callback's argument
 * unchanged to a single controller method. By the shown calls, bearing goes to applyZoom, tilt to
 * setZoom, scroll to onRouteSelected, rotate to onLocationSelected, idle to onMapLoaded, and map
 * moves to onMapTargetChanged. The waypoint and recenter callbacks have empty bodies and reach no
 * controller method.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.events2.CameraUpdate;
import com.google.android.libraries.navigation.internal.events2.FingerEvent;
import com.google.android.libraries.navigation.internal.events2.FlingEvent;
import com.google.android.libraries.navigation.internal.events3.EventHandlerHolder;
import com.google.android.libraries.navigation.internal.fz.GestureCallbacks;
import com.google.android.libraries.navigation.internal.ul.RouteWaypoint;
import com.google.android.libraries.navigation.internal.route2.MapTarget;

/**
 * Implementation of GestureCallbacks that forwards calls to the NavigationMapController.
 */
final class ViewDelegate implements GestureCallbacks {

    /**
     * The controller is stored without a null check, so a null only fails on the first forwarded
     * callback.
     */
    public ViewDelegate(NavigationMapController navigationMapController) {
        this.navigationMapController = navigationMapController;
    }

    @Override
    public final void onActiveChanged(boolean isActive) {
        this.navigationMapController.onUserMovingChanged(isActive);
    }

    @Override
    public final void onBearingChanged(float bearing) {
        this.navigationMapController.applyZoom(bearing);
    }

    @Override
    public final void onTiltChanged(float tilt) {
        this.navigationMapController.setZoom(tilt);
    }

    @Override
    public final void onScroll(CameraUpdate scrollEvent) {
        this.navigationMapController.onRouteSelected(scrollEvent);
    }

    @Override
    public final void onRotate(FlingEvent flingEvent) {
        this.navigationMapController.onLocationSelected(flingEvent);
    }

    /**
     * The waypoint argument is ignored.
     */
    @Override
    public final void onWaypoint(RouteWaypoint xIndex) {

    }

    @Override
    public final void onIdle() {
        this.navigationMapController.onMapLoaded();
    }

    @Override
    public final void onFingerEvent(FingerEvent fingerEvent) {
        this.navigationMapController.onFingerUp(fingerEvent);
    }

    @Override
    public final void onCameraEvent(EventHandlerHolder eventHandlerHolder) {
        // The return value, if any, of getRouteSource is not used by this callback.
        this.navigationMapController.getRouteSource(eventHandlerHolder);
    }

    @Override
    public final void onRecenter() {
    }

    @Override
    public final void onMapMoved(MapTarget myLocation) {
        this.navigationMapController.onMapTargetChanged(myLocation);
    }

    private final NavigationMapController navigationMapController;
}
