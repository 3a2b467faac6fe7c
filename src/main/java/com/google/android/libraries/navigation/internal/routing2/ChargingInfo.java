/*
 * Holds a ChargingDetails reference and an int as a message type built on ap_2, with a builder and
 * a lazily created parser. The shared default instance is what the builder, the dispatch method
 * and the parser are all built from. The dispatch method also reads and writes a cached byte,
 * which each new instance starts at 2.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ChargingInfo extends ap_2<ChargingInfo, ChargingInfo.ChargingInfoBuilder> implements cf_2 {
    /**
     * Static initializers run in text order, so this object already exists when the static block
     * below passes it to ap_2.a.
     */
    public static final ChargingInfo DEFAULT_INSTANCE = new ChargingInfo();

    static {
        ap_2.a(ChargingInfo.class, DEFAULT_INSTANCE);
    }

    private ChargingInfo() {
        memoizedIsInitialized = (byte) 2;
    }

    public static final class ChargingInfoBuilder extends ap_2.b_2<ChargingInfo, ChargingInfoBuilder> implements cf_2 {
        public ChargingInfoBuilder() {
            super(ChargingInfo.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by a 1-based ordinal.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // After the constructor sets 2, case 0 returns 2 until this case runs. A null arg
                // then stores 0 and any other arg stores 1, so passing "x" makes the next case 0
                // return 1.
                memoizedIsInitialized = (byte) (arg == null ? (byte) 0 : (byte) 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ChargingInfo();
            case 4:
                return new ChargingInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingInfo.class) {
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

    public ChargingDetails chargingInfo;

    public int flags;

    private byte memoizedIsInitialized;

    private static volatile cn_2<ChargingInfo> PARSER;
}
