/*
 * Connects bus events to a ListenerRegistry. subscribe builds one subscriber per event class, each
 * tagged with a kind number, and registers the set with the bus using the registry as key. When an
 * event arrives, dispatch uses the kind to pick which registry or map-context method to call.
 * Location and route updates are bound with the UI-thread executor hook, and the other three are
 * bound without one.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.bus.ConfigProvider;
import com.google.android.libraries.navigation.internal.bus.SubscriberBase;
import com.google.android.libraries.navigation.internal.features.LocalTimeMapper;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.registries.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.routestate.RouteCleared;
import com.google.android.libraries.navigation.internal.routeupdate.RouteUpdate;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.traffic.TrafficEvent;

public final class BusSubscriber<T> extends SubscriberBase<T> {
    /**
     * Selects the branch in dispatch: 0 route cleared, 1 location, 2 traffic, 3 local time mapper,
     * 4 route update; the private constructors are only called from subscribe with these values.
     */
    private final int kind;

    private BusSubscriber(int kind, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executorHook) {
        super(eventClass, target, executorHook);
        this.kind = kind;
    }

    /**
     * Variant without an executor hook, used for the route-cleared, traffic and local-time
     * subscribers.
     */
    private BusSubscriber(int kind, Class<? extends SubclassMarker> eventClass, T target) {
        super(eventClass, target);
        this.kind = kind;
    }

    // Routes each subscribed event type to the matching handler of the registry.
    @Override
    public final void dispatch(SubclassMarker subclassMarker) {
        // Kinds 0, 2 and 3 ignore the event payload and only notify the context. Kinds 1 and 4
        // cast the event to its concrete type, which holds because subscribe pairs each kind with
        // that class. Any other kind throws IllegalStateException.
        switch (this.kind) {
            case 0:
                ((ListenerRegistry) this.target).context.onRouteCleared();
                return;
            case 1:
                ((ListenerRegistry) this.target).forwardLocation((LocationUpdate) subclassMarker);
                return;
            case 2:
                ((ListenerRegistry) this.target).context.onTrafficEvent();
                return;
            case 3:
                ((ListenerRegistry) this.target).context.onLocalTimeMapper();
                return;
            case 4:
                ((ListenerRegistry) this.target).forwardEvent((RouteUpdate) subclassMarker);
                return;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void subscribe(ConfigProvider configProvider, ListenerRegistry listenerRegistry) {
        SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder();
        builder.bind(RouteCleared.class, new BusSubscriber(0, RouteCleared.class, listenerRegistry));
        builder.bind(LocationUpdate.class, new BusSubscriber(1, LocationUpdate.class, listenerRegistry, ExecutorHook.UI_THREAD));
        builder.bind(TrafficEvent.class, new BusSubscriber(2, TrafficEvent.class, listenerRegistry));
        builder.bind(LocalTimeMapper.class, new BusSubscriber(3, LocalTimeMapper.class, listenerRegistry));
        builder.bind(RouteUpdate.class, new BusSubscriber(4, RouteUpdate.class, listenerRegistry, ExecutorHook.UI_THREAD));
        // The registry is the key, so NavSession.unregister can later drop these bindings by
        // passing the same registry to bus.unregister.
        configProvider.register(listenerRegistry, (SubscriberRegistry) builder.build());
    }
}
