/*
 * Binds a RouteListener to five event types on an event bus. register builds one subscriber per
 * event class, tags each with a fixed index, and hands the resulting registry to the config
 * provider together with the listener. When an event arrives, dispatch uses the subscriber's index
 * to pick the listener method, passing the event on only for route-or-location and reroute events.
 * Every subscription asks for delivery on the UI thread hook.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry.SubscriberRegistryBuilder;
import com.google.android.libraries.navigation.internal.events3.RouteOrLocation;
import com.google.android.libraries.navigation.internal.events3.SessionEvent;
import com.google.android.libraries.navigation.internal.events3.TargetWrapper;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routingsessions.ErrorSession;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteSession;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class RouteEventSubscriber<T> extends SubscriberBase<T> {

    /**
     * Must match the event class it was paired with in register, because cases 0 and 2 cast the
     * event to that class; register only creates 0 through 4.
     */
    private final int index;

    private RouteEventSubscriber(int index, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook callbackThread) {
        super(eventClass, target, callbackThread);
        this.index = index;
    }

    @Override
    public final void dispatch(SubclassMarker event) {
        // For example, a subscriber created with index 2 for RerouteSession casts the event and
        // calls onReroute.
        switch (index) {
            case 0:
                ((RouteListener) target).onRouteOrLocation((RouteOrLocation) event);
                return;
            case 1:
                ((RouteListener) target).onTargetChanged();
                return;
            case 2:
                ((RouteListener) target).onReroute((RerouteSession) event);
                return;
            case 3:
                ((RouteListener) target).onError();
                return;
            case 4:
                ((RouteListener) target).onSessionEvent();
                return;
        }
        // Reached only for an index outside 0 to 4, which register never creates.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }

    public static void register(ConfigProvider configProvider, RouteListener target) {
        SubscriberRegistryBuilder builder = new SubscriberRegistryBuilder<>();
        builder.subscribe(RouteOrLocation.class, new RouteEventSubscriber(0, RouteOrLocation.class, target, ExecutorHook.UI_THREAD));
        builder.subscribe(TargetWrapper.class, new RouteEventSubscriber(1, TargetWrapper.class, target, ExecutorHook.UI_THREAD));
        builder.subscribe(RerouteSession.class, new RouteEventSubscriber(2, RerouteSession.class, target, ExecutorHook.UI_THREAD));
        builder.subscribe(ErrorSession.class, new RouteEventSubscriber(3, ErrorSession.class, target, ExecutorHook.UI_THREAD));
        builder.subscribe(SessionEvent.class, new RouteEventSubscriber(4, SessionEvent.class, target, ExecutorHook.UI_THREAD));
        // The built registry is handed over together with the target listener, so all five
        // subscriptions are registered in one call.
        configProvider.register(target, (SubscriberRegistry) builder.build());
    }
}
