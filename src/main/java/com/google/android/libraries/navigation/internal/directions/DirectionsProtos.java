/*
 * Defines ten message classes that all follow one pattern, each built on ap_2. Each class has
 * public fields whose defaults are set in a private constructor, and a static default instance
 * registered with ap_2 when the class initializes. Each also has a nested builder created from
 * that default, and a dispatch method a(int, Object) that answers numbered requests. RouteResponse
 * holds a RouteSegment2 summary and lists of RouteRequest, TrafficSettings, RouteLeg, Landmark and
 * RouteOptions. RouteRequest holds lists of LatLngPoint and RouteStep, plus lists of messages from
 * StopProtos, SafetyCameraProtos and RoadSignProtos. The parser for each class is built on first
 * request and reused after that.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.q_2;

/**
 * Acts only as a holder for the nested message types and declares no state or behaviour of its
 * own.
 */
public final class DirectionsProtos {

    /**
     * Has one int and one String field; it appears as the element type of the steps list in
     * RouteRequest.
     */
    public final static class RouteStep extends ap_2<RouteStep, DirectionsProtos.RouteStep.RouteStepBuilder>
            implements cf_2 {
        public int stepIndex;
        public String instruction;

        /**
         * Sets instruction to the empty string so that a fresh instance, or the shared default,
         * never holds null there; stepIndex keeps the int default of 0.
         */
        private RouteStep() {
            this.instruction = "";
        }

        /**
         * The int argument picks the action after one is subtracted, so requests run from 1 to 7.
         * For example, 4 becomes case 3 and returns a new empty instance, 7 becomes case 6 and
         * returns the parser, and 0 becomes -1 and falls to the default branch. The arg parameter
         * is not read in any branch.
         */
        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    // Returns the same fixed byte every time, regardless of the object's field
                    // values.
                    return (byte) 1;
                case 1:
                    return null;
                // Builds a fresh array on each call and hands it, with the shared default
                // instance, to ap_2.a; the array has one entry more than the class has fields.
                case 2: {
                    Object[] fields = {"", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    // The private constructor can only be reached from inside the class, so this
                    // branch and the static default are the only places new instances come from in
                    // the code shown.
                    return new RouteStep();
                case 4:
                    // The builder takes defaultInstance as its starting point, so the static
                    // initializer must have finished before this branch can produce a usable
                    // builder.
                    return new RouteStepBuilder();
                case 5:
                    return defaultInstance;
                // Uses double-checked locking. The volatile field is read once into a local, and
                // the lock is taken only while it is still null. The second read inside the lock
                // stops two racing threads from each building and publishing their own parser.
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteStep.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                // Assigns the volatile field only after the parser is fully
                                // constructed, so any thread that sees a non-null value also sees
                                // a complete object.
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    // Any request outside 1 to 7 ends up here, and the caller gets an exception
                    // instead of a null result.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Stays null until the first parser request; volatile is what lets the unlocked first
         * check in a read a value another thread published safely.
         */
        private static volatile cn_2<RouteStep> PARSER;
        /**
         * Declared after PARSER and before the static block. Java runs static initializers in text
         * order, so the default exists by the time the block passes it to ap_2.a.
         */
        public static final RouteStep defaultInstance = new RouteStep();

        static {
            // Runs once per class load, after defaultInstance is assigned, and passes the class
            // together with its default instance to ap_2.a.
            ap_2.a(RouteStep.class, defaultInstance);
        }

        /**
         * The only constructor always starts from the shared default instance, so every builder
         * begins from the same values the private constructor sets.
         */
        public static final class RouteStepBuilder extends ap_2.b_2<RouteStep, RouteStepBuilder>
                implements cf_2 {
            public RouteStepBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Holds four q_2 fields and two ba_2 fields. The constructor gives each of them a shared
     * static value in place of null.
     */
    public final static class RouteOptions extends ap_2<RouteOptions, DirectionsProtos.RouteOptions.RouteOptionsBuilder>
            implements cf_2 {
        public int bitField0;
        public q_2 origin;
        public ba_2 originExtras;
        public q_2 destination;
        public ba_2 destinationExtras;
        public q_2 waypoint;
        public q_2 alternate;

        /**
         * All four q_2 fields start as the same object, q_2.a, and both ba_2 fields start as as.b.
         * A reference check cannot tell them apart until one is replaced.
         */
        private RouteOptions() {
            this.origin = q_2.a;
            this.originExtras = as.b;
            this.destination = q_2.a;
            this.destinationExtras = as.b;
            this.waypoint = q_2.a;
            this.alternate = q_2.a;
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Seven entries for seven declared fields; no class literals appear because
                    // none of the fields is a list of messages.
                    Object[] fields = {"", "", "", "", "", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new RouteOptions();
                case 4:
                    return new RouteOptionsBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    // Follows the same lazy, lock-guarded parser creation as RouteStep, but locks
                    // on RouteOptions.class, so each message type builds its parser independently.
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteOptions.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<RouteOptions> PARSER;
        public static final RouteOptions defaultInstance = new RouteOptions();

        static {
            ap_2.a(RouteOptions.class, defaultInstance);
        }

        public static final class RouteOptionsBuilder extends ap_2.b_2<RouteOptions, RouteOptionsBuilder>
                implements cf_2 {
            public RouteOptionsBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Used as the element type of the landmarks list in RouteResponse.
     */
    public final static class Landmark extends ap_2<Landmark, DirectionsProtos.Landmark.LandmarkBuilder>
            implements cf_2 {
        public int bitField0;
        public String label;
        public boolean visible;

        /**
         * Sets visible to true, so unlike a plain Java boolean, an instance nobody has touched
         * reports visible as true; label starts as the empty string instead of null.
         */
        private Landmark() {
            this.label = "";
            this.visible = true;
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Three entries for three fields, with no class literals.
                    Object[] fields = {"", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new Landmark();
                case 4:
                    return new LandmarkBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (Landmark.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<Landmark> PARSER;
        public static final Landmark defaultInstance = new Landmark();

        static {
            ap_2.a(Landmark.class, defaultInstance);
        }

        public static final class LandmarkBuilder extends ap_2.b_2<Landmark, LandmarkBuilder>
                implements cf_2 {
            public LandmarkBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Has the most fields of any class here, two of them typed only as Object. The element type of
     * the trafficSettings list in RouteResponse.
     */
    public final static class TrafficSettings extends ap_2<TrafficSettings, DirectionsProtos.TrafficSettings.TrafficSettingsBuilder>
            implements cf_2 {
        public int bitField0;
        public boolean enabled;
        public Object label;
        public int count;
        public int weight;
        public int minZoom;
        public int maxZoom;
        public int defaultZoom;
        public int quality;
        public int lanes;
        public int priority;
        public int maxSpeed;
        public int limit;
        public Object tags;

        /**
         * Sets four int fields to non-zero starting values: minZoom, maxZoom and defaultZoom start
         * at 1 and quality at 48. The remaining ints, enabled and both Object fields keep Java
         * defaults of 0, false and null.
         */
        private TrafficSettings() {
            this.minZoom = 1;
            this.maxZoom = 1;
            this.defaultZoom = 1;
            this.quality = 48;
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Fourteen entries, one more than the thirteen declared fields, in line with
                    // the one-extra pattern of the other classes.
                    Object[] fields = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new TrafficSettings();
                case 4:
                    return new TrafficSettingsBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TrafficSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Each class keeps its own PARSER, so creating one type's parser never blocks or fills in
         * another type's.
         */
        private static volatile cn_2<TrafficSettings> PARSER;
        public static final TrafficSettings defaultInstance = new TrafficSettings();

        static {
            ap_2.a(TrafficSettings.class, defaultInstance);
        }

        public static final class TrafficSettingsBuilder extends ap_2.b_2<TrafficSettings, TrafficSettingsBuilder>
                implements cf_2 {
            public TrafficSettingsBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Has the most list fields of any class, and its element types come from this holder and from
     * the StopProtos, SafetyCameraProtos and RoadSignProtos holders.
     */
    public final static class RouteRequest extends ap_2<RouteRequest, DirectionsProtos.RouteRequest.RouteRequestBuilder>
            implements cf_2 {
        public float scale;
        public be_2<LatLngPoint> legs;
        public be_2<RouteStep> steps;
        public boolean avoidTolls;
        public int count;
        public be_2<StopProtos.Stop> details;
        public be_2<SafetyCameraProtos.SafetyCamera> hints;
        public int mode;
        public int bitField0;
        public boolean reverse;
        public be_2<RoadSignProtos.RoadSign> summaries;
        public int index;

        /**
         * Points all five list fields at the one object cr.b, so right after construction they
         * share one reference. Only index gets a non-zero start value, 1; scale, count, mode and
         * both booleans keep Java defaults.
         */
        private RouteRequest() {
            cr _emptyField = cr.b;
            this.legs = _emptyField;
            this.steps = _emptyField;
            this.index = 1;
            this.details = _emptyField;
            this.hints = _emptyField;
            this.summaries = _emptyField;
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // The five class literals match, in order, the element types of the five be_2
                    // fields: LatLngPoint, RouteStep, StopProtos.Stop,
                    // SafetyCameraProtos.SafetyCamera and RoadSignProtos.RoadSign. Changing a
                    // list's element type means changing its literal here too.
                    Object[] fields = {"", "", LatLngPoint.class, "", "", "", "", "", RouteStep.class, "", "", "", StopProtos.Stop.class, "", SafetyCameraProtos.SafetyCamera.class, "", RoadSignProtos.RoadSign.class};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new RouteRequest();
                case 4:
                    return new RouteRequestBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<RouteRequest> PARSER;
        /**
         * Building this default does not require the element classes to be initialized, because
         * the constructor only stores cr.b and never touches LatLngPoint or the other element
         * types.
         */
        public static final RouteRequest defaultInstance = new RouteRequest();

        static {
            ap_2.a(RouteRequest.class, defaultInstance);
        }

        public static final class RouteRequestBuilder extends ap_2.b_2<RouteRequest, RouteRequestBuilder>
                implements cf_2 {
            public RouteRequestBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Holds only ints. Its empty constructor leaves latE7 and lngE7 at 0, and the element type of
     * the legs list in RouteRequest.
     */
    public final static class LatLngPoint extends ap_2<LatLngPoint, DirectionsProtos.LatLngPoint.LatLngPointBuilder>
            implements cf_2 {
        public int bitField0;
        public int latE7;
        public int lngE7;

        private LatLngPoint() {
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Three entries for three int fields, matching the layout Coordinate uses.
                    Object[] fields = {"", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new LatLngPoint();
                case 4:
                    return new LatLngPointBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (LatLngPoint.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<LatLngPoint> PARSER;
        public static final LatLngPoint defaultInstance = new LatLngPoint();

        static {
            ap_2.a(LatLngPoint.class, defaultInstance);
        }

        public static final class LatLngPointBuilder extends ap_2.b_2<LatLngPoint, LatLngPointBuilder>
                implements cf_2 {
            public LatLngPointBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Nests a single Coordinate in start and has no list fields, so its field array carries no
     * class literal.
     */
    public final static class RouteLeg extends ap_2<RouteLeg, DirectionsProtos.RouteLeg.RouteLegBuilder>
            implements cf_2 {
        public int bitField0;
        public Coordinate start;
        public int distanceMeters;

        /**
         * Leaves start null and distanceMeters at 0, unlike the list holders, which never start
         * with a null field.
         */
        private RouteLeg() {
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] fields = {"", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new RouteLeg();
                case 4:
                    return new RouteLegBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteLeg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<RouteLeg> PARSER;
        public static final RouteLeg defaultInstance = new RouteLeg();

        static {
            ap_2.a(RouteLeg.class, defaultInstance);
        }

        public static final class RouteLegBuilder extends ap_2.b_2<RouteLeg, RouteLegBuilder>
                implements cf_2 {
            public RouteLegBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Holds the same three int fields as LatLngPoint but is a separate type. RouteLeg and
     * RouteSegment2 refer to it, not to LatLngPoint.
     */
    public final static class Coordinate extends ap_2<Coordinate, DirectionsProtos.Coordinate.CoordinateBuilder>
            implements cf_2 {
        public int bitField0;
        public int latE7;
        public int lngE7;

        private Coordinate() {
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Holds the same three placeholder entries as LatLngPoint, so the two classes
                    // differ only in type.
                    Object[] fields = {"", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new Coordinate();
                case 4:
                    return new CoordinateBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (Coordinate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<Coordinate> PARSER;
        public static final Coordinate defaultInstance = new Coordinate();

        static {
            ap_2.a(Coordinate.class, defaultInstance);
        }

        public static final class CoordinateBuilder extends ap_2.b_2<Coordinate, CoordinateBuilder>
                implements cf_2 {
            public CoordinateBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Its builder is named RouteSegmentBuilder without the trailing 2, so code that creates
     * builders must use that name.
     */
    public final static class RouteSegment2 extends ap_2<RouteSegment2, DirectionsProtos.RouteSegment2.RouteSegmentBuilder>
            implements cf_2 {
        public int bitField0;
        public Coordinate origin;
        public int length;
        public int flags;
        public int duration;

        /**
         * Leaves origin null and the three int fields at 0.
         */
        private RouteSegment2() {
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Five entries for four declared fields; the nested Coordinate in origin needs
                    // no class literal here.
                    Object[] fields = {"", "", "", "", ""};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new RouteSegment2();
                case 4:
                    return new RouteSegmentBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteSegment2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<RouteSegment2> PARSER;
        public static final RouteSegment2 defaultInstance = new RouteSegment2();

        static {
            ap_2.a(RouteSegment2.class, defaultInstance);
        }

        public static final class RouteSegmentBuilder extends ap_2.b_2<RouteSegment2, RouteSegmentBuilder>
                implements cf_2 {
            public RouteSegmentBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Sits at the top of the nesting: one RouteSegment2 and five lists. The lists reach
     * RouteRequest, which in turn reaches the other holders' types.
     */
    public static final class RouteResponse extends ap_2<RouteResponse, DirectionsProtos.RouteResponse.RouteResponseBuilder>
            implements cf_2 {
        public int bitField0;
        public RouteSegment2 summary;
        public be_2<RouteRequest> requests;
        public be_2<TrafficSettings> trafficSettings;
        public be_2<RouteLeg> routeLegs;
        public be_2<Landmark> landmarks;
        public be_2<RouteOptions> options;

        /**
         * Shares the single cr.b object across all five list fields, the same way RouteRequest
         * does; summary stays null.
         */
        private RouteResponse() {
            cr _emptyField = cr.b;
            this.requests = _emptyField;
            this.trafficSettings = _emptyField;
            this.routeLegs = _emptyField;
            this.landmarks = _emptyField;
            this.options = _emptyField;
        }

        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // The five class literals are RouteRequest, TrafficSettings, RouteLeg,
                    // RouteOptions and Landmark, in that order, and the Landmark literal comes
                    // last. A new list field needs its element class added in the matching place.
                    Object[] fields = {"", "", RouteRequest.class, "", TrafficSettings.class, "", RouteLeg.class, "", RouteOptions.class, "", "", Landmark.class};
                    return ap_2.a(defaultInstance, "", fields);
                }
                case 3:
                    return new RouteResponse();
                case 4:
                    return new RouteResponseBuilder();
                case 5:
                    return defaultInstance;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cn_2<RouteResponse> PARSER;
        /**
         * Created during class initialization like the others, and it is what the builder below
         * copies from and what case 5 returns.
         */
        public static final RouteResponse defaultInstance = new RouteResponse();

        static {
            ap_2.a(RouteResponse.class, defaultInstance);
        }

        public static final class RouteResponseBuilder extends ap_2.b_2<RouteResponse, RouteResponseBuilder>
                implements cf_2 {
            /**
             * Like every builder here, it begins from the shared default, so a built response that
             * nobody filled in still has empty lists rather than null ones.
             */
            public RouteResponseBuilder() {
                super(defaultInstance);
            }
        }
    }
}
