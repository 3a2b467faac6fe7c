/*
 * Despite its name, produces IncidentControllerFactory rather than an ItemCache: each a() call
 * builds a new factory around the three provider fields themselves. Their values are only read
 * later, when that factory's create runs. A null provider field makes the
 * IncidentControllerFactory constructor throw with index 1, 2 or 3 at a() time.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.dispatch.DispatcherFactory;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.uv.TaskScheduler;

public final class ItemCacheFactoryProvider implements com.google.android.libraries.navigation.internal.agx.d {
    private final a_2<TaskScheduler> schedulerProvider;
    private final a_2<ConfigProvider> eventBusProvider;
    private final a_2<DispatcherFactory> dispatcherFactoryProvider;

    private ItemCacheFactoryProvider(a_2<ConfigProvider> eventBusProvider, a_2<DispatcherFactory> dispatcherFactoryProvider, a_2<TaskScheduler> schedulerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.dispatcherFactoryProvider = dispatcherFactoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ItemCacheFactoryProvider of(a_2<ConfigProvider> eventBusProvider, a_2<DispatcherFactory> dispatcherFactoryProvider, a_2<TaskScheduler> schedulerProvider) {
        return new ItemCacheFactoryProvider(eventBusProvider, dispatcherFactoryProvider, schedulerProvider);
    }

    private IncidentControllerFactory get() {
        // The providers are passed on unresolved, unlike ItemCacheFactory, which calls a() on each
        // provider before building.
        return newFactory(this.eventBusProvider, this.dispatcherFactoryProvider, this.schedulerProvider);
    }

    private static IncidentControllerFactory newFactory(a_2<ConfigProvider> eventBusProvider, a_2<DispatcherFactory> dispatcherFactoryProvider, a_2<TaskScheduler> schedulerProvider) {
        return new IncidentControllerFactory(eventBusProvider, dispatcherFactoryProvider, schedulerProvider);
    }

    @Override
    public final Object a() {
        return get();
    }
}
