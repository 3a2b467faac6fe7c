/*
 * Defines the message w_2, which has five r_2 fields c through g, a list h of s_2 messages and an
 * int b. Its builder a_2 adds no methods of its own. The dispatch method returns the
 * initialized-check memo or stores it, and otherwise returns the default instance, a new instance
 * or builder, a lazily made parser, or an info array naming s_2.class for the list.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class w_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<w_2, w_2.a_2> implements cf_2 {
    private static volatile cn_2<w_2> i;
    public static final w_2 a = new w_2();
    public int b;
    public r_2 c;
    public r_2 d;
    public r_2 e;
    public r_2 f;
    public r_2 g;
    /**
     * Initialized-check memo: 2 until case 1 stores 1 for a non-null obj or 0 for null.
     */
    private byte j = 2;
    /**
     * Starts as the shared cr.b list.
     */
    public be_2<s_2> h = (be_2<s_2>) (be_2) cr.b;

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<w_2, w_2.a_2> implements cf_2 {
        public a_2() {
            super(w_2.a);
        }
    }

    // Dispatches the generated message operations selected by the method index.
    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        switch (i - 1) {
            case 0:
                return this.j;
            case 1:
                if (obj == null) {
                    initialized = 0;
                }
                this.j = (byte) initialized;
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", "", "", "", "", s_2.class});
            case 3:
                return new w_2();
            case 4:
                return new w_2.a_2();
            case 5:
                return a;
            case 6: {
                // The static parser field is read as w_2.i because the parameter i, the method
                // index, shadows it here.
                cn_2 parser = w_2.i;
                if (parser == null) {
                    synchronized (w_2.class) {
                        parser = w_2.i;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            w_2.i = parser;
                        }
                    }
                }
                // Returns the one parser created under the class lock; later calls skip the lock.
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private w_2() {
    }

    static {
        // Registers the default instance a under w_2.class when the class loads.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(w_2.class, a);
    }
}
