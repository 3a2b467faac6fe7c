package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.ck.h_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.ar;
import com.google.android.libraries.navigation.internal.de.d;
import com.google.android.libraries.navigation.internal.callout.i_2;
import com.google.android.libraries.navigation.internal.events3.m_2;

import java.util.concurrent.Executor;

/**
 * Makes calls to the {@link h_2} to replace or clear the route on the map.
 */
public final class RouteRenderer {
    private static final com.google.android.libraries.navigation.internal.aai.d logger =
            com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/uk/n");

    /** Trip order set explicitly; null when it follows the current route. */
    private i_2 tripOrder;
    private com.google.android.libraries.navigation.internal.ul.b_2 preferences;

    /** Whether the last navigation state carried a route. */
    private boolean routeDrawn;

    /** Whether extra route details are shown. */
    private final boolean showAll;
    private final h_2 routeDrawer;
    private final com.google.android.libraries.navigation.internal.je.e eventBus;
    private final com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.ud.a_2> routeResult;

    /**
     * TripOrderSupplier reads this on each call, so the supplied trip order follows this field.
     */
    public an_2 route;
    private ar routeType;

    /**
     * Route result subscriber.
     */
    private final com.google.android.libraries.navigation.internal.wt.j_2<com.google.android.libraries.navigation.internal.ud.a_2> routeResultObserver;
    /**
     * Supplies trip order options.
     */
    private final cg_2<i_2> tripOrderSupplier;
    private final Executor executor;

    /**
     * @param routeDrawer Drawer that draws and erases the route.
     * @param eventBus Event bus which dispatches events to interested subscribers.
     * @param routeResult Carrier of the route results
     * @param executor Determines which thread the {@code routeResult} handler executes on
     * @param showAll not used; extra route details are always shown
     */
    public RouteRenderer(
            h_2 routeDrawer,
            com.google.android.libraries.navigation.internal.je.e eventBus,
            com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.ud.a_2> routeResult,
            Executor executor,
            boolean showAll) {
        // Starts as ar.a, under which drawOrClearRoute always clears instead of drawing.
        this.routeType = ar.a;

        // Built once here, so register() and unregister() pass the same observer instance and
        // removal matches.
        this.routeResultObserver = new RouteResultSubscriber(this);
        this.tripOrderSupplier = new TripOrderSupplier(this);

        this.routeDrawer = routeDrawer;
        this.eventBus = eventBus;
        this.routeResult = routeResult;
        this.executor = executor;
        this.showAll = true;
    }

    /**
     * Clears or draws the current route based on {@link RouteRenderer#route} and {@link
     * RouteRenderer#routeType}.
     */
    private void drawOrClearRoute() {
        an_2 routeLeg = this.route;
        // Draws only with a route and a routeType other than ar.a; any other combination clears
        // the drawn route.
        if (routeLeg != null && !this.routeType.equals(ar.a)) {
            // The trace section is closed even if building the options or drawing throws.
            try (com.google.android.libraries.navigation.internal.ld.e traceSection =
                    com.google.android.libraries.navigation.internal.ld.d.a("RouteRenderer.drawOrClearCurrentRoute")) {
                com.google.android.libraries.navigation.internal.dk.b_2.b_3 options =
                        com.google.android.libraries.navigation.internal.dk.b_2.S()
                                .a(this.routeType)
                                .a(d.a)
                                .a(routeLeg.s())
                                .a(com.google.android.libraries.navigation.internal.dh.j_2.SHOW_ALL)
                                .b(this.tripOrderSupplier);
                if (this.showAll) {
                    options = options.o(true).j(true);
                }
                com.google.android.libraries.navigation.internal.ul.b_2 params = this.preferences;
                // Without preferences the destination option is not set; a() true selects NONE,
                // otherwise FIRST_DESTINATION.
                if (params != null) {
                    options.a(
                            params.a()
                                    ? com.google.android.libraries.navigation.internal.dk.b_2.c_2.NONE
                                    : com.google.android.libraries.navigation.internal.dk.b_2.c_2.FIRST_DESTINATION);
                }
                this.routeDrawer.a(options.l());
            }
        } else {
            this.routeDrawer.a();
        }
    }

