/*
 * Defines a request message holding a RouteLeg and flags; the nested RouteLeg message in turn
 * holds a Waypoint2 and its own flags. Unlike the messages with a constant flag, both keep a
 * per-instance byte that starts at 2, that operation 2 sets to 1 or 0 depending on whether its
 * argument is null, and that operation 1 returns. Each class builds its own default instance in a
 * static block, and its builder and its lazily created parser start from that instance.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RouteRequest extends ap_2<RouteRequest, RouteRequest.RouteRequestBuilder> implements cf_2 {
    public RouteLeg leg;
    public int flags;

    private RouteRequest() {
    }

    public static final class RouteRequestBuilder extends ap_2.b_2<RouteRequest, RouteRequestBuilder> implements cf_2 {
        public RouteRequestBuilder() {
            // Reading RouteRequest.defaultInstance triggers RouteRequest's static initialisation
            // first, so the builder never starts from null.
            super(RouteRequest.defaultInstance);
        }
    }

    // Generated-message operations, selected by operation index.
    @Override
    public final Object a(int i, Object obj)  {
        switch (i - 1) {
            case 0:
                // Returns the stored byte: 2 on a fresh instance, or otherwise the last value
                // written by case 1.
                return this.memoizedIsInitialized;
            case 1:
                // A non-null argument stores 1 and a null argument stores 0; only the fact that
                // the argument was present is kept, not the argument itself.
                this.memoizedIsInitialized = (byte)(obj == null ? 0 : 1);
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new RouteRequest();
            case 4:
                return new RouteRequestBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked creation: the volatile field gives safe publication, and the
                // locked re-check ensures a single parser.
                cn_2<RouteRequest> parser = RouteRequest.parser;
                if (parser == null) {
                    synchronized (RouteRequest.class) {
                        parser = RouteRequest.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            RouteRequest.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts at 2, a value that case 1 never writes, so it shows that case 1 has not yet run on
     * this instance.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile cn_2<RouteRequest> parser;
    public static final RouteRequest defaultInstance;

    static {
        defaultInstance = new RouteRequest();
        ap_2.a(defaultInstance.getClass(), defaultInstance);
    }

    /**
     * A nested leg message with the same memoized-byte handling and lazy parser as RouteRequest,
     * but with its own default instance, its own parser field and its own lock on RouteLeg.class.
     */
    public static final class RouteLeg extends ap_2<RouteLeg, RouteLeg.RouteLegBuilder> implements cf_2 {
        public Waypoint2 waypoint;
        public int flags;

        private RouteLeg() {
        }

        // Generated-message operations, selected by operation index.
        @Override
        public final Object a(int i, final Object obj) {
            switch (i - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    // Same rule as the outer message: a null argument stores 0, and anything else
                    // stores 1.
                    this.memoizedIsInitialized = (byte)((obj == null) ? 0 : 1);
                    return null;
                case 2:
                    return a(defaultInstance, "", new Object[]{"", ""});
                case 3:
                    return new RouteLeg();
                case 4:
                    return new RouteLegBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    cn_2<RouteLeg> parser = RouteLeg.parser;
                    if (parser == null) {
                        synchronized (RouteLeg.class) {
                            parser = RouteLeg.parser;
                            if (parser == null) {
                                parser = new a_2<>(defaultInstance);
                                RouteLeg.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class RouteLegBuilder extends ap_2.b_2<RouteLeg, RouteLegBuilder> implements cf_2 {
            public RouteLegBuilder() {
                super(defaultInstance);
            }
        }

        private byte memoizedIsInitialized = 2;
        private static volatile cn_2<RouteLeg> parser;
        public static final RouteLeg defaultInstance;

        static {
            // Runs when RouteLeg is first initialised, independently of RouteRequest's static
            // block.
            defaultInstance = new RouteLeg();
            ap_2.a(RouteLeg.defaultInstance.getClass(), RouteLeg.defaultInstance);
        }
    }
}
