/*
 * Message class with many scalar and string fields, an int list in u and a string list in V,
 * driven by its base class through a(int, Object). Its initialization request always answers 1 and
 * the store request keeps nothing. The builder b_2 bulk-adds integers to u and appends single
 * strings to V, each time calling r() when b.B() is false and then the matching helper, b() for u
 * or a() for V, which replaces an unchangeable list with a mutable copy. The nested enum a_2 maps
 * four levels to numbers 1 to 4.
 */
package com.google.android.libraries.navigation.internal.ags;

import java.util.Objects;

public final class x_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<x_2, x_2.b_2>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Parser made on first request in case 6; volatile for the double-checked lock there.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<x_2> X;
    public static final x_2 a = new x_2();
    public long F;
    public int G;
    public int H;
    public int I;
    public boolean J;
    public p_2.c_2.b_2 L;
    public boolean M;
    public int N;
    public long O;
    public long P;
    public long Q;
    public int S;
    public int T;
    public p_2.d U;
    public com.google.android.libraries.navigation.internal.adh.g_2 W;
    public int b;
    public int c;
    public com.google.android.libraries.navigation.internal.adj.a_2 i;
    public boolean j;
    public boolean l;
    public boolean n;
    public boolean q;
    public p_2.f_2 s;
    public boolean w;
    public boolean z;
    public String d = "";
    public String e_3 = "";
    public String f = "";
    public String g = "";
    public String h = "";
    public String k = "";
    public String m = "";
    public String o = "";
    public String p = "";
    /**
     * r is the only int field with a nonzero starting value.
     */
    public int r = 1;
    public com.google.android.libraries.navigation.internal.afo.ba_2 t;
    /**
     * t and u both start as the shared as.b; only u has a copy step, in b().
     */
    public com.google.android.libraries.navigation.internal.afo.ba_2 u = t = com.google.android.libraries.navigation.internal.afo.as.b;
    public String v = "";
    /**
     * x and y are the only boolean fields that start true.
     */
    public boolean x = true;
    public boolean y = true;
    public String A = "";
    public String B = "";
    public String C = "";
    public String D = "";
    public String E = "";
    public String K = "";
    public String R = "";
    /**
     * Starts as the shared cr.b list; a() swaps in a mutable copy before the builder appends.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<String> V = (com.google.android.libraries.navigation.internal.afo.be_2<String>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(x_2.class, a);
    }

    private x_2() {}

    // Generated message operations: initialization state, schema, new instance, builder, default instance and parser.
    @Override
    public final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                // Case 0 always reports 1 and case 1 ignores its argument, so no initialization
                // state is kept.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Schema entries for the base class; the results of x_2.a_2.b(), p_2.e.b(),
                    // p_2.b_2.b() and dw.b() sit among the strings.
                    Object[] os = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", x_2.a_2.b(),
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", p_2.e.b(), "", p_2.b_2.b(), "", "", "", "", "",
                            dw.b(), "", "", ""};
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            os);
                }
            case 3:
                return new x_2();
            case 4:
                return new x_2.b_2();
            case 5:
                return a;
            case 6:
                {
                    com.google.android.libraries.navigation.internal.afo.cn_2 parser = X;
                    if (parser == null) {
                        synchronized (x_2.class) {
                            parser = X;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                X = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Makes the integer list mutable before it is changed.
    public final void b() {
        com.google.android.libraries.navigation.internal.afo.ba_2 u = this.u;
        // Only a list whose c() is false gets copied, so later adds reuse the mutable one.
        if (!u.c()) {
            this.u = com.google.android.libraries.navigation.internal.afo.ap_2.a(u);
        }
    }

    // Makes the string list mutable before it is changed.
    public final void a() {
        com.google.android.libraries.navigation.internal.afo.be_2<String> list = V;
        if (!list.c()) {
            V = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Four levels carrying numbers 1 to 4; a(int) maps a number back and b() hands out the shared
     * aa_2.a object.
     */
    public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        LOW(1),
        MEDIUM(2),
        HIGH(3),
        VERY_HIGH(4);

        public final int d;

        a_2(int number) {
            d = number;
        }

        @Override
        public final int a() {
            return d;
        }

        @Override
        public final String toString() {
            // For HIGH this prints the class name, the identity hash in hex, then number=3
            // name=HIGH.
            return "<" + x_2.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + d + " name=" + name() + ">";
        }

        public static x_2.a_2 a(int i) {
            // Tests 1, 2, 3 and 4 in turn: a(3) passes the first two tests and returns HIGH, while
            // 0, 5 or negatives return null.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return null;
                        }
                        return VERY_HIGH;
                    }
                    return HIGH;
                }
                return MEDIUM;
            }
            return LOW;
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return aa_2.a;
        }
    }

    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<x_2, x_2.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public b_2() {
            super(x_2.a);
        }

        public final x_2.b_2 a(Iterable<? extends Integer> iterable) {
            if (!b.B()) {
                r();
            }
            x_2 message = (x_2) b;
            // b() comes first so the bulk add never writes into the shared starting list.
            message.b();
            com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.u);
            return this;
        }

        public final x_2.b_2 a(String s) {
            if (!b.B()) {
                r();
            }
            x_2 message = (x_2) b;
            // A null string throws before V is touched.
            Objects.requireNonNull(s);
            message.a();
            message.V.add(s);
            return this;
        }
    }
}
