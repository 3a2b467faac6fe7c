/*
 * Creates IncidentController instances from three provider fields plus a per-call ItemCache and
 * ChangeSource. When a required value is null it fails fast with a NullPointerException that
 * carries the argument index.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.wb.ChangeSource;
import com.google.android.libraries.navigation.internal.dispatch.DispatcherFactory;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.uv.TaskScheduler;

public final class IncidentControllerFactory {
    private final a_2<TaskScheduler> schedulerProvider;
    private final a_2<ConfigProvider> eventBusProvider;
    private final a_2<DispatcherFactory> dispatcherFactoryProvider;

    public IncidentControllerFactory(a_2<ConfigProvider> eventBusProvider, a_2<DispatcherFactory> dispatcherFactoryProvider, a_2<TaskScheduler> schedulerProvider) {
        // Provider indices 1 to 3 here match the indices create uses for their values, so an index
        // in the message points to the same dependency either way.
        this.eventBusProvider = checkNotNull(eventBusProvider, 1);
        this.dispatcherFactoryProvider = checkNotNull(dispatcherFactoryProvider, 2);
        this.schedulerProvider = checkNotNull(schedulerProvider, 3);
    }

    public final IncidentController create(ItemCache itemCache, ChangeSource changeSource) {
        // The scheduler value is passed unchecked and may be null. The ItemCache and ChangeSource
        // use indices 4 and 5, so create(cache, null) throws naming index 5.
        return new IncidentController(checkNotNull(this.eventBusProvider.a(), 1), checkNotNull(this.dispatcherFactoryProvider.a(), 2), this.schedulerProvider.a(), checkNotNull(itemCache, 4), checkNotNull(changeSource, 5));
    }

    private static <T> T checkNotNull(T t, int i) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", i));
    }
}
