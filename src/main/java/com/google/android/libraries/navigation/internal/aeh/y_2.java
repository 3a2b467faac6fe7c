/*
 * Defines the message y_2, whose only data is a list b of x_2 messages, with a builder a_2 that
 * adds no methods. The dispatch method returns or stores the initialized-check memo, builds an
 * info array naming x_2.class, creates instances and builders, returns the default instance a, or
 * lazily creates the parser.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class y_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<y_2, y_2.a_2> implements cf_2 {
    private static volatile cn_2<y_2> c;
    public static final y_2 a = new y_2();
    /**
     * Memo byte: 2 until case 1 writes 1 or 0; case 0 returns it unchanged.
     */
    private byte d = 2;
    /**
     * Starts as the shared cr.b list, as the lists in the other messages do.
     */
    public be_2<x_2> b = (be_2<x_2>) (be_2) cr.b;

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<y_2, y_2.a_2> implements cf_2 {
        public a_2() {
            super(y_2.a);
        }
    }

    // Dispatches the generated message operations selected by the method index.
    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        switch (i - 1) {
            case 0:
                return this.d;
            case 1:
                if (obj == null) {
                    initialized = 0;
                }
                this.d = (byte) initialized;
                return null;
            case 2:
                // The info array names x_2.class as the element type of list b.
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", x_2.class});
            case 3:
                return new y_2();
            case 4:
                return new y_2.a_2();
            case 5:
                return a;
            case 6: {
                // The parser in the volatile field c is created once under the y_2 class lock;
                // later calls return it without locking.
                cn_2 parser = c;
                if (parser == null) {
                    synchronized (y_2.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            c = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private y_2() {
    }

    static {
        // Registers a as y_2's default instance with ap_2 when the class loads.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(y_2.class, a);
    }
}
