/*
 * Creates LocationEventSource instances, taking the event sink and clock from providers on each
 * create call. Any null provider, provided value or location is rejected with a
 * NullPointerException naming its argument index.
 */
package com.google.android.libraries.navigation.internal.io;

import android.location.Location;

import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.time.Clock2;

final class LocationEventSourceFactory {
    private final Provider<ConfigProvider> eventProvider;
    private final Provider<Clock2> clockProvider;

    public LocationEventSourceFactory(Provider<ConfigProvider> provider, Provider<Clock2> provider2) {
        // The providers are checked once here, with indices 1 and 2.
        this.eventProvider = (Provider<ConfigProvider>) checkNotNull(provider, 1);
        this.clockProvider = (Provider<Clock2>) checkNotNull(provider2, 2);
    }

    /**
     * Provider results are checked again on every call, so a provider that returns null fails with
     * index 1 or 2, and a null location fails with index 3.
     */
    public final LocationEventSource create(Location location) {
        return new LocationEventSource((ConfigProvider) checkNotNull(this.eventProvider.get(), 1),
                (Clock2) checkNotNull(this.clockProvider.get(), 2),
                (Location) checkNotNull(location, 3));
    }

    /**
     * Returns its argument unchanged when non-null, so calls can wrap it inline.
     */
    private static Object checkNotNull(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
                i));
    }
}
