/*
 * Connects a SpeedTracker to the event bus for two event types. subscribe builds one subscriber
 * per type, each tagged with a kind number and bound to the UI thread executor hook, and registers
 * both under the tracker. dispatch then uses the kind to cast the incoming event and call the
 * matching tracker method.
 */
package com.google.android.libraries.navigation.internal.navprefs;

import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.events.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.events3.RouteOrLocation;
import com.google.android.libraries.navigation.internal.registry.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.routeupdates.RouteUpdate;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class TypedSubscriber<T> extends SubscriberBase<T> {

    private final int kind;

    private TypedSubscriber(int kind, Class<? extends SubclassMarker> cls, T subscriber, ExecutorHook executorHook) {
        super(cls, subscriber, executorHook);
        this.kind = kind;
    }

    @Override
    public final void dispatch(SubclassMarker subclassMarker) {
        int kind = this.kind;
        // Kind 0 routes to onRouteUpdate and kind 1 to onRouteOrLocation; any other kind throws
        // IllegalStateException. The casts hold because subscribe pairs each kind with its own
        // event class.
        if (kind != 0) {
            if (kind != 1) {
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
            }
            ((SpeedTracker) target).onRouteOrLocation((RouteOrLocation) subclassMarker);
            return;
        }
        ((SpeedTracker) target).onRouteUpdate((RouteUpdate) subclassMarker);
    }

    public static void subscribe(ConfigProvider eventBus, SpeedTracker speedTracker) {
        SubscriberRegistry.Builder registryBuilder = new SubscriberRegistry.Builder<>();
        // Both subscribers deliver through the UI thread hook, so tracker callbacks run on that
        // thread.
        ExecutorHook executorHook = ExecutorHook.UI_THREAD;
        registryBuilder.put(RouteUpdate.class, new TypedSubscriber(0, RouteUpdate.class, speedTracker, executorHook));
        registryBuilder.put(RouteOrLocation.class, new TypedSubscriber(1, RouteOrLocation.class, speedTracker, executorHook));
        eventBus.register(speedTracker, registryBuilder.build());
    }
}
