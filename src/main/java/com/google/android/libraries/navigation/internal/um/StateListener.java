/*
 * Keeps the NavigationController's selected route index in step with route-change events: under
 * the controller's lock, unless it is stopped, an event naming a different route adopts that
 * route's index and dispatches a RouteLocation for it.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.routeselection.RouteChangeEvent;
import com.google.android.libraries.navigation.internal.routelocation.RouteLocation;

final class StateListener {

    private final NavigationController owner;

    public StateListener(NavigationController navigationController) {
        owner = navigationController;
    }

    public final void onStateChanged(RouteChangeEvent routeChangeEvent) {
        synchronized (owner) {
            NavigationController navigationController = owner;

            if (navigationController.stopped) {
                return;
            }
            int currentIndex = navigationController.currentIndex;
            // When the event names the route already at the current index, nothing is changed or
            // dispatched.
            if (routeChangeEvent.route.id != navigationController.routeStore.routes.getRoute(currentIndex).id) {
                int newIndex = routeChangeEvent.route.index;
                this.owner.currentIndex = newIndex;
                this.owner.dispatcher.dispatch(new RouteLocation(this.owner.routeStore, this.owner.routePlan, newIndex));
            }
        }

    }
}
