/*
 * Wraps a list of TileRequest objects and serves numbered requests through a(int, Object),
 * including a new instance, a builder, the default instance and a parser made on first use. It
 * keeps a memoized byte that reads as 2 until case 1 overwrites it.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class TileRequestList extends ap_2<TileRequestList, TileRequestList.TileRequestListBuilder> implements cf_2 {
    private static volatile cn_2<TileRequestList> parser;
    public static final TileRequestList DEFAULT_INSTANCE = new TileRequestList();
    public int bitField0_;
    /**
     * Kept per instance: a(2, obj) stores 0 for a null obj and 1 otherwise, and a(1, x) returns
     * the stored byte boxed.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the static cr.b object, the same one for every instance.
     */
    public be_2<TileRequest> requests_ = (be_2<TileRequest>) (be_2) cr.b;

    private TileRequestList() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                // TileRequest.class names the element type of requests_.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", TileRequest.class});
            case 3:
                return new TileRequestList();
            case 4:
                return new TileRequestListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    // Locking on the class object means every thread building this type's parser
                    // competes for one lock, whichever instance it called through.
                    synchronized (TileRequestList.class) {
                        cn_2 current = parser;
                        result = current;
                        if (current == null) {
                            cn_2 defaultInstanceParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            result = defaultInstanceParser;
                            // Stores the just-built parser; result and defaultInstanceParser refer
                            // to the same object at this point.
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TileRequestListBuilder extends ap_2.b_2<TileRequestList, TileRequestListBuilder> implements cf_2 {
        public TileRequestListBuilder() {
            super(TileRequestList.DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(TileRequestList.class, DEFAULT_INSTANCE);
    }
}
