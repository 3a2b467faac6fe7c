/*
 * Routes bus events to one NavigationReporter, a different handler for each event class.
 * register() pairs each of 30 event classes with an EventSubscriber that carries an integer index
 * from 0 to 29. Every subscriber shares the same reporter and executor hook, and all of them go to
 * the bus in a single registration. When an event arrives, dispatch() switches on that index,
 * casts the event to the class paired with it and calls the matching reporter method. The index
 * given to each class in register() and the case that casts to that class must stay in step.
 */
package com.google.android.libraries.navigation.internal.devicestate;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.display.DisplayEvent;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.guidance.DrivingSensorState;
import com.google.android.libraries.navigation.internal.guidance.GuidanceAlertStarted;
import com.google.android.libraries.navigation.internal.location.LocationChange;
import com.google.android.libraries.navigation.internal.location.ProjectedSensorState;
import com.google.android.libraries.navigation.internal.mapstate.MapStateChange;
import com.google.android.libraries.navigation.internal.mapstate.MapStateEvent;
import com.google.android.libraries.navigation.internal.events3.ArrivalTarget;
import com.google.android.libraries.navigation.internal.events3.LocationUpdateEvent;
import com.google.android.libraries.navigation.internal.events3.NavigationEvent;
import com.google.android.libraries.navigation.internal.events3.NoOpEvent;
import com.google.android.libraries.navigation.internal.events3.TripEvent;
import com.google.android.libraries.navigation.internal.navlifecycle.ChangeEvent;
import com.google.android.libraries.navigation.internal.navlifecycle.ResetEvent;
import com.google.android.libraries.navigation.internal.navlifecycle.StateEvent;
import com.google.android.libraries.navigation.internal.navlifecycle.StatusEvent;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStatusEvent;
import com.google.android.libraries.navigation.internal.routes.RouteUpdate;
import com.google.android.libraries.navigation.internal.sensors.SensorReading;
import com.google.android.libraries.navigation.internal.sensors.SensorStatus;
import com.google.android.libraries.navigation.internal.sensors.TiltEvent;
import com.google.android.libraries.navigation.internal.routingsessions.ErrorSession;
import com.google.android.libraries.navigation.internal.routingsessions.LabelHolder;
import com.google.android.libraries.navigation.internal.routingsessions.PassThroughSession;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteParams;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteSession;
import com.google.android.libraries.navigation.internal.routingsessions.TrafficSession;
import com.google.android.libraries.navigation.internal.routingsessions.TripSession;
import com.google.android.libraries.navigation.internal.routingsessions.TripWrapper;
import com.google.android.libraries.navigation.internal.routingsessions.ViewportSession;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * One subscriber per event class. The base class holds the event class, the target and the hook,
 * and this class adds only the index that dispatch() switches on.
 */
public final class EventSubscriber<T> extends SubscriberBase<T> {

    // Selects which handler of NavigationReporter the event is routed to.
    private final int eventType;

