/*
 * Declares Route, a message with an origin and a destination, both of type SegmentProto.Segment,
 * plus an int legCount. The static block builds and registers the default instance. Builders start
 * from that default, and the a(int, Object) hook supplies the runtime with the flag, the schema,
 * new objects and a parser built on first demand.
 */
package com.google.android.libraries.navigation.internal.ace;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RouteProto {

    public static final class Route extends ap_2<Route, Route.Builder> implements cf_2 {
        /**
         * Holds null on a new object until it is assigned, and the same holds for origin, so
         * readers must allow either endpoint to be missing.
         */
        public SegmentProto.Segment destination;
        /**
         * Starts at 0 and is never checked against the endpoints, so it can be set without origin
         * or destination being present.
         */
        public int legCount;
        public SegmentProto.Segment origin;
        public static final Route DEFAULT_INSTANCE;
        private static volatile cn_2<Route> PARSER;
        private byte memoizedIsInitialized = 2;

        private Route() {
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
                    // The field array has three entries, one for each of destination, legCount and
                    // origin.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3:
                    return new Route();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<Route> protoType = PARSER;
                    if (protoType == null) {
                        // The lock is on Route.class, so concurrent first calls build a single
                        // parser. The volatile field makes that parser visible to threads that
                        // never take the lock.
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

        static {
            Route route = new Route();
            // The field is set before the registration call, so the default is already published
            // while that call runs.
            DEFAULT_INSTANCE = route;
            ap_2.a(Route.class, route);
        }

        public static final class Builder extends ap_2.b_2<Route, Builder> implements cf_2 {
            public Builder() {
                super(Route.DEFAULT_INSTANCE);
            }
        }
    }
}
