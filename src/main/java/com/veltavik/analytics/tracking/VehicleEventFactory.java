/*
 * Builds RouteFeedbackProvided events: route, stops, feedback text and the provided flag pass
 * through unchanged, and settings come from VehicleEventDeps.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.core.entity.Stops;

import app.model.Route;

public final class VehicleEventFactory implements DriverEvents.RouteFeedbackProvided.RouteFeedbackProvidedFactory {

    public final VehicleEventDeps vehicleEventDeps;

    public VehicleEventFactory(VehicleEventDeps vehicleEventDeps) {
        this.vehicleEventDeps = vehicleEventDeps;
    }

    @Override
    public final DriverEvents.RouteFeedbackProvided create(Route route, Stops stops, String feedback, boolean provided) {
        // The settings provider is asked per call, so the factory holds no settings instance
        // between events.
        return new DriverEvents.RouteFeedbackProvided(
                route,
                stops,
                feedback,
                provided,
                vehicleEventDeps.settingsProvider.get()
        );
    }

}
