/*
 * Holds origin and destination records and an int as a message type on ap_2, with a builder and a
 * lazily created parser. Each new instance starts a cached byte at 2. Case 0 returns the current
 * byte, and case 1 replaces it with 0 for a null arg or 1 otherwise.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class TripStatus extends ap_2<TripStatus, TripStatus.TripStatusBuilder> implements cf_2 {
    public static final TripStatus DEFAULT_INSTANCE = new TripStatus();

    static {
        ap_2.a(TripStatus.class, DEFAULT_INSTANCE);
    }

    private TripStatus() {
        // The default instance holds its own byte, so a case 1 call on that shared object changes
        // what every later case 0 call on it returns.
        memoizedIsInitialized = (byte) 2;
    }

    public static final class TripStatusBuilder extends ap_2.b_2<TripStatus, TripStatusBuilder> implements cf_2 {
        public TripStatusBuilder() {
            super(TripStatus.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by a 1-based ordinal.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? (byte) 0 : (byte) 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TripStatus();
            case 4:
                return new TripStatusBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                if (parser == null) {
                    // The lock is held only while the parser is first created; after the volatile
                    // write, readers see a fully built parser without locking.
                    synchronized (TripStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
     * Starts null, as does origin, because the constructor sets only the cached byte.
     */
    public DestinationInfo destination;

    public int flags;

    public OriginInfo origin;

    private byte memoizedIsInitialized;

    private static volatile cn_2<TripStatus> PARSER;
}
