/*
 * Creates a new PageReadTracker on each get() from a daily Firestore usage event factory and the
 * event dispatcher. Both are resolved from their providers at that moment. PageReadTracker is the
 * tracker type that FireRepositoryManagerProvider consumes.
 */
package app.firebase;

import analytics.EventDispatcher;
import com.veltavik.analytics.tracking.DriverEvents;

public final class FireTrackingLoggerProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory> usageFactoryProvider;
    public final javax.inject.Provider<EventDispatcher> eventDispatcherProvider;

    public FireTrackingLoggerProvider(javax.inject.Provider<DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory> usageFactoryProvider, javax.inject.Provider<EventDispatcher> eventDispatcherProvider) {
        this.usageFactoryProvider = usageFactoryProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
    }

    @Override
    public final Object get() {
        return new PageReadTracker(this.usageFactoryProvider.get(), this.eventDispatcherProvider.get());
    }
}
