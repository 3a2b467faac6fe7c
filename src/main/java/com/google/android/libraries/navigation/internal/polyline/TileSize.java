/*
 * Holds four int fields for columns, rows, count and stride, all 0 by default, and maps a(int,
 * Object) requests 1 to 7 to the constant 1, null, a field table, a new object, a builder, the
 * default instance or a cached parser; other numbers throw.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class TileSize extends ap_2<TileSize, TileSize.TileSizeBuilder> implements cf_2 {
    private static volatile cn_2<TileSize> parser;
    public static final TileSize DEFAULT_INSTANCE = new TileSize();
    public int columns_;
    public int count_;
    public int rows_;
    public int stride_;

    private TileSize() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        switch (i - 1) {
            case 0:
                // Always 1 here, because this type keeps no memoized byte and ignores obj in the
                // next case.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TileSize();
            case 4:
                return new TileSizeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    synchronized (TileSize.class) {
                        cn_2 current = parser;
                        result = current;
                        if (current == null) {
                            // Once stored, this object is what a(7, x) returns on every later
                            // call.
                            cn_2 defaultInstanceParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            result = defaultInstanceParser;
                            parser = defaultInstanceParser;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TileSizeBuilder extends ap_2.b_2<TileSize, TileSizeBuilder> implements cf_2 {
        public TileSizeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs once at class load, after DEFAULT_INSTANCE is assigned, so ap_2.a receives a
        // non-null instance.
        ap_2.a(TileSize.class, DEFAULT_INSTANCE);
    }
}
