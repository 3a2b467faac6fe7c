/*
 * Connects map input and navigation screen state to the route display, the camera and the event
 * bus. Click, touch, gesture, tilt, zoom and animation callbacks either post new events on the
 * event bus or adjust the camera and the route display. The fragment-state callback keeps the
 * shared state: it stores the latest state in field a, saves and restores the traffic layer around
 * searches, and rebuilds route options when a relevant part of the state changes. Most handlers
 * return early until that callback has stored a state. The two public setters store overrides that
 * the show-state and trip-order methods return before computing anything.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import geometry.Distances;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.placeevents.u_2;
import com.google.android.libraries.navigation.internal.polyline.as;
import com.google.android.libraries.navigation.internal.places.x_2;
import com.google.android.libraries.navigation.internal.routing2.cd_2;
import com.google.android.libraries.navigation.internal.navconfig2.ai_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.routing3.bm_2;
import com.google.android.libraries.navigation.internal.oblique.o_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.clearcut.ar;
import com.google.android.libraries.navigation.internal.metrics2.y_2;
import com.google.android.libraries.navigation.internal.styledline.bc_2;
import com.google.android.libraries.navigation.internal.events2.ac_2;
import com.google.android.libraries.navigation.internal.events2.al_2;
import com.google.android.libraries.navigation.internal.events2.w_2;
import com.google.android.libraries.navigation.internal.gesture.r_2;
import com.google.android.libraries.navigation.internal.style2.bi_2;
import com.google.android.libraries.navigation.internal.events3.aa_2;
import com.google.android.libraries.navigation.internal.events3.v_2;
import com.google.android.libraries.navigation.internal.events3.z_2;
import com.google.android.libraries.navigation.internal.routingsessions.s_2;

import java.util.concurrent.Executor;

import org.joda.time.Instant;

public class NavigationMapController extends n_2 {
    private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/gl/f");
    /**
     * Latest fragment state, written only by the fragment-state callback. It stays null until that
     * callback first runs with a visible state, and the tilt, zoom, touch, animation and route
     * handlers do nothing while it is null.
     */
    public com.google.android.libraries.navigation.internal.gq.a_2 a;
    /**
     * When non-null, the show-state method returns this value as is. Set through the public
     * setter, where null restores the computed value.
     */
    private com.google.android.libraries.navigation.internal.dh.j_2 showStateOverride;
    /**
     * When non-null, the trip-order method returns this value as is. Null restores the value
     * derived from the route.
     */
    private com.google.android.libraries.navigation.internal.dh.i_2 tripOrderOverride;
    /**
     * Route source seen on the previous state change, compared against the new one to detect a
     * switch of source even when the fragment state reports the same route.
     */
    private cd_2 lastRouteSource;
    /**
     * Whether the traffic layer was on when a search started. It is read when the search ends,
     * when the screen leaves the visible state, and in e(), and it keeps its value until the next
     * search starts.
     */
    private boolean trafficWasEnabled;
    /**
     * Both suppliers are handed to the route-options builder, and the show-state supplier is also
     * read by pushDisplayState.
     */
    private final cg_2<com.google.android.libraries.navigation.internal.dh.j_2> showStateSupplier = new h_2(this);
    private final cg_2<com.google.android.libraries.navigation.internal.dh.i_2> tripOrderSupplier = new k(this);
    /**
     * Passed to the gesture handler in the constructor. Field initializers run before the
     * constructor body, so this is already non-null when that handler is built.
     */
    private final com.google.android.libraries.navigation.internal.fz.i_2 gestureCallbacks = new m_2(this);
    private final com.google.android.libraries.navigation.internal.je.e eventBus;
    private final com.google.android.libraries.navigation.internal.ms.h_2 eventLogger;
    private final com.google.android.libraries.navigation.internal.ni.c_2 metrics;
    private final o_2 cameraController;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ej.b_2> layerSettingsProvider;
    private final com.google.android.libraries.navigation.internal.fz.f_2 gestureHandler;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ck.h_2> routeDisplayProvider;
    private final com.google.android.libraries.navigation.internal.qy.h_2 navContext;
    private final com.google.android.libraries.navigation.internal.ao.a_2 routeOverlay;
    private final boolean customZoomActionsEnabled;
    private final bc_2 preferenceListener;
    private final com.google.android.libraries.navigation.internal.agw.a_2<ai_2> routePrefsProvider;
    private final com.google.android.libraries.navigation.internal.agw.a_2<u_2> configProvider;

    /**
     * Mostly stores the dependencies. It also builds the gesture handler from the map view
     * listener, nav context, bus provider and executor, and wraps the route preferences provider
     * in a j_2 while keeping the provider itself for direct reads.
     */
    public NavigationMapController(com.google.android.libraries.navigation.internal.gk.b_2 mapViewListener,
            com.google.android.libraries.navigation.internal.rs.k mapBusProvider,
            com.google.android.libraries.navigation.internal.je.e eventDispatcher,
            com.google.android.libraries.navigation.internal.ms.h_2 logger,
            com.google.android.libraries.navigation.internal.gk.c_2 isAttached, o_2 mapPresenter,
            com.google.android.libraries.navigation.internal.ni.c_2 primes,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ej.b_2> trafficStateProvider,
            com.google.android.libraries.navigation.internal.qy.h_2 navContext,
            com.google.android.libraries.navigation.internal.ao.a_2 routeOverlay,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ck.h_2> displayProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<ai_2> routePrefsProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<u_2> configProvider, Executor executor, boolean enableGmmCustomZoomActions) {
        super(mapViewListener, isAttached);
        this.eventBus = eventDispatcher;
        this.eventLogger = logger;
        this.metrics = primes;
        this.cameraController = mapPresenter;
        this.layerSettingsProvider = trafficStateProvider;
        this.gestureHandler = new com.google.android.libraries.navigation.internal.fz.f_2(mapViewListener, navContext, mapBusProvider, executor, this.gestureCallbacks);
        this.routeDisplayProvider = displayProvider;
        this.navContext = navContext;
        this.routeOverlay = routeOverlay;
        this.customZoomActionsEnabled = enableGmmCustomZoomActions;
        this.preferenceListener = new j_2(routePrefsProvider);
        this.routePrefsProvider = routePrefsProvider;
        this.configProvider = configProvider;
    }

    /**
     * Sends the current show state, plus the navContext.d_3.b() flag, to the route display. Called
     * when the camera mode changes and when the show-state override is set.
     */
    private final void pushDisplayState() {
        this.routeDisplayProvider.a().a(this.showStateSupplier.a(), this.navContext.d_3.b());
    }

    /**
     * With no stored state this does nothing. For any camera mode other than FOLLOWING,
     * INSPECT_POINT_ON_ROUTE and FREE_MOVEMENT, it calls cameraController.n() and b.l() before the
     * tilt is stored on b and applied to the camera controller. In FOLLOWING only the last two
     * calls run.
     */
    public final void b(float tilt) {
        com.google.android.libraries.navigation.internal.gc.d state = this.a;
        if (state == null) {
            return;
        }
        com.google.android.libraries.navigation.internal.fy.b_2 mode = state.c.a;
        if (mode != com.google.android.libraries.navigation.internal.fy.b_2.FOLLOWING
                && mode != com.google.android.libraries.navigation.internal.fy.b_2.INSPECT_POINT_ON_ROUTE
                && mode != com.google.android.libraries.navigation.internal.fy.b_2.FREE_MOVEMENT) {
            this.cameraController.n();
            b.l();
        }
        b.b(Float.valueOf(tilt));
        this.cameraController.a(Float.valueOf(tilt));
    }

    /**
     * The zoom is always stored on b and cameraController.j() always runs. Unlike the tilt
     * handler, b.l() comes after these and only for modes outside the three listed.
     */
    public final void a(float zoom) {
        if (this.a == null) {
            return;
        }
        b.a(Float.valueOf(zoom));
        this.cameraController.j();
        com.google.android.libraries.navigation.internal.fy.b_2 mode = this.a.c.a;
        if (mode != com.google.android.libraries.navigation.internal.fy.b_2.FOLLOWING
                && mode != com.google.android.libraries.navigation.internal.fy.b_2.INSPECT_POINT_ON_ROUTE
                && mode != com.google.android.libraries.navigation.internal.fy.b_2.FREE_MOVEMENT) {
            b.l();
        }
    }

    /**
     * Entity POI clicks are always forwarded as a z_2 event, even when navContext.d_3.b() is set,
     * which blocks every other click kind. A plain POI click is forwarded only if it yields a
     * pick, is not of AREA type and does not have bit 4 set in its details.
     */
    public final void a(w_2 clickEvent) {
        com.google.android.libraries.navigation.internal.rq.a_2 clickable = clickEvent.a;
        if (clickable instanceof com.google.android.libraries.navigation.internal.rq.e) {
            com.google.android.libraries.navigation.internal.rq.e entityPoi = (com.google.android.libraries.navigation.internal.rq.e) clickable;
            this.eventBus.a(new z_2(entityPoi.a));
            return;
        }
        if (this.navContext.d_3.b()) {
            return;
        }
        com.google.android.libraries.navigation.internal.rq.a_2 clickable2 = clickEvent.a;
        if (!(clickable2 instanceof com.google.android.libraries.navigation.internal.rq.b_2)) {
            return;
        }
        com.google.android.libraries.navigation.internal.rq.b_2 click = (com.google.android.libraries.navigation.internal.rq.b_2) clickable2;
        com.google.android.libraries.navigation.internal.ul.h_2 pick = com.google.android.libraries.navigation.internal.ul.h_2.a(click);
        if (pick == null) {
            return;
        }
        x_2.b_2 areaType = getRouteAreaType(click);
        if (areaType == x_2.b_2.AREA) {
            return;
        }
        as details = click.a();
        // Bit mask 4 on details.b: for example b = 5 gives 5 & 4 = 4, so the click is dropped,
        // while b = 3 gives 0 and the click goes on. Null details count as the bit being clear.
        boolean isCategoryPoi = details != null && (details.b & 4) != 0;
        if (isCategoryPoi) {
            return;
        }
        // The area type may be null here, since a missing category passes the AREA test, and is
        // then recorded as -1.
        setRouteAreaType(areaType);
        this.eventBus.a(new s_2(pick));
    }

    /**
     * Touches are ignored while navContext.d_3.b() is set, before any state exists, and when the
     * route result has no i.d(). Only a touch that carries a qz.k map pin is matched against the
     * waypoints.
     */
    public final void a(al_2 touch) {
        if (this.navContext.d_3.b()) {
            return;
        }
        com.google.android.libraries.navigation.internal.gq.a_2 state = this.a;
        if (state == null) {
            return;
        }
        com.google.android.libraries.navigation.internal.vp.h_2 route = state.m;
        if (route != null && route.i.d()) {
            com.google.android.libraries.navigation.internal.qz.k mapPin = touch.a(com.google.android.libraries.navigation.internal.qz.k.class);
            if (mapPin == null) {
                return;
            }
            bm_2 waypoint = null;
            dq<bm_2> waypoints = route.i.c().a.r();
            int size = waypoints.size();
            int index = 0;
            // Linear scan in waypoint order, in which the first waypoint close enough wins and
            // later ones are not checked. Waypoints without a point are skipped.
            while (index < size) {
                bm_2 next = waypoints.get(index);
                index++;
                com.google.android.libraries.geo.mapcore.api.model.s_2 pinPoint = mapPin.h();
                com.google.android.libraries.geo.mapcore.api.model.s_2 waypointPoint = next.d_3;
                // A pin closer than one unit to a waypoint selects that waypoint.
                boolean isDuplicate = pinPoint != null && waypointPoint != null && Distances.a(pinPoint, waypointPoint) < 1.0;
                if (isDuplicate) {
                    waypoint = next;
                    break;
                }
            }
            // With no matching waypoint nothing is shown or logged. On a match, the display gets
            // the waypoint before the impression is logged.
            if (waypoint != null) {
                this.routeDisplayProvider.a().a(waypoint);
                this.eventLogger.d().a(aq.a(com.google.android.libraries.navigation.internal.agj.j_2.B));
            }
        }
    }

    /**
     * Only events whose payload is a uy.s_2 are handled. The v_2 event is posted first, then the
     * route display's e() is called.
     */
    public final void a(com.google.android.libraries.navigation.internal.uy.h_2 event) {
        if ((Object) event.a instanceof com.google.android.libraries.navigation.internal.uy.s_2) {
            if (this.navContext.d_3.b()) {
                return;
            }
            com.google.android.libraries.navigation.internal.uy.s_2 waypointHolder = (com.google.android.libraries.navigation.internal.uy.s_2) (Object) event.a;
            this.eventBus.a(v_2.a(waypointHolder.a));
            this.routeDisplayProvider.a().e();
        }
    }

    /**
     * Only runs when h().d() is true and the stored state is visible. If a session exists and its
     * c() is false, the event is dropped.
     */
    public final void a(com.google.android.libraries.navigation.internal.dg.j_2 event) {
        if (h().d()) {
            com.google.android.libraries.navigation.internal.gq.a_2 state = this.a;
            if (state != null && state.b()) {
                com.google.android.libraries.navigation.internal.vp.u_2 session = this.a.b;
                if (session != null && !session.c()) {
                    return;
                }
                com.google.android.libraries.navigation.internal.vp.h_2 routeResult = this.a.m;
                // The currently selected route, or null when there is no route result or no
                // selected leg. In that case any non-null event route counts as different.
                an_2 route = routeResult == null || routeResult.i.c() == null ? null : routeResult.i.c().a;
                // Posting happens only when the event names a route other than the one shown, so
                // tapping the shown route posts nothing. event.a must be non-null because equals
                // is called on it.
                if (!event.a.equals(route)) {
                    aa_2 routeEvent = new aa_2(event.a);
                    this.eventBus.a(routeEvent);
                }
            }
        }
    }

    public final void a(ac_2 touchEvent) {
        // Every other touch phase is dropped. Only the final finger lifting produces a gi.a_2
        // event.
        if (touchEvent.a.equals(r_2.LAST_FINGER_UP)) {
            com.google.android.libraries.navigation.internal.gi.a_2 fingerUp = new com.google.android.libraries.navigation.internal.gi.a_2();
            this.eventBus.a(fingerUp);
        }
    }

    public final void a() {
        // The config is read from the provider on each call, so a change to the Q flag applies
        // from the next call.
        if (!this.configProvider.a().Q) {
            return;
        }
        com.google.android.libraries.navigation.internal.ve.e readyEvent = new com.google.android.libraries.navigation.internal.ve.e();
        this.eventBus.a(readyEvent);
    }

    /**
     * Needs a stored state. In modes whose c() is true, animating calls cameraController.k() and
     * stopping calls b.l(). In other modes, FREE_MOVEMENT does nothing and every other mode calls
     * b.l() whatever the flag.
     */
    public final void a(boolean isAnimating) {
        com.google.android.libraries.navigation.internal.gc.d state = this.a;
        if (state == null) {
            return;
        }
        com.google.android.libraries.navigation.internal.fy.b_2 mode = state.c.a;
        if (mode.c()) {
            if (isAnimating) {
                this.cameraController.k();
            } else {
                b.l();
            }
        } else if (mode != com.google.android.libraries.navigation.internal.fy.b_2.FREE_MOVEMENT) {
            b.l();
        }
    }

    private static boolean isSearching(com.google.android.libraries.navigation.internal.gq.a_2 fragmentState) {
        // Any search value other than NO_SEARCH counts as searching.
        return fragmentState.f != com.google.android.libraries.navigation.internal.gc.d.a_2.NO_SEARCH;
    }

    private static boolean searchStarted(com.google.android.libraries.navigation.internal.gq.a_2 current,
            com.google.android.libraries.navigation.internal.gq.a_2 previous) {
        // A null previous state never counts as a start, so the first state seen does not hide
        // traffic. current must be non-null.
        return isSearching(current) && previous != null && !isSearching(previous);
    }

    private static boolean searchEnded(com.google.android.libraries.navigation.internal.gq.a_2 current,
            com.google.android.libraries.navigation.internal.gq.a_2 previous) {
        // Unlike searchStarted, this accepts a null current state and returns false for it.
        return current != null && !isSearching(current) && previous != null && isSearching(previous);
    }

    private final boolean isTrafficRelevant(com.google.android.libraries.navigation.internal.gq.a_2 context) {
        // True only for a visible state whose j flag is clear and while cameraController.l() is
        // false.
        return context.b() && !context.j && !this.cameraController.l();
    }

    private final boolean canRecenter(com.google.android.libraries.navigation.internal.gq.a_2 context) {
        // Walking with the route preference h set disables recentering. This is the same test that
        // makes the show state SHOW_NONE.
        if (context.e() == com.google.android.libraries.navigation.internal.aey.u_2.WALK && this.routePrefsProvider.a().h) {
            return false;
        }
        return !context.j;
    }

    private static x_2.b_2 getRouteAreaType(com.google.android.libraries.navigation.internal.rq.b_2 clickablePoi) {
        bi_2 category = clickablePoi.b;
        // A POI without a category yields null, which later becomes -1 in the recorded metric.
        if (category == null) {
            return null;
        }
        return category.a;
    }

    private final void setRouteAreaType(x_2.b_2 type) {
        ((ar) this.metrics.a(y_2.A)).b(type == null ? -1 : type.c);
    }

    private static cd_2 getRouteSource(com.google.android.libraries.navigation.internal.vp.h_2 routeResult) {
        // Each link of the chain is checked, so any missing result, selection or route gives a
        // null source.
        if (routeResult == null || routeResult.i.c() == null || routeResult.i.c().a == null) {
            return null;
        }
        return routeResult.i.c().a.n;
    }

    /**
     * Checked in order: override, then search (SHOW_NONE), then walking with preference h
     * (SHOW_NONE), then the mode's a() while navContext.d_3.b() is false (SHOW_ALTERNATES_ONLY),
     * else SHOW_ALL. For example, a non-walking state with no search and the d_3 flag set returns
     * SHOW_ALL.
     */
    public final com.google.android.libraries.navigation.internal.dh.j_2 a(com.google.android.libraries.navigation.internal.gq.a_2 context) {
        com.google.android.libraries.navigation.internal.dh.j_2 override = this.showStateOverride;
        if (override != null) {
            return override;
        }
        if (context.f != com.google.android.libraries.navigation.internal.gc.d.a_2.NO_SEARCH) {
            return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_NONE;
        }
        boolean noAlternates = context.e() == com.google.android.libraries.navigation.internal.aey.u_2.WALK && this.routePrefsProvider.a().h;
        if (noAlternates) {
            return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_NONE;
        }
        if (!this.navContext.d_3.b() && context.c.a.a()) {
            return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_ALTERNATES_ONLY;
        }
        return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_ALL;
    }

    /**
     * Without an override, the trip order comes from the first route entry's E.l value. An
     * undecodable value becomes DEFAULT_TRIP_ORDER.
     */
    public final com.google.android.libraries.navigation.internal.dh.i_2 b(com.google.android.libraries.navigation.internal.gq.a_2 context) {
        com.google.android.libraries.navigation.internal.dh.i_2 override = this.tripOrderOverride;
        if (override != null) {
            return override;
        }
        com.google.android.libraries.navigation.internal.vp.h_2 routeResult = context.m;
        if (routeResult != null) {
            ff_2.g_2.a_2 tripOrderProto = ff_2.g_2.a_2.a(routeResult.i.a.a(0).E.l);
            if (tripOrderProto == null) {
                tripOrderProto = ff_2.g_2.a_2.DEFAULT_TRIP_ORDER;
            }
            // Only DISTANCE_TRIP_ORDER maps to DISTANCE. DEFAULT, any other order and a missing
            // route result all give TIME.
            if (tripOrderProto == ff_2.g_2.a_2.DISTANCE_TRIP_ORDER) {
                return com.google.android.libraries.navigation.internal.dh.i_2.DISTANCE;
            }
        }
        return com.google.android.libraries.navigation.internal.dh.i_2.TIME;
    }

    @Override
    public void e() {
        // Clears the gesture handler's a before anything else. The traffic layer is then turned
        // back on if a search had hidden it and it is still off, and only after that does the
        // superclass run.
        this.gestureHandler.a = null;
        com.google.android.libraries.navigation.internal.gq.a_2 state = this.a;
        if (state != null && isSearching(state) && this.trafficWasEnabled) {
            com.google.android.libraries.navigation.internal.ej.b_2 layerSettings = this.layerSettingsProvider.a();
            com.google.android.libraries.navigation.internal.ej.a_2 mapLayer = com.google.android.libraries.navigation.internal.ej.a_2.TRAFFIC;
            if (!layerSettings.a(mapLayer)) {
                this.layerSettingsProvider.a().a(mapLayer, this.trafficWasEnabled);
            }
        }
        super.e();
    }

    @Override
    public void f() {
        // f() and g() hand the same event bus to the gesture handler's a and b methods, as a
        // matched pair.
        this.gestureHandler.a(this.eventBus);
    }

    @Override
    public void g() {
        this.gestureHandler.b(this.eventBus);
    }

    /**
     * Without a route result nothing is rebuilt. The route and flags come from the first case that
     * applies: a d_3 override, then context.r, then an active search, then the default. The
     * override case takes its route and alternates and night-mode flags from the override, and
     * only the search case clears isNavigating.
     */
    private void updateRouteOptions(com.google.android.libraries.navigation.internal.gq.a_2 context,
            com.google.android.libraries.navigation.internal.dd.ar prenav) {
        com.google.android.libraries.navigation.internal.vp.h_2 routeResult = context.m;
        if (routeResult == null) {
            return;
        }
        com.google.android.libraries.navigation.internal.dd.ar route = routeResult.i.a;
        boolean searching = context.f != com.google.android.libraries.navigation.internal.gc.d.a_2.NO_SEARCH;
        com.google.android.libraries.navigation.internal.gc.g_2 override = context.d_3;
        boolean alternatesShown;
        boolean nightMode;
        boolean isNavigating;
        if (override != null) {
            route = override.a();
            alternatesShown = override.f();
            nightMode = override.g();
            isNavigating = true;
        } else if (context.r) {
            // In the r case the route is replaced by route.b(context.s), so a change of s alone
            // requires a rebuild, which the fragmentChanged check provides.
            route = route.b(context.s);
            isNavigating = true;
            alternatesShown = false;
            nightMode = false;
        } else if (searching) {
            alternatesShown = false;
            nightMode = false;
            isNavigating = false;
        } else {
            isNavigating = true;
            alternatesShown = false;
            nightMode = false;
        }
        // The leg from route.d() must be non-null because its s() is passed straight to the
        // builder.
        an_2 targetLeg = route.d();
        com.google.android.libraries.navigation.internal.aae.a_2<Object> absent = com.google.android.libraries.navigation.internal.aae.a_2.a;
        com.google.android.libraries.navigation.internal.dk.b_2.c_2 labelMode;
        at optionalIndex;
        if (override != null) {
            labelMode = override.c();
            optionalIndex = override.d();
        } else {
            // Without an override, the label is FIRST_DESTINATION only when both routeResult.h and
            // routeResult.i.d() are false, and NONE otherwise.
            labelMode = !routeResult.h && !routeResult.i.d() ? com.google.android.libraries.navigation.internal.dk.b_2.c_2.FIRST_DESTINATION
                    : com.google.android.libraries.navigation.internal.dk.b_2.c_2.NONE;
            optionalIndex = absent;
        }
        az request = context.o;
        // In the k(...) argument, && binds tighter than ||: with custom zoom actions disabled, the
        // flag is still true whenever context.k is set.
        com.google.android.libraries.navigation.internal.dk.b_2.b_3 builder = com.google.android.libraries.navigation.internal.dk.b_2.S()
                .e(nightMode).a(route).a(com.google.android.libraries.navigation.internal.de.d.a).b(alternatesShown)
                .o(canRecenter(context)).p(isNavigating).a(targetLeg.s()).a(labelMode).a(optionalIndex).j(true)
                .a(request).h(true).i(context.c()).a(this.showStateSupplier).b(this.tripOrderSupplier)
                .k(this.b.c().b() && this.customZoomActionsEnabled || context.k)
                .q(isTrafficRelevant(context)).s(false);
        // Walking turns off the builder's u option after the rest of the chain is set.
        if (context.e() == com.google.android.libraries.navigation.internal.aey.u_2.WALK) {
            builder.u(false);
        }
        // The builder is passed unbuilt, because updateRouteCamera may return without using it.
        updateRouteCamera(routeResult, builder);
    }

    /**
     * Three outcomes. With no selected leg, the display's no-argument a() runs. When routeResult.g
     * is set, the route overlay is placed at the selected route's k() waypoint and the builder is
     * ignored. Otherwise the built options go to the display.
     */
    private void updateRouteCamera(com.google.android.libraries.navigation.internal.vp.h_2 routeResult,
            com.google.android.libraries.navigation.internal.dk.b_2.b_3 builder) {
        bk_2.UI_THREAD.a(true);
        if (routeResult.i.c() == null) {
            this.routeDisplayProvider.a().a();
            Instant.h();
            return;
        }
        if (routeResult.g) {
            bm_2 waypoint = routeResult.i.c().a.k();
            com.google.android.libraries.geo.mapcore.api.model.s_2 point = waypoint.d_3;
            // A waypoint without a point leaves the overlay untouched, but the method still
            // returns without building.
            if (point != null) {
                this.routeOverlay.a(waypoint.c, com.google.android.libraries.geo.mapcore.api.model.z_2.q(point));
            }
            return;
        }
        this.routeDisplayProvider.a().a(builder.l());
        Instant.h();
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.gq.a_2 context,
            com.google.android.libraries.navigation.internal.gq.a_2 oldContext) {
        // The try-with-resources closes the trace section on every path, including the early
        // return for a state that is not visible.
        try (com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("NavigationMapController.onFragmentStateChanged")) {
            // Leaving the visible state calls the display's e() once, on the transition only.
            if (oldContext != null && !context.b() && oldContext.b()) {
                this.routeDisplayProvider.a().e();
            }
            // A state that is not visible only restores traffic and returns. It is never stored in
            // a, so a and lastRouteSource keep the last visible state.
            if (!context.b()) {
                if (isSearching(context) && this.trafficWasEnabled) {
                    com.google.android.libraries.navigation.internal.ej.b_2 layerSettings = this.layerSettingsProvider.a();
                    com.google.android.libraries.navigation.internal.ej.a_2 mapLayer = com.google.android.libraries.navigation.internal.ej.a_2.TRAFFIC;
                    if (!layerSettings.a(mapLayer)) {
                        this.layerSettingsProvider.a().a(mapLayer, this.trafficWasEnabled);
                    }
                }
                return;
            }
            if (searchStarted(context, oldContext)) {
                // Hide traffic while searching and remember whether it was on.
                com.google.android.libraries.navigation.internal.ej.b_2 layerSettings = this.layerSettingsProvider.a();
                com.google.android.libraries.navigation.internal.ej.a_2 mapLayer = com.google.android.libraries.navigation.internal.ej.a_2.TRAFFIC;
                // Read before the layer is switched off. Capturing it afterwards would always
                // record false, and traffic would never come back.
                this.trafficWasEnabled = layerSettings.a(mapLayer);
                this.layerSettingsProvider.a().a(mapLayer, false);
            } else if (searchEnded(context, oldContext) && this.trafficWasEnabled) {
                com.google.android.libraries.navigation.internal.ej.b_2 layerSettings2 = this.layerSettingsProvider.a();
                com.google.android.libraries.navigation.internal.ej.a_2 mapLayer2 = com.google.android.libraries.navigation.internal.ej.a_2.TRAFFIC;
                if (!layerSettings2.a(mapLayer2)) {
                    this.layerSettingsProvider.a().a(mapLayer2, this.trafficWasEnabled);
                }
            }
            // Every flag below except modeChanged and searchRequestChanged is forced true when
            // there is no previous state or the previous state was not visible. The origin o and
            // destination override d_3 are compared by reference.
            boolean wasVisible = oldContext != null && oldContext.b();
            // For example, when both states have r set and s goes from 0 to 1, the flag is true.
            // When r is false in both, s is ignored.
            boolean fragmentChanged = oldContext == null || !wasVisible || context.r != oldContext.r || (context.r && context.s != oldContext.s);
            boolean originChanged = oldContext == null || !wasVisible || context.o != oldContext.o;
            boolean searchRequestChanged = context.a(oldContext);
            boolean destinationChanged = oldContext == null || !wasVisible || context.d_3 != oldContext.d_3;
            boolean styleChanged = oldContext == null || !wasVisible || !au.a(context.f, oldContext.f);
            boolean nightModeChanged = oldContext == null || !wasVisible || context.j != oldContext.j;
            boolean visibilityChanged = oldContext == null || !wasVisible || context.c() != oldContext.c();
            boolean labelModeChanged = oldContext == null || !wasVisible || context.k != oldContext.k;
            // Depends only on oldContext being null or the camera mode differing, not on the
            // earlier visibility.
            boolean modeChanged = oldContext == null || context.c.a != oldContext.c.a;
            com.google.android.libraries.navigation.internal.vp.h_2 routeResult = context.m;
            // Counts as a change when the earlier state was not visible. Otherwise it needs both
            // old and new route results and a difference reported by hasRouteChanged, so a result
            // that appears or disappears does not trigger it here.
            boolean prenavChanged = !wasVisible
                    || (routeResult != null && oldContext != null && oldContext.m != null && hasRouteChanged(routeResult, oldContext.m));
            // Compared with the stored lastRouteSource rather than oldContext, so it reflects the
            // last visible state this controller stored.
            boolean routeSourceChanged = !au.a(getRouteSource(routeResult), this.lastRouteSource);
            boolean routeChanged = prenavChanged || fragmentChanged || originChanged || routeSourceChanged || searchRequestChanged || destinationChanged || styleChanged || nightModeChanged || visibilityChanged || modeChanged || labelModeChanged;
            // Route options are rebuilt only while h().d() is true. Otherwise the changes are
            // noted but nothing is rebuilt.
            if (routeChanged && h().d()) {
                updateRouteOptions(context, null);
            }
            // Compares only the a() result of the two modes. Together with modeChanged it decides
            // whether pushDisplayState runs.
            boolean navigationModeChanged = oldContext == null || context.c.a.a() != oldContext.c.a.a();
            // Stored after the rebuild, so code running inside updateRouteOptions still sees the
            // previous state in a.
            this.a = context;
            // Updated even when no rebuild ran, so a later state with the same source does not
            // trigger a rebuild.
            this.lastRouteSource = getRouteSource(routeResult);
            if (navigationModeChanged || modeChanged) {
                pushDisplayState();
            }
        }
    }

    /**
     * The leg is compared by reference and the route by its a() method. A null i.c() counts as a
     * null leg. The caller checks only that the results themselves are non-null.
     */
    private static boolean hasRouteChanged(com.google.android.libraries.navigation.internal.vp.h_2 results,
            com.google.android.libraries.navigation.internal.vp.h_2 oldResults) {
        // The new selected leg, or null when nothing is selected. It is compared with the old leg
        // by reference.
        an_2 leg = results.i.c() == null ? null : results.i.c().a;
        com.google.android.libraries.navigation.internal.dd.ar prenav = results.i.a;
        boolean legChanged = leg != (oldResults.i.c() == null ? null : oldResults.i.c().a);
        // prenav.a(...) is called on the new route with the old one as argument and signals
        // equality, so the result is negated. True from a() means no change.
        boolean prenavChanged = !prenav.a(oldResults.i.a);
        return legChanged || prenavChanged;
    }

    /**
     * A null argument clears the override. The display is updated at once only after a state
     * exists; before that, the value is used once route options are built.
     */
    public final void a(com.google.android.libraries.navigation.internal.dh.i_2 timeState) {
        this.tripOrderOverride = timeState;
        if (this.a != null) {
            this.routeDisplayProvider.a().a(this.tripOrderSupplier.a());
        }
    }

    public final void a(com.google.android.libraries.navigation.internal.dh.j_2 showState) {
        // Same pattern as the trip-order setter: the override is stored first, and
        // pushDisplayState runs only when a state exists, so it reads the new value through the
        // supplier.
        this.showStateOverride = showState;
        if (this.a != null) {
            pushDisplayState();
        }
    }
}
