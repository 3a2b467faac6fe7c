/*
 * Groups three message types. Route is a versioned list of Step messages with an enabled flag.
 * Step carries a distance, a kind, a Leg, two strings and an Object value. Trip holds an id and a
 * list of nested Waypoint2 messages, each with integer coordinates and an Object value. Each type
 * builds one default instance when the class loads, and its builders start from it. Both builders
 * that have add methods work in the same order: they call r() when this.b.B() is false, null-check
 * the argument, let ensureListMutable replace the list when c() is false, and then append.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

public final class Routes {

    public static final class Route extends ap_2.c_2<Route, Route.RouteBuilder> {
        private static volatile cn_2<Route> PARSER;
        public static final Route DEFAULT_INSTANCE;
        public int version;
        /**
         * Starts at the shared cr.b list, so ensureListMutable has to run before each add; when
         * c() reports false, the list is then replaced before the append touches it.
         */
        public be_2<Step> steps = (be_2<Step>) (be_2) cr.b;
        public boolean enabled;
        /**
         * Holds 2 until request 2 of a sets it to 0 or 1.
         */
        private byte memoizedIsInitialized = 2;

        static {
            Route route = new Route();
            DEFAULT_INSTANCE = route;
            ap_2.a(Route.class, route);
        }

        private Route() {
        }

        /**
         * Calls c() on the current list; when it returns false, steps is replaced with whatever
         * ap_2.a returns for that list, and when it returns true the current list is kept.
         */
        public final void ensureListMutable() {
            be_2<Step> be_2Var = this.steps;
            if (!be_2Var.c()) {
                this.steps = ap_2.a(be_2Var);
            }
        }

        // Handles the message runtime's operations, selected by index.
        @Override
        public final Object a(int i, Object obj) {
            // Request indexes are 1-based; request 3 reaches case 2, which passes Step.class among
            // the table entries to the inherited a overload.
            switch (i - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    // A null obj stores 0 and anything else stores 1.
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", "", Step.class, ""};
                    return a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Route();
                case 4:
                    return new RouteBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation: the lock is taken only while PARSER is null, and
                    // the re-read inside it keeps the parser to a single instance.
                    cn_2<Route> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Route.class) {
                            protoType = PARSER;
                            if (protoType == null) {
                                protoType = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class RouteBuilder extends ap_2.d<Route, RouteBuilder> {
            public RouteBuilder() {
                super(Route.DEFAULT_INSTANCE);
            }

            /**
             * Appends one step and returns this so calls can chain. this.b is read and cast only
             * after the B() check and the possible r() call, so the append acts on whatever r()
             * leaves in it. A null step throws NullPointerException from requireNonNull after r()
             * may already have run, but before the list is changed.
             */
            public final RouteBuilder addStep(Step step) {
                if (!this.b.B()) {
                    r();
                }
                Route route = (Route) this.b;
                Objects.requireNonNull(step);
                ((Route) route).ensureListMutable();
                route.steps.add(step);
                return this;
            }
        }
    }

    public static final class Step extends ap_2<Step, Step.StepBuilder> implements cf_2 {
        private static volatile cn_2<Step> PARSER;
        public static final Step DEFAULT_INSTANCE;
        public int distance;
        public int kind;
        public Legs.Leg leg;
        /**
         * Starts at 2 even though Step extends ap_2 directly, like the types whose a returns a
         * fixed 1.
         */
        private byte memoizedIsInitialized = 2;
        public String title = "";
        public String text = "";

        public Object value;

        static {
            Step step = new Step();
            DEFAULT_INSTANCE = step;
            ap_2.a(Step.class, step);
        }

        private Step() {
        }

        // Handles the message runtime's operations, selected by index.
        @Override
        public final Object a(int i, Object obj) {
            // Step keeps the memoized byte, so requests 1 and 2 read and write it, unlike
            // RouteList or Settings2.
            switch (i - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", "", "", ""};
                    return a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Step();
                case 4:
                    return new StepBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<Step> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Step.class) {
                            protoType = PARSER;
                            if (protoType == null) {
                                protoType = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class StepBuilder extends ap_2.b_2<Step, StepBuilder> implements cf_2 {
            public StepBuilder() {
                super(Step.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Trip extends ap_2.c_2<Trip, Trip.TripBuilder> {
        private static volatile cn_2<Trip> PARSER;
        public static final Trip DEFAULT_INSTANCE;
        public int tripId;
        private byte memoizedIsInitialized = 2;
        /**
         * Starts at the shared cr.b list and is replaced by ensureListMutable, when c() is false,
         * before addWaypoint appends to it.
         */
        public be_2<Waypoint2> waypoints = (be_2<Waypoint2>) (be_2) cr.b;

        static {
            Trip trip = new Trip();
            DEFAULT_INSTANCE = trip;
            ap_2.a(Trip.class, trip);
        }

        /**
         * A nested message with latitude, longitude, an Object value and its own initialization
         * byte; the table its a method builds references Route.class.
         */
        public static final class Waypoint2 extends ap_2<Waypoint2, Waypoint2.WaypointBuilder> implements cf_2 {
            private static volatile cn_2<Waypoint2> PARSER;
            public static final Waypoint2 DEFAULT_INSTANCE;
            public int latitude;
            public int longitude;

            public Object value;
            private byte memoizedIsInitialized = 2;

            static {
                Waypoint2 waypoint2 = new Waypoint2();
                DEFAULT_INSTANCE = waypoint2;
                ap_2.a(Waypoint2.class, waypoint2);
            }

            private Waypoint2() {
            }

            // Handles the message runtime's operations, selected by index.
            @Override
            public final Object a(int i, Object obj) {
                switch (i - 1) {
                    case 0:
                        return this.memoizedIsInitialized;
                    case 1:
                        // A null obj stores 0 and anything else stores 1, so the starting value of
                        // 2 never returns.
                        this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                        return null;
                    case 2:
                        Object[] objArr = {"", "", "", Route.class};
                        return a(DEFAULT_INSTANCE, "", objArr);
                    case 3:
                        return new Waypoint2();
                    case 4:
                        return new WaypointBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        cn_2<Waypoint2> protoType = PARSER;
                        if (protoType == null) {
                            synchronized (Waypoint2.class) {
                                protoType = PARSER;
                                if (protoType == null) {
                                    protoType = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = protoType;
                                }
                            }
                        }
                        return protoType;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class WaypointBuilder extends ap_2.b_2<Waypoint2, WaypointBuilder> implements cf_2 {
                public WaypointBuilder() {
                    super(Waypoint2.DEFAULT_INSTANCE);
                }
            }
        }

        private Trip() {
        }

        /**
         * Applies the same c() check and replacement as Route.ensureListMutable, but to waypoints.
         */
        public final void ensureListMutable() {
            be_2<Waypoint2> be_2Var = this.waypoints;
            if (!be_2Var.c()) {
                this.waypoints = ap_2.a(be_2Var);
            }
        }

        // Handles the message runtime's operations, selected by index.
        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", "", Waypoint2.class};
                    return a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Trip();
                case 4:
                    return new TripBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // A single parser is created under the Trip class lock, and only after the
                    // re-read still finds null.
                    cn_2<Trip> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Trip.class) {
                            protoType = PARSER;
                            if (protoType == null) {
                                protoType = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class TripBuilder extends ap_2.d<Trip, TripBuilder> {
            public TripBuilder() {
                super(Trip.DEFAULT_INSTANCE);
            }

            /**
             * Follows the same steps as RouteBuilder.addStep. It calls r() when B() is false,
             * throws NullPointerException for a null waypoint2 before the list changes, and then
             * appends to the list that ensureListMutable leaves in place. It returns this so calls
             * can chain.
             */
            public final TripBuilder addWaypoint(Waypoint2 waypoint2) {
                if (!this.b.B()) {
                    r();
                }
                Trip trip = (Trip) this.b;
                Objects.requireNonNull(waypoint2);
                ((Trip) trip).ensureListMutable();
                trip.waypoints.add(waypoint2);
                return this;
            }
        }
    }
}
