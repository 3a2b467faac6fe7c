/*
 * Polling task that republishes one fixed Location until its callback says to stop. Each pass
 * restamps the location's wall-clock and elapsed-realtime times from the clock, then posts a
 * LocationUpdateEvent and a PanEvent built from the location. It then reports a tick and sleeps
 * through the callback.
 */
package com.google.android.libraries.navigation.internal.io;

import android.location.Location;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.location.LocationUpdateEvent;
import com.google.android.libraries.navigation.internal.location.PanEvent;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.TimeUnit;

class LocationEventSource implements PollingTask {
    /**
     * The same Location object is restamped in place on every pass.
     */
    private final Location location;
    private final ConfigProvider eventSink;
    private final Clock2 clock;
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/io/m");
    private static final String tag = "m";

    public LocationEventSource(ConfigProvider configProvider, Clock2 clock2, Location location) {
        this.eventSink = (ConfigProvider) Checks.checkNotNull(configProvider);
        this.clock = (Clock2) Checks.checkNotNull(clock2);
        this.location = (Location) Checks.checkNotNull(location);
    }

    @Override // com.google.android.libraries.navigation.internal.io.PollingTask
    public void run(PollCallback pollCallback) {
        // With a PausableTicker as the callback, this call blocks while the ticker is paused and
        // returns false once it is stopped.
        while (pollCallback.shouldContinue()) {
            this.location.setTime(this.clock.wallClockMillis());
            this.location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.clock.nowMillis()));
            this.eventSink.post(new LocationUpdateEvent(6, 6, 30.0f, false));
            this.eventSink.post(PanEvent.fromLocation(this.location));
            // Reporting counts the tick and wakes anything waiting on the ticker.
            pollCallback.report(tag);
            pollCallback.sleep(1000L);
        }
    }
}
