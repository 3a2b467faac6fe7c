/*
 * Forwards delivered session events to a NavApiImpl.Dispatcher target, turning each session object
 * into a simpler result and posting it on the dispatcher's navApi event bus. The handlerIndex
 * fixed at construction picks the branch in deliver: 0 handles a RouteOptionsSession, 1 a
 * RerouteSession, 2 a PassThroughSession, and any other index throws IllegalStateException. Each
 * branch casts both the target and the received object to the type it expects, so pairing an index
 * with the wrong event type fails with ClassCastException.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import destination.ResultKt;
import routing.ImportUtils;

import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.guidance.InstantMapper;
import com.google.android.libraries.navigation.internal.guidance.AppTypography;
import com.google.android.libraries.navigation.internal.routingsessions.SessionBase;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteSession;
import com.google.android.libraries.navigation.internal.routingsessions.RouteOptionsSession;
import com.google.android.libraries.navigation.internal.routingsessions.PassThroughSession;

import java.util.Objects;

public final class GuidanceSubscriber<T> extends SubscriberBase<T> {
    // Selects which generated handler the delivered event is routed to.
    public final int handlerIndex;

    public GuidanceSubscriber(int i, Class<? extends SubclassMarker> cls, T t, ExecutorHook executorHook) {
        super(cls, t, executorHook);
        this.handlerIndex = i;
    }

    @Override
    public final void deliver(SubclassMarker eventReceiver) {
        int i = this.handlerIndex;
        // The nested checks fall through: index 1 skips the inner block and reaches the reroute
        // branch, and index 0 skips both and reaches the route-options branch at the end.
        if (i != 0) {
            if (i != 1) {
                boolean b;
                if (i == 2) {
                    NavApiImpl.Dispatcher invalidateEventReceiver = (NavApiImpl.Dispatcher) target;

                    SessionBase passThroughSession = (PassThroughSession) eventReceiver;

                    // Fails with NullPointerException when no target was supplied, before any
                    // field of it is read.
                    Objects.requireNonNull(invalidateEventReceiver);
                    RouteLeg routeLeg = passThroughSession.routeState.current().leg;
                    // A null current leg counts like a short one: b is false only when a leg
                    // exists with more than two waypoints, so 3 waypoints give false while 2
                    // waypoints or a null leg give true.
                    if (routeLeg != null && routeLeg.waypoints.size() > 2) {
                        b = false;
                    }
                    else
                    {
                        b = true;
                    }
                    ResultKt resultKt = new ResultKt(b);
                    invalidateEventReceiver.navApi.eventBus.post(resultKt);
                    return;
                } 
                else 
                    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
            }

            NavApiImpl.Dispatcher invalidateEventReceiver = (NavApiImpl.Dispatcher) target;

            RerouteSession rerouteSession = (RerouteSession) eventReceiver;

            Objects.requireNonNull(invalidateEventReceiver);
            Route route = rerouteSession.routeUpdate.route;
            // Kind ordinals 0, 1 and 2 map to FIRST, SECOND and THIRD; because FIRST is the
            // starting value, any higher ordinal also posts FIRST.
            int routeKind = AppTypography.FIRST;

            if(rerouteSession.kind.ordinal() != 0) {
                if (rerouteSession.kind.ordinal() == 1)
                    routeKind = AppTypography.SECOND;
                else if (rerouteSession.kind.ordinal() == 2)
                    routeKind = AppTypography.THIRD;
            }
            invalidateEventReceiver.navApi.eventBus.post(new ImportUtils(route, routeKind));
            return;
        }

        NavApiImpl.Dispatcher invalidateEventReceiver = (NavApiImpl.Dispatcher) target;

        RouteOptionsSession routeOptionsSession = (RouteOptionsSession) eventReceiver;

        Objects.requireNonNull(invalidateEventReceiver);
        boolean offRoute = routeOptionsSession.offRoute;
        boolean newRouteRequested = routeOptionsSession.newRouteRequested;
        boolean requeryFailed = routeOptionsSession.requeryFailed;
        InstantMapper instantMapper = InstantMapper.UNKNOWN;

        // The flags are checked in fixed priority, so offRoute wins over the others: offRoute and
        // requeryFailed both true post OFF_ROUTE, and all three false leave UNKNOWN.
        if (offRoute) {
            instantMapper = InstantMapper.OFF_ROUTE;
        }
        else if (newRouteRequested)
        {
            instantMapper = InstantMapper.NEW_ROUTE_REQUESTED;
        }
        else if (requeryFailed)
        {
            instantMapper = InstantMapper.REQUERY_FAILED;
        }

        invalidateEventReceiver.navApi.eventBus.post(new status.Content(instantMapper));
    }
}
