/*
 * Builds NavigatedToStop events from the stop list and the chosen stop, adding settings and a
 * connection monitor from StopEventDeps.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.core.entity.Stops;

import app.model.Stop;

public final class StopEventFactory implements DriverEvents.NavigatedToStop.NavigatedToStopFactory {

    public final StopEventDeps stopEventDeps;

    public StopEventFactory(StopEventDeps stopEventDeps) {
        this.stopEventDeps = stopEventDeps;
    }

    @Override
    public final DriverEvents.NavigatedToStop create(Stops stops, Stop stop) {
        // Both providers are asked on every call, settings first; neither result is kept in this
        // factory.
        return new DriverEvents.NavigatedToStop(
                stops,
                stop,
                stopEventDeps.settingsProvider.get(),
                stopEventDeps.connectionMonitorProvider.get()
        );
    }

}