    /**
     * Builds one subscriber for each event class, all aimed at the same reporter and hook, then
     * registers the whole set with the bus in one call.
     */
    public static void register(ConfigProvider eventBus, NavigationReporter reporter) {
        // The builder collects class-to-subscriber pairs; nothing reaches the bus until build()
        // and register() run at the end.
        SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder();
        // The same hook that Dispatcher.stop() verifies; every subscriber built here is created
        // with it.
        ExecutorHook hook = ExecutorHook.NAVIGATION_INTERNAL;

        // Each put pairs a class with the index of the dispatch case that casts to that class. For
        // example, SensorReading gets 24, and case 24 casts to SensorReading and calls
        // onSensorReading. To add an event class, add a put with the next unused index (30) and a
        // case 30 in dispatch; an index with no case reaches the default branch and throws
        // IllegalStateException. A class paired with the wrong index fails with a
        // ClassCastException when its first event arrives.
        builder.put(
                LocationUpdateEvent.class, new EventSubscriber<NavigationReporter>(
                        0,
                        LocationUpdateEvent.class,
                        reporter,
                        hook
                )
        ).put(
                NavigationStatusEvent.class, new EventSubscriber<NavigationReporter>(
                        1,
                        NavigationStatusEvent.class,
                        reporter,
                        hook
                )
        ).put(
                ResetEvent.class, new EventSubscriber<NavigationReporter>(
                        2,
                        ResetEvent.class,
                        reporter,
                        hook
                )
        ).put(
                TrafficSession.class, new EventSubscriber<NavigationReporter>(
                        3,
                        TrafficSession.class,
                        reporter,
                        hook
                )
        ).put(
                RouteUpdate.class, new EventSubscriber<NavigationReporter>(
                        4,
                        RouteUpdate.class,
                        reporter,
                        hook
                )
        ).put(
                TripEvent.class, new EventSubscriber<NavigationReporter>(
                        5,
                        TripEvent.class,
                        reporter,
                        hook
                )
        ).put(
                ViewportSession.class, new EventSubscriber<NavigationReporter>(
                        6,
                        ViewportSession.class,
                        reporter,
                        hook
                )
        ).put(
                ErrorSession.class, new EventSubscriber<NavigationReporter>(
                        7,
                        ErrorSession.class,
                        reporter,
                        hook
                )
        ).put(
                RerouteSession.class, new EventSubscriber<NavigationReporter>(
                        8,
                        RerouteSession.class,
                        reporter,
                        hook
                )
        ).put(
                TripWrapper.class, new EventSubscriber<NavigationReporter>(
                        9,
                        TripWrapper.class,
                        reporter,
                        hook
                )
        ).put(
                TripSession.class, new EventSubscriber<NavigationReporter>(
                        10,
                        TripSession.class,
                        reporter,
                        hook
                )
        ).put(
                RerouteParams.class, new EventSubscriber<NavigationReporter>(
                        11,
                        RerouteParams.class,
                        reporter,
                        hook
                )
        ).put(
                StateEvent.class, new EventSubscriber<NavigationReporter>(
                        12,
                        StateEvent.class,
                        reporter,
                        hook
                )
        ).put(
                GuidanceAlertStarted.class, new EventSubscriber<NavigationReporter>(
                        13,
                        GuidanceAlertStarted.class,
                        reporter,
                        hook
                )
        ).put(
                DrivingSensorState.class, new EventSubscriber<NavigationReporter>(
                        14,
                        DrivingSensorState.class,
                        reporter,
                        hook
                )
        ).put(
                PassThroughSession.class, new EventSubscriber<NavigationReporter>(
                        15,
                        PassThroughSession.class,
                        reporter,
                        hook
                )
        ).put(
                LabelHolder.class, new EventSubscriber<NavigationReporter>(
                        16,
                        LabelHolder.class,
                        reporter,
                        hook
                )
        ).put(
                LocationChange.class, new EventSubscriber<NavigationReporter>(
                        17,
                        LocationChange.class,
                        reporter,
                        hook
                )
        ).put(
                ProjectedSensorState.class, new EventSubscriber<NavigationReporter>(
                        18,
                        ProjectedSensorState.class,
                        reporter,
                        hook
                )
        ).put(
                DisplayEvent.class, new EventSubscriber<NavigationReporter>(
                        19,
                        DisplayEvent.class,
                        reporter,
                        hook
                )
        ).put(
                TiltEvent.class, new EventSubscriber<NavigationReporter>(
                        20,
                        TiltEvent.class,
                        reporter,
                        hook
                )
        ).put(
                MapStateEvent.class, new EventSubscriber<NavigationReporter>(
                        21,
                        MapStateEvent.class,
                        reporter,
                        hook
                )
        ).put(
                ArrivalTarget.class, new EventSubscriber<NavigationReporter>(
                        22,
                        ArrivalTarget.class,
                        reporter,
                        hook
                )
        ).put(
                MapStateChange.class, new EventSubscriber<NavigationReporter>(
                        23,
                        MapStateChange.class,
                        reporter,
                        hook
                )
        ).put(
                SensorReading.class, new EventSubscriber<NavigationReporter>(
                        24,
                        SensorReading.class,
                        reporter,
                        hook
                )
        ).put(
                NavigationEvent.class, new EventSubscriber<NavigationReporter>(
                        25,
                        NavigationEvent.class,
                        reporter,
                        hook
                )
        ).put(
                NoOpEvent.class, new EventSubscriber<NavigationReporter>(
                        26,
                        NoOpEvent.class,
                        reporter,
                        hook
                )
        ).put(
                SensorStatus.class, new EventSubscriber<NavigationReporter>(
                        27,
                        SensorStatus.class,
                        reporter,
                        hook
                )
        ).put(
                StatusEvent.class, new EventSubscriber<NavigationReporter>(
                        28,
                        StatusEvent.class,
                        reporter,
                        hook
                )
        ).put(
                ChangeEvent.class, new EventSubscriber<NavigationReporter>(
                        29,
                        ChangeEvent.class,
                        reporter,
                        hook
                )
        );

        // The reporter is passed as the subscribing object, so unregistering that reporter from
        // the bus is what removes this whole set.
        eventBus.register(reporter, (SubscriberRegistry) builder.build());
    }

