/*
 * Declares RouteSegment2, a message that gathers per-segment values: two Timing records, a Flag,
 * forward and reverse Metrics, a RouteInfo, and int lane and speed-limit fields. It also declares
 * Priority2, an enum of road priorities coded as multiples of 16. The static block creates and
 * registers the default instance that Builders copy. a(int, Object) serves numbered runtime
 * requests, creating the parser once under the class lock.
 */
package com.google.android.libraries.navigation.internal.ace;

import com.google.android.libraries.navigation.internal.acd.RouteInfoProto;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RouteSegmentProto {

    public static final class RouteSegment2 extends ap_2<RouteSegment2, RouteSegment2.Builder> implements cf_2 {
        /**
         * timing and arrivalTiming share the Timing type and both start null, so each must be set
         * separately.
         */
        public TimingProto.Timing arrivalTiming;
        public FlagProto.Flag flag;
        public int lanes;
        public MetricsProto.Metrics metrics;
        /**
         * Shares the Metrics type with metrics but is a separate reference, so setting one leaves
         * the other null.
         */
        public MetricsProto.Metrics reverseMetrics;
        public RouteInfoProto.RouteInfo routeInfo;
        /**
         * An int that starts at 0 with no bound enforced here, and the same holds for lanes.
         */
        public int speedLimit;
        public TimingProto.Timing timing;
        public static final RouteSegment2 DEFAULT_INSTANCE;
        private static volatile cn_2<RouteSegment2> PARSER;
        /**
         * 2 stays here until operation 2 writes 0 or 1, so operation 1 returns 2 on a fresh
         * object.
         */
        private byte memoizedIsInitialized = 2;

        private RouteSegment2() {
        }

        // Runtime hooks selected by operation number: initialization flag, schema, instances and parser.
        @Override // com.google.android.libraries.navigation.internal.afo.ap_2
        public final Object a(int i10, Object obj) {
            switch (i10 - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The field array has eight entries, matching the eight declared instance
                    // fields.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
                case 3:
                    return new RouteSegment2();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<RouteSegment2> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (RouteSegment2.class) {
                            protoType = PARSER;
                            if (protoType == null) {
                                // Only reached when PARSER is still null after the re-read under
                                // the lock, so later callers share this one parser.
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

        static {
            RouteSegment2 routeSegment2 = new RouteSegment2();
            // DEFAULT_INSTANCE is set before ap_2.a is called, so the field is non-null during
            // registration.
            DEFAULT_INSTANCE = routeSegment2;
            ap_2.a(RouteSegment2.class, routeSegment2);
        }

        public static final class Builder extends ap_2.b_2<RouteSegment2, Builder> implements cf_2 {
            public Builder() {
                super(RouteSegment2.DEFAULT_INSTANCE);
            }
        }

        /**
         * Each priority carries a wire number that rises by 16 from 0 (PRIORITY_UNKNOWN) to 144
         * (PRIORITY_CONTROLLED_ACCESS). The values between multiples of 16 have no constant.
         */
        public enum Priority2 implements aw {
            PRIORITY_UNKNOWN(0),
            PRIORITY_NON_TRAFFIC(16),
            PRIORITY_TERMINAL(32),
            PRIORITY_LOCAL(48),
            PRIORITY_MINOR_ARTERIAL(64),
            PRIORITY_MAJOR_ARTERIAL(80),
            PRIORITY_SECONDARY_ROAD(96),
            PRIORITY_PRIMARY_HIGHWAY(112),
            PRIORITY_LIMITED_ACCESS(128),
            PRIORITY_CONTROLLED_ACCESS(144);

            /**
             * Fixed per constant at construction. It is the value that a() returns and that
             * forNumber matches.
             */
            private final int number;

            Priority2(int i10) {
                this.number = i10;
            }

            @Override // com.google.android.libraries.navigation.internal.afo.aw
            public final int a() {
                return this.number;
            }

            @Override // java.lang.Object
            public final String toString() {
                // Includes the identity hash in hex, so the text names the same constant
                // differently from one process to the next and should not be parsed or compared.
                return "<" + RouteSegment2.Priority2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
            }

            /**
             * Returns the constant whose number matches exactly. Any other input returns null
             * rather than throwing, for example 20 or -16, so callers must check for null. For
             * example, 48 returns PRIORITY_LOCAL.
             */
            public static Priority2 forNumber(int i10) {
                if (i10 != 0) {
                    if (i10 != 16) {
                        if (i10 != 32) {
                            if (i10 != 48) {
                                if (i10 != 64) {
                                    if (i10 != 80) {
                                        if (i10 != 96) {
                                            if (i10 != 112) {
                                                if (i10 != 128) {
                                                    // The last test in the chain: 144 gives
                                                    // PRIORITY_CONTROLLED_ACCESS, and every value not
                                                    // matched above ends as null.
                                                    return i10 != 144 ? null : PRIORITY_CONTROLLED_ACCESS;
                                                }
                                                return PRIORITY_LIMITED_ACCESS;
                                            }
                                            return PRIORITY_PRIMARY_HIGHWAY;
                                        }
                                        return PRIORITY_SECONDARY_ROAD;
                                    }
                                    return PRIORITY_MAJOR_ARTERIAL;
                                }
                                return PRIORITY_MINOR_ARTERIAL;
                            }
                            return PRIORITY_LOCAL;
                        }
                        return PRIORITY_TERMINAL;
                    }
                    return PRIORITY_NON_TRAFFIC;
                }
                return PRIORITY_UNKNOWN;
            }
        }
    }
}
