/*
 * Registers a LocationEventHandler for LocationEvent delivery. subscribe builds a registry that
 * maps LocationEvent to a subscriber bound to the location dispatcher and hands it to the config
 * provider. dispatch casts each event and calls onLocationEvent on the handler.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.events.SubscriberBase;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class LocationSubscriber<T> extends SubscriberBase<T> {
    private final int index;

    private LocationSubscriber(int index, Class<? extends SubclassMarker> type, T target, ExecutorHook executor) {
        super(type, target, executor);
        this.index = 0;
    }

    @Override
    public final void dispatch(SubclassMarker event) {
        if (this.index == 0) {
            ((LocationEventHandler) this.target).onLocationEvent((LocationEvent) event);
            return;
        }
        // Any index other than 0 throws instead of dispatching.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }

    public static void subscribe(ConfigProvider config, LocationEventHandler handler) {
        ep_2.a_2 registry = new ep_2.a_2<>();
        // The handler runs on the location dispatcher executor. The event class serves both as the
        // registry key and as the subscriber's type.
        registry.b(LocationEvent.class, new LocationSubscriber(0, LocationEvent.class, handler, ExecutorHook.LOCATION_DISPATCHER));
        config.subscribe(handler, (ep_2) registry.a());
    }
}