    /**
     * Called with one event of the class this subscriber was built for. The constructor is private
     * and register() is the only place that calls it, so the target is always a NavigationReporter
     * and the cast below holds.
     */
    @Override // com.google.android.libraries.navigation.internal.eventbus.SubscriberBase
    public final void dispatch(SubclassMarker event) {
        NavigationReporter reporter = (NavigationReporter) this.target;
        switch (this.eventType) {
            // Indices 0 and 9 both call onActivityRecognition, but with different argument types,
            // so they reach different overloads.
            case 0: {
                reporter.onActivityRecognition((LocationUpdateEvent) event);
                return;
            }
            case 1: {
                reporter.onNavigationStatus((NavigationStatusEvent) event);
                return;
            }
            case 2: {
                // The cast still checks that the event is a ResetEvent, but onNavigationReset
                // takes no argument, so the event's contents are not used.
                ResetEvent resetEvent = (ResetEvent) event;
                reporter.onNavigationReset();
                return;
            }
            case 3: {
                reporter.onProgressNavigation((TrafficSession) event);
                return;
            }
            // Indices 4, 11 and 25 all go to onAssistantEvent, each with a different argument type
            // (RouteUpdate, RerouteParams, NavigationEvent).
            case 4: {
                reporter.onAssistantEvent((RouteUpdate) event);
                return;
            }
            case 5: {
                reporter.onDrivingEvent((TripEvent) event);
                return;
            }
            case 6: {
                reporter.onHighAcceleration((ViewportSession) event);
                return;
            }
            case 7: {
                reporter.isSupportedMode((ErrorSession) event);
                return;
            }
            case 8: {
                reporter.onMapVersusSensorInconsistency((RerouteSession) event);
                return;
            }
            case 9: {
                reporter.onActivityRecognition((TripWrapper) event);
                return;
            }
            case 10: {
                reporter.onAlternateRouteAccepted((TripSession) event);
                return;
            }
            case 11: {
                reporter.onAssistantEvent((RerouteParams) event);
                return;
            }
            case 12: {
                reporter.onStateEvent((StateEvent) event);
                return;
            }
            case 13: {
                reporter.onGuidanceAlertStarted((GuidanceAlertStarted) event);
                return;
            }
            case 14: {
                reporter.onDrivingSensorState((DrivingSensorState) event);
                return;
            }
            case 15: {
                reporter.onRouteCompletedSuccessfully((PassThroughSession) event);
                return;
            }
            case 16: {
                reporter.onSuppressedPrompts((LabelHolder) event);
                return;
            }
            case 17: {
                reporter.onLocationChange((LocationChange) event);
                return;
            }
            case 18: {
                reporter.onProjectedSensorState((ProjectedSensorState) event);
                return;
            }
            case 19: {
                reporter.onDisplayEvent((DisplayEvent) event);
                return;
            }
            case 20: {
                reporter.onTilt((TiltEvent) event);
                return;
            }
            case 21: {
                reporter.onMapStateEvent((MapStateEvent) event);
                return;
            }
            case 22: {
                reporter.onShowPrompt2((ArrivalTarget) event);
                return;
            }
            case 23: {
                reporter.onMapStateChange((MapStateChange) event);
                return;
            }
            case 24: {
                reporter.onSensorReading((SensorReading) event);
                return;
            }
            case 25: {
                reporter.onAssistantEvent((NavigationEvent) event);
                return;
            }
            case 26: {
                // As with index 2, the cast only checks the type, and onUiModeChanged receives no
                // event data.
                NoOpEvent noOpEvent = (NoOpEvent) event;
                reporter.onUiModeChanged();
                return;
            }
            case 27: {
                reporter.onSensorStatus((SensorStatus) event);
                return;
            }
            case 28: {
                reporter.onStatusEvent((StatusEvent) event);
                return;
            }
            case 29: {
                reporter.onChangeEvent((ChangeEvent) event);
                return;
            }
            // Reached only for an index outside 0 to 29. register() never builds such a
            // subscriber, so this branch signals that register() and this switch have drifted
            // apart.
            default: {
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
            }
        }
    }

    /**
     * Private, so register() is the only way to build a subscriber. The event class, target and
     * hook go to the base class, and only the index is kept here.
     */
    private EventSubscriber(int eventType, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook hook) {
        super(eventClass, target, hook);
        this.eventType = eventType;
    }
}
