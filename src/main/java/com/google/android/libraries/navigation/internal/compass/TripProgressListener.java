/*
 * Keeps a trip progress view model in step with navigator events. Route changes set the route,
 * remaining time or distance updates and off-route reroutes set progress, arrival at the final
 * destination marks arrived, and a new session clears it. register and unregister must be paired
 * on the same navigator, and unregister also clears the model's route.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.internal.collect.MoreCollections;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

import java.util.List;

public final class TripProgressListener implements Navigator.ArrivalListener, Navigator.NavigationSessionListener, Navigator.RemainingTimeOrDistanceChangedListener, Navigator.ReroutingListener, RouteCallback {
    private final NavigatorSession navigator;
    private final TripProgressViewModel viewModel;

    public TripProgressListener(NavigatorSession navigator, TripProgressViewModel viewModel) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    public final void register() {
        navigator.addArrivalListener(this);
        navigator.addNavigationSessionListener(this);
        navigator.addReroutingListener(this);
        navigator.addRemainingTimeOrDistanceChangedListener(10000, 20, this);
        navigator.addRouteCallback(this);
    }

    public final void unregister() {
        navigator.removeArrivalListener(this);
        navigator.removeNavigationSessionListener(this);
        navigator.removeReroutingListener(this);
        navigator.removeRemainingTimeOrDistanceChangedListener(this);
        navigator.removeRouteCallback(this);
        viewModel.setRoute(null);
    }

    @Override
    public final void onArrival(ArrivalEvent arrivalEvent) {
        // Arrival at an intermediate stop leaves the arrived flag unchanged.
        if (arrivalEvent.isFinalDestination()) {
            viewModel.setArrived(true);
        }

    }

    @Override
    public final void onRemainingTimeOrDistanceChanged() {
        List<TimeAndDistance> timeAndDistances = navigator.getTimeAndDistanceList();
        // Only the first entry counts; negative meters are clamped to 0, and an empty list also
        // gives 0.
        viewModel.setProgress(!timeAndDistances.isEmpty() ? Math.max(0, MoreCollections.first(timeAndDistances).getMeters()) : 0);
    }

    @Override
    public final void onReroutingRequestedByOffRoute() {
        // Progress here comes from the navigator status rather than from the time and distance
        // list.
        viewModel.setProgress(navigator.getStatus().progress);
    }

    @Override
    public final void onRouteChanged(RouteLeg routeLeg) {
        viewModel.setRoute(routeLeg);
    }

    @Override
    public final void onNewNavigationSession() {
        // A new session resets arrived, so the flag from a finished trip does not carry over.
        viewModel.setArrived(false);
    }
}
