/*
 * Routes event-bus events to a MapController.EventSubscriber. subscribe builds seven binders, one
 * per event class, each with a case index from 0 to 6 and the UI-thread executor hook. It puts
 * them into a registry keyed by that class and registers the registry with the config provider for
 * the subscriber. dispatch switches on the stored index, casts the event to the class registered
 * for that index, and calls the matching subscriber method. The index and the class given at each
 * put must stay paired, or the cast in dispatch would throw a ClassCastException.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.events3.EventHandlerHolder;
import com.google.android.libraries.navigation.internal.events3.NavigationEvent;
import com.google.android.libraries.navigation.internal.events3.NoOpEvent;
import com.google.android.libraries.navigation.internal.events3.StatusEvent;
import com.google.android.libraries.navigation.internal.events3.TargetWrapper;
import com.google.android.libraries.navigation.internal.mapevents.MapResetEvent;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.ul.RouteWaypoint;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class SubscriberBinder<T> extends SubscriberBase<T> {
    /**
     * Selects the dispatch case. It is set only through the private constructor, so only subscribe
     * creates binders and decides which index goes with which class.
     */
    private final int index;

    private SubscriberBinder(int index, Class<? extends SubclassMarker> eventClass, T subscriber, ExecutorHook executor) {
        super(eventClass, subscriber, executor);
        this.index = index;
    }

    @Override
    public final void dispatch(SubclassMarker event) {
        // For example, the binder built with index 3 for RouteWaypoint casts the event to
        // RouteWaypoint and calls onEvent with it.
        switch (index) {
            case 0:
                ((MapController.EventSubscriber) this.subscriber).onEvent((NavigationEvent) event);
                return;
            case 1:
                ((MapController.EventSubscriber) this.subscriber).onEvent((EventHandlerHolder) event);
                return;
            case 2:
                ((MapController.EventSubscriber) this.subscriber).onEvent((StatusEvent) event);
                return;
            case 3:
                ((MapController.EventSubscriber) this.subscriber).onEvent((RouteWaypoint) event);
                return;
            case 4:
                ((MapController.EventSubscriber) this.subscriber).onEvent((TargetWrapper) event);
                return;
            case 5:
                // Cases 5 and 6 still cast the event, which checks its type, but they call
                // no-argument subscriber methods and pass none of its contents.
                MapController.EventSubscriber listener = (MapController.EventSubscriber) this.subscriber;
                MapResetEvent cameraUpdateManager = (MapResetEvent) event;
                listener.onMapReset();
                return;
            case 6:
                MapController.EventSubscriber listener2 = (MapController.EventSubscriber) this.subscriber;
                NoOpEvent cameraEvent = (NoOpEvent) event;
                listener2.onNoOpEvent();
                return;
            default:
                // Reached only for an index outside 0 to 6, which subscribe never passes.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void subscribe(ConfigProvider config, MapController.EventSubscriber eventManager) {
        SubscriberRegistry.Builder builder = new SubscriberRegistry.Builder<>();
        // Every binder shares this hook, and it is passed to the base class with each binder.
        ExecutorHook executor = ExecutorHook.UI_THREAD;
        // Each put keys the registry by an event class and stores a binder built with that same
        // class and its case index; all seven puts go to the same builder.
        SubscriberRegistry.Builder builder2 = (SubscriberRegistry.Builder) builder.put(NavigationEvent.class, new SubscriberBinder(0, NavigationEvent.class, eventManager, executor));
        SubscriberRegistry.Builder builder3 = (SubscriberRegistry.Builder) builder.put(EventHandlerHolder.class, new SubscriberBinder(1, EventHandlerHolder.class, eventManager, executor));
        SubscriberRegistry.Builder builder4 = (SubscriberRegistry.Builder) builder.put(StatusEvent.class, new SubscriberBinder(2, StatusEvent.class, eventManager, executor));
        SubscriberRegistry.Builder builder5 = (SubscriberRegistry.Builder) builder.put(RouteWaypoint.class, new SubscriberBinder(3, RouteWaypoint.class, eventManager, executor));
        SubscriberRegistry.Builder builder6 = (SubscriberRegistry.Builder) builder.put(TargetWrapper.class, new SubscriberBinder(4, TargetWrapper.class, eventManager, executor));
        SubscriberRegistry.Builder builder7 = (SubscriberRegistry.Builder) builder.put(MapResetEvent.class, new SubscriberBinder(5, MapResetEvent.class, eventManager, executor));
        SubscriberRegistry.Builder builder8 = (SubscriberRegistry.Builder) builder.put(NoOpEvent.class, new SubscriberBinder(6, NoOpEvent.class, eventManager, executor));

        // Built only after all seven puts, so the registry is registered with its full set of
        // handlers under eventManager.
        config.register(eventManager, (SubscriberRegistry) builder.build());
    }
}
