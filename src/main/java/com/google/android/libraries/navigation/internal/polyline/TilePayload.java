/*
 * Groups an id, a PayloadData and a TilePosition, and answers numbered requests through a(int,
 * Object) by returning the constant 1, null, a field table, a new object, a builder, the default
 * instance or the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class TilePayload extends ap_2<TilePayload, TilePayload.TilePayloadBuilder> implements cf_2 {
    private static volatile cn_2<TilePayload> parser;
    /**
     * Created during class initialization, before the static block below registers it; a(6, x)
     * hands this same object back.
     */
    public static final TilePayload DEFAULT_INSTANCE = new TilePayload();
    public int id_;
    public PayloadData payload_;
    public TilePosition position_;

    private TilePayload() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TilePayload();
            case 4:
                return new TilePayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cn_2 cached = parser;
                result = cached;
                // Only callers that find parser null contend for the lock; once it is stored,
                // later calls return it without locking.
                if (cached == null) {
                    synchronized (TilePayload.class) {
                        cn_2 current = parser;
                        result = current;
                        if (current == null) {
                            cn_2 defaultInstanceParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            result = defaultInstanceParser;
                            // The store happens after the object is fully built and goes into a
                            // volatile field, so other threads never see a half-made parser.
                            parser = defaultInstanceParser;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TilePayloadBuilder extends ap_2.b_2<TilePayload, TilePayloadBuilder> implements cf_2 {
        public TilePayloadBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(TilePayload.class, DEFAULT_INSTANCE);
    }
}
