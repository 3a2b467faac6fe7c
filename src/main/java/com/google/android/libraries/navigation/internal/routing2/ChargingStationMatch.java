/*
 * Defines a charging-station match message and its nested pieces: a string id_, a PoiStatusMessage
 * field, a TemperatureInfo field and two int status fields. Status numbers come from the nested
 * WaypointStatus and MatchStatus enums. ChargingStationMatch and TemperatureInfo each answer the
 * message runtime through a(int, Object), handing out one shared DEFAULT_INSTANCE, fresh
 * instances, builders seeded from that default, and a parser built lazily under a lock. Each enum
 * converts between constants and int numbers through a() and forNumber. Its getVerifier returns a
 * separate verifier class whose a(int) wraps forNumber, and those verifiers are placed in the
 * schema arrays.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ChargingStationMatch extends ap_2<
        ChargingStationMatch, ChargingStationMatch.Builder>
        implements
        cf_2 {
    /**
     * Sets id_ to the empty string so a fresh instance never starts with a null id; the object
     * fields stay null and the int fields stay 0 until set.
     */
    private ChargingStationMatch() {
        id_ = "";
    }

    public String id_;

    public PoiStatusMessage position_;

    public TemperatureInfo temperature_;

    /**
     * Holds an int rather than an enum constant; WaypointStatus.forNumber returns null for any
     * value outside 0 to 4.
     */
    public int waypointStatus_;

    /**
     * The default 0 equals the number of UNKNOWN_CHARGING_STATION_MATCHING_STATUS, and
     * MatchStatus.forNumber returns null for anything above 2 or below 0.
     */
    public int matchStatus_;
    public static final ChargingStationMatch DEFAULT_INSTANCE;
    /**
     * Created on the first request for case 6 and reused afterwards; volatile so a thread reading
     * it without the lock sees a fully published parser.
     */
    private static volatile cn_2<ChargingStationMatch> PARSER;
    public int flags_;
    /**
     * Starts at 2, a value case 1 never writes, so case 0 returns 2 until case 1 has run once, and
     * 0 or 1 after that.
     */
    private byte memoizedIsInitialized = 2;

    // Answers the message runtime's numbered requests: initialization state, schema, new instances and parser.
    @Override
    public final Object a(int method, Object arg) {
        return switch (method - 1) {
            case 0 -> memoizedIsInitialized;
            case 1 -> {
                // A null argument records 0 and any other argument records 1; the case itself
                // yields null either way.
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                yield null;
            }
            case 2 -> {
                // The schema array given to ap_2.a together with DEFAULT_INSTANCE; slots 3 and 7
                // carry the WaypointStatus and MatchStatus verifiers, and the other slots hold
                // strings.
                Object[] objects = new Object[] {
                    "", "", "", WaypointStatus.getVerifier(), "", "", "", MatchStatus.getVerifier(),
                };
                yield ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> new ChargingStationMatch();
            case 4 -> new ChargingStationMatch.Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking: the unlocked read is the fast path once PARSER is set,
                // and the re-read under the class lock stops two first callers from each
                // installing a parser. A call with method 7 lands here because the switch tests
                // method - 1.
                cn_2<ChargingStationMatch> parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingStationMatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            // Any method number outside 1 to 7, such as 0 or 8, throws.
            default -> throw new UnsupportedOperationException();
        };
    }

    public static final class TemperatureInfo extends ap_2<
            TemperatureInfo, TemperatureInfo.Builder> implements cf_2 {
        /**
         * Both string fields start empty. value_ starts at 0.0 and scale_ at 0, which
         * TemperatureScale.forNumber reads as UNKNOWN_SCALE.
         */
        private TemperatureInfo() {
            name_ = "";
            code_ = "";
        }

        public String name_;

        public float value_;

        public String code_;

        public int scale_;
        public static final TemperatureInfo DEFAULT_INSTANCE;
        private static volatile cn_2<TemperatureInfo> PARSER;
        public int flags_;

        @Override
        public final Object a(int method, Object arg) {
            return switch (method - 1) {
                // This class keeps no memoized initialization byte, so case 0 always answers 1 and
                // case 1 ignores its argument.
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> {
                    // The one verifier here, in the last of six slots, is TemperatureScale's.
                    Object[] objects = new Object[] {
                        "", "", "", "", "", TemperatureScale.getVerifier(),
                    };
                    yield ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 -> new TemperatureInfo();
                case 4 -> new TemperatureInfo.Builder();
                case 5 -> DEFAULT_INSTANCE;
                case 6 -> {
                    cn_2<TemperatureInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (TemperatureInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(
                                        DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                default -> throw new UnsupportedOperationException();
            };
        }

        public enum TemperatureScale implements aw {
            UNKNOWN_SCALE(0),
            FAHRENHEIT(1),
            CELSIUS(2);
            private final int number;


            private TemperatureScale(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                // Produces text such as <…TemperatureScale@hex number=2 name=CELSIUS>; the hex
                // part is the identity hash, so the same constant can print differently between
                // runs.
                sb.append("<")
                        .append(TemperatureScale.class.getName())
                        .append("@")
                        .append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" number=").append(number)
                        .append(" name=").append(name())
                        .append(">");
                return sb.toString();
            }
            /**
             * Unknown numbers such as 3 or -1 give null instead of throwing;
             * TemperatureScaleVerifier turns that null into false.
             */
            public static TemperatureScale forNumber(int number) {
                switch (number) {
                    case 0: return UNKNOWN_SCALE;
                    case 1: return FAHRENHEIT;
                    case 2: return CELSIUS;
                    default: return null;
                }
            }
            public static ay getVerifier() {
                return TemperatureScaleVerifier.INSTANCE;
            }

        }

        public static final class Builder extends
                ap_2.b_2<
                        TemperatureInfo, TemperatureInfo.Builder>
                implements cf_2 {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            // Builds the single default, stores it in the final field, then passes it with the
            // class to ap_2.a; Builder() and case 5 both hand out this same object.
            TemperatureInfo defaultInstance = new TemperatureInfo();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(TemperatureInfo.class, defaultInstance);
        }

    }

    public enum WaypointStatus implements aw {
        WAYPOINT_FOUND(0),

        WAYPOINT_FOUND_WITH_REFINEMENTS(1),

        WAYPOINT_REFINEMENTS(2),

        WAYPOINT_NOT_FOUND(3),

        WAYPOINT_FROM_REQUEST(4);
        private final int number;


        private WaypointStatus(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("<")
                    .append(WaypointStatus.class.getName())
                    .append("@")
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append(" number=").append(number)
                    .append(" name=").append(name())
                    .append(">");
            return sb.toString();
        }
        /**
         * Numbers 0 to 4 map one to one onto the constants in declaration order; anything else
         * returns null, which WaypointStatusVerifier reports as false.
         */
        public static WaypointStatus forNumber(int number) {
            switch (number) {
                case 0: return WAYPOINT_FOUND;
                case 1: return WAYPOINT_FOUND_WITH_REFINEMENTS;
                case 2: return WAYPOINT_REFINEMENTS;
                case 3: return WAYPOINT_NOT_FOUND;
                case 4: return WAYPOINT_FROM_REQUEST;
                default: return null;
            }
        }
        public static ay getVerifier() {
            return WaypointStatusVerifier.INSTANCE;
        }

    }

    public enum MatchStatus implements aw {
        UNKNOWN_CHARGING_STATION_MATCHING_STATUS(0),
        MATCH_FOUND(1),
        MATCH_NOT_FOUND(2);
        private final int number;


        private MatchStatus(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("<")
                    .append(MatchStatus.class.getName())
                    .append("@")
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append(" number=").append(number)
                    .append(" name=").append(name())
                    .append(">");
            return sb.toString();
        }
        /**
         * Only 0, 1 and 2 resolve; for example forNumber(3) returns null.
         */
        public static MatchStatus forNumber(int number) {
            switch (number) {
                case 0: return UNKNOWN_CHARGING_STATION_MATCHING_STATUS;
                case 1: return MATCH_FOUND;
                case 2: return MATCH_NOT_FOUND;
                default: return null;
            }
        }
        public static ay getVerifier() {
            return MatchStatusVerifier.INSTANCE;
        }

    }

    public static final class Builder extends
            ap_2.b_2<
                    ChargingStationMatch, ChargingStationMatch.Builder>
            implements cf_2 {
        public Builder() {
            // Every builder starts from the shared DEFAULT_INSTANCE. Reading that static field
            // forces the outer class's static initializer to run first, so the default already
            // exists.
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs once, at class initialization; it is the only assignment of the final
        // DEFAULT_INSTANCE.
        ChargingStationMatch defaultInstance = new ChargingStationMatch();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(
                ChargingStationMatch.class, defaultInstance);
    }
}
