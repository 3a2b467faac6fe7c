/*
 * Builds RouteOptimized events: the caller's route, stops, two durations and difference pass
 * through unchanged, and a SettingsRepository is added from the provider held in
 * DurationEventDeps.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.core.entity.Stops;

import app.model.Route;

import org.threeten.bp.Duration;

public final class DurationEventFactory implements DriverEvents.RouteOptimized.RouteOptimizedFactory {

    public final DurationEventDeps durationEventDeps;

    public DurationEventFactory(DurationEventDeps durationEventDeps) {
        this.durationEventDeps = durationEventDeps;
    }

    @Override
    public final DriverEvents.RouteOptimized create(Route route, Stops stops, Duration processingTime, Duration waitingTime, int largestDifference) {
        // The provider is asked on every call, so no settings instance is kept in this factory
        // between events.
        return new DriverEvents.RouteOptimized(
                route,
                stops,
                processingTime,
                waitingTime,
                largestDifference,
                durationEventDeps.settingsProvider.get()
        );
    }

}
