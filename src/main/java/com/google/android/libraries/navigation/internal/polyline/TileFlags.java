/*
 * Stores width, height, depth, layers, samples and an enabled flag in public fields, and routes
 * numbered requests through a(int, Object), where the argument minus one picks a case from 0 to 6.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class TileFlags extends ap_2<TileFlags, TileFlags.TileFlagsBuilder> implements cf_2 {
    private static volatile cn_2<TileFlags> parser;
    public static final TileFlags DEFAULT_INSTANCE = new TileFlags();
    public int depth_;
    /**
     * Starts false, and the int fields start at 0, in each new object.
     */
    public boolean enabled_;
    public int height_;
    public int layers_;
    public int samples_;
    public int width_;

    private TileFlags() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        // Example: a(5, x) lands on case 4 and returns a new TileFlagsBuilder; a(0, x) or a(8, x)
        // throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array has six entries, one for each instance field this class declares.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TileFlags();
            case 4:
                return new TileFlagsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    synchronized (TileFlags.class) {
                        cn_2 current = parser;
                        result = current;
                        if (current == null) {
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

    public static final class TileFlagsBuilder extends ap_2.b_2<TileFlags, TileFlagsBuilder> implements cf_2 {
        /**
         * Each builder is constructed from the shared DEFAULT_INSTANCE rather than from a fresh
         * TileFlags.
         */
        public TileFlagsBuilder() {
            super(TileFlags.DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(TileFlags.class, DEFAULT_INSTANCE);
    }
}
