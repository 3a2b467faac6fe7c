/*
 * Holds two lists, tileSizes_ of TileSize and tileGroups_ of TilePayload, and handles numbered
 * requests in a(int, Object) as its element types do: new objects, builders, the default instance
 * and a lazily created, shared parser.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class TileSizeList extends ap_2<TileSizeList, TileSizeList.TileSizeListBuilder> implements cf_2 {
    private static volatile cn_2<TileSizeList> parser;
    public static final TileSizeList DEFAULT_INSTANCE = new TileSizeList();
    /**
     * Both lists start as the same static cr.b object in every new instance rather than a list of
     * their own.
     */
    public be_2<TilePayload> tileGroups_ = (be_2<TilePayload>) (be_2) cr.b;
    public be_2<TileSize> tileSizes_ = (be_2<TileSize>) (be_2) cr.b;

    private TileSizeList() {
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
                // TileSize.class and TilePayload.class match the element types of tileSizes_ and
                // tileGroups_.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", TileSize.class, "", TilePayload.class});
            case 3:
                return new TileSizeList();
            case 4:
                return new TileSizeListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // If two threads both read null here, both reach the synchronized block, but only
                // the first to get the lock builds a parser; the second finds it on its recheck.
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    synchronized (TileSizeList.class) {
                        cn_2 current = parser;
                        result = current;
                        if (current == null) {
                            cn_2 defaultInstanceParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            result = defaultInstanceParser;
                            parser = result;
                        }
                    }
                }
                return result;
            // Any i outside 1 to 7 reaches this branch.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TileSizeListBuilder extends ap_2.b_2<TileSizeList, TileSizeListBuilder> implements cf_2 {
        public TileSizeListBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(TileSizeList.class, DEFAULT_INSTANCE);
    }
}
