/*
 * Holds a list of Item values and, unlike the simpler message types, a stateful initialization
 * byte that the selector method both reads and writes. Code 1 of a(int, Object) reports that byte,
 * and code 2 overwrites it according to whether the passed object is null. The remaining codes
 * return the result of a(...) on the default instance, new instances or builders, the default
 * instance, or a parser cached after first use.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class ItemListMessage extends ap_2<
        ItemListMessage, ItemListMessage.ItemListMessageBuilder>
        implements cf_2 {
    public static final ItemListMessage defaultInstance = new ItemListMessage();
    private static volatile cn_2<ItemListMessage> parserCache;
    /**
     * Three-valued: 2 until code 2 of a() writes it, then 0 if that call's obj was null and 1
     * otherwise; e.g. a(2, null) followed by a(1, null) returns 0.
     */
    private byte initialized = 2;
    /**
     * Starts as the shared cr.b value; the double cast through raw be_2 is what lets that one
     * constant be typed as a list of Item.
     */
    public be_2<Item> items = (be_2<Item>) (be_2) cr.b;

    public static final class ItemListMessageBuilder extends
            ap_2.b_2<ItemListMessage, ItemListMessageBuilder>
            implements cf_2 {
        public ItemListMessageBuilder() {
            super(defaultInstance);
        }
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2<ItemListMessage> parser;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                // Overwrites any earlier value, so a later call with a non-null obj turns a 0 back
                // into 1.
                this.initialized = (byte) (obj == null ? 0: 1);
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", Item.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                parser = parserCache;
                // Read once, then rechecked while holding the class lock, so only the first racing
                // thread constructs the parser.
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after defaultInstance above is assigned, since static initializers run in textual
        // order.
        ap_2.a(ItemListMessage.class, defaultInstance);
    }

    private ItemListMessage() {
    }
}
