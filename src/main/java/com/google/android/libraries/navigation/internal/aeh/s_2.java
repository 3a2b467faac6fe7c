/*
 * Defines the message s_2 and its plain builder a_2. The fields are int bits b, ints c and e, an
 * r_2 in d, an i_2 in j, an int list f, and a list g of this package's ap_2 type. It also has ints
 * h and i that start at -1 and a String k. Its only behavior is the dispatch method, which hands
 * out the default instance, new instances, the builder, a lazily made parser, or an info array
 * holding u_2.b() and ap_2.class.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class s_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<s_2, s_2.a_2> implements cf_2 {
    private static volatile cn_2<s_2> l;
    public static final s_2 a = new s_2();
    public int b;
    public int c;
    public r_2 d;
    public int e;
    public i_2 j;
    private byte m = 2;
    public ba_2 f = as.b;
    /**
     * The unqualified ap_2 means this package's ap_2 type, not the afo base class written in full
     * above.
     */
    public be_2<ap_2> g = (be_2<ap_2>) (be_2) cr.b;
    /**
     * h and i start at -1 rather than 0, so a new or default message holds -1 in both.
     */
    public int h = -1;
    public int i = -1;
    public String k = "";

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<s_2, s_2.a_2> implements cf_2 {
        public a_2() {
            super(s_2.a);
        }
    }

    // Dispatches the generated message operations selected by the method index.
    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        switch (i - 1) {
            case 0:
                // Returns the memo byte m: 2 until case 1 stores 1 for a non-null obj or 0 for
                // null.
                return this.m;
            case 1:
                if (obj == null) {
                    initialized = 0;
                }
                this.m = (byte) initialized;
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", u_2.b(), "", "", "", "", ap_2.class, "", "", "", ""});
            case 3:
                return new s_2();
            case 4:
                return new s_2.a_2();
            case 5:
                return a;
            case 6: {
                // Same lazy double-checked creation as in r_2. The volatile l makes the parser
                // visible to other threads once it is stored.
                cn_2 parser = l;
                if (parser == null) {
                    synchronized (s_2.class) {
                        parser = l;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            l = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private s_2() {
    }

    static {
        // Registers the default instance a under s_2.class when the class loads.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(s_2.class, a);
    }
}