    /** Returns current trip order, taking {@code route} into account. */
    public i_2 getTripOrder(an_2 route) {
        // An order set through setTripOrder always takes precedence over the route's own setting.
        if (this.tripOrder != null) {
            return this.tripOrder;
        }

        if (route != null) {
            // A missing or unknown value counts as DEFAULT_TRIP_ORDER; only DISTANCE_TRIP_ORDER
            // gives DISTANCE, so a null route or DEFAULT gives TIME.
            ff_2.g_2.a_2 tripOrder = ff_2.g_2.a_2.a(route.E.l);
            if (tripOrder == null) {
                tripOrder = ff_2.g_2.a_2.DEFAULT_TRIP_ORDER;
            }
            if (tripOrder == ff_2.g_2.a_2.DISTANCE_TRIP_ORDER) {
                return i_2.DISTANCE;
            }
        }
        return i_2.TIME;
    }

    /**
     * Stops receiving route results and unregisters this {@link RouteRenderer} from the event bus.
     */
    public void unregister() {
        // Uses the same observer and renderer instances that register() added.
        routeResult.a(routeResultObserver);
        eventBus.a(this);
    }

    /**
     * Receives route results on the executor and registers this {@link RouteRenderer} with the
     * event bus.
     */
    public void register() {
        // Route results arrive on executor, while navigation state events arrive on the UI thread
        // through MapStateSubscriber.
        routeResult.a(routeResultObserver, executor);
        MapStateSubscriber.register(eventBus, this);
    }

    /**
     * Updates the {@link RouteRenderer#route} and {@link RouteRenderer#routeType} from the
     * navigation state, and draws or clears the route once the state no longer has a route.
     */
    public void onNavigationStateChanged(m_2 arg) {
        // When the state has no route, route and routeType keep their previous values.
        boolean hasRoute = arg.f();
        if (hasRoute) {
            this.route = arg.d().i.c().a;
            this.routeType = arg.d().i.a;
        }
        // Draws only on the step from a state with a route to one without, e.g. states true, true,
        // false draw once, at the third.
        if (!this.routeDrawn || hasRoute) {
        } else {
            this.drawOrClearRoute();
        }

        // While this is true, dispatchRouteResult updates the fields but does not draw.
        this.routeDrawn = hasRoute;
    }

    /**
     * Updates the {@link RouteRenderer#route} and {@link RouteRenderer#routeType} based on the
     * {@code result}, and draws or clears the route.
     */
    private void dispatchRouteResult(
            com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.ud.a_2> result) {
        com.google.android.libraries.navigation.internal.ud.a_2 location = result.c();

        // A null value, or one whose c() is false, resets to the no-route state so the next draw
        // clears; preferences keep their last value.
        if (location == null || !location.c()) {
            this.route = null;
            this.routeType = ar.a;
        } else {
            this.route = location.a();
            this.routeType = location.b();

            this.preferences = location.a;
        }

        // Drawing waits while the navigation state carries a route; the stored values are drawn
        // when it no longer does.
        if (!this.routeDrawn) {
            this.drawOrClearRoute();
        }
    }

    /** Sets the current trip order and passes the resulting trip order to the route drawer. */
    public void setTripOrder(i_2 tripOrder) {
        // Compared by reference: setting the same value again does nothing, and null reverts to
        // the route-derived order.
        if (this.tripOrder != tripOrder) {
            this.tripOrder = tripOrder;
            // Sends getTripOrder's result, so after a null it is the route's order rather than
            // null.
            this.routeDrawer.a(this.tripOrderSupplier.a());
        }
    }

    public static void onRouteResult(
            RouteRenderer model, com.google.android.libraries.navigation.internal.wt.e result) {
        model.dispatchRouteResult(result);
    }
}
