package app.firebase;

import analytics.EventDispatcher;
import com.veltavik.analytics.tracking.DriverEvents;

/**
 * Builds a new PageReadTracker from the usage factory and the event dispatcher on each call.
 */
public final class FireTrackingLoggerProvider implements zi.c_2 {

    public final fk.a_2<DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory> usageFactoryProvider;
    public final fk.a_2<EventDispatcher> eventDispatcherProvider;

    public FireTrackingLoggerProvider(fk.a_2<DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory> usageFactoryProvider, fk.a_2<EventDispatcher> eventDispatcherProvider) {
        this.usageFactoryProvider = usageFactoryProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
    }

    @Override
    public final Object get() {
        return new PageReadTracker(this.usageFactoryProvider.get(), this.eventDispatcherProvider.get());
    }
}
