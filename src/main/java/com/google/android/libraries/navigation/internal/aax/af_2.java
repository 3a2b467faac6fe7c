/*
 * Holds one record of ints, a long, nested values and three lists, along with one shared default
 * instance and a cached object built from it on first use. The dispatch method a(int, Object)
 * answers numbered requests: read or set a one-byte flag, build a description from the default
 * instance and a constant array, make a new instance or builder, return the default, or return the
 * cached object. The lists start on shared empty values, so the builder calls a() or b() to swap
 * in a fresh list before each append.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

public final class af_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<af_2, af_2.a_2>
        implements cf_2 {
    /**
     * Set at most once, by case 6; because it is volatile, a thread that reads it as non-null also
     * sees the fully built object.
     */
    private static volatile cn_2<af_2> v;
    public static final af_2 a = new af_2();
    public int b;
    public int c;
    public bp_2 d;
    public br e;
    public r_2 f;
    public long g;
    public m_2 i;
    public com.google.android.libraries.navigation.internal.aax.g_2 j;
    public s_2 l;
    public au m;
    public com.google.android.libraries.navigation.internal.aax.f_2 n;
    public bb_2 o;
    public int p;
    public bk_2 q;
    public aq r;
    public z_2 t;
    public bs u;
    /**
     * Starts at 2, a value case 1 never writes, so case 0 returns 2 until case 1 has run.
     */
    private byte w = 2;
    public com.google.android.libraries.navigation.internal.afo.be_2<ad_2.a_2> h;
    public com.google.android.libraries.navigation.internal.afo.ba_2 k;
    public com.google.android.libraries.navigation.internal.afo.be_2<k> s;

    static {
        // a is declared above this block, so it is already built when it is registered here.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(af_2.class, a);
    }

    private af_2() {
        {
            // h and s start as the same cr.b object; h and k are replaced through a() and b()
            // before the builder appends to them.
            cr emptyList = cr.b;
            this.h = (com.google.android.libraries.navigation.internal.afo.be_2) emptyList;
            this.k = com.google.android.libraries.navigation.internal.afo.as.b;
            this.s = (com.google.android.libraries.navigation.internal.afo.be_2) emptyList;
        }
    }

    @Override
    public final Object a(int i, Object o) {
        // Request numbers start at 1, so i = 1 reaches case 0 and i = 7 reaches case 6; any other
        // value throws.
        switch (i - 1) {
            case 0: {
                return this.w;
            }
            case 1: {
                this.w = (byte) (o == null ? 0 : 1);
                return null;
            }
            case 2: {
                // The two class entries match the element types of the lists h and s.
                Object[] objArr =
                        new Object[] {
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ad_2.a_2.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                k.class,
                                "",
                                ""
                        };
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(
                        a,
                        "",
                        objArr);
            }
            case 3: {
                return new af_2();
            }
            case 4: {
                return new af_2.a_2();
            }
            case 5: {
                return a;
            }
            case 6: {
                // The unlocked read covers calls after the first, and the second read under the
                // class lock stops two racing threads from each storing their own object.
                cn_2 parser = af_2.v;
                if (parser == null) {
                    synchronized (af_2.class) {
                        parser = af_2.v;
                        if (parser == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            af_2.v = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    // Replaces the shared immutable list with a mutable copy before it is changed.
    public final void b() {
        if (!this.k.c()) {
            this.k = com.google.android.libraries.navigation.internal.afo.ap_2.a(this.k);
        }
    }

    // Replaces the shared immutable list with a mutable copy before it is changed.
    public final void a() {
        if (!this.h.c()) {
            this.h = com.google.android.libraries.navigation.internal.afo.ap_2.a(this.h);
        }
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<af_2, af_2.a_2>
            implements cf_2 {
        public a_2() {
            super(af_2.a);
        }

        public final af_2.a_2 a(ad_2.a_2.a_3 builder) {
            // The target is read from this.b only after this check, so if r() changes b, the value
            // goes into the new one.
            if (!this.b.B()) { r(); }
            af_2 messagetype = (af_2) this.b;
            ad_2.a_2 value = (ad_2.a_2) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
            // This check runs before a() or the add, so a null value throws NullPointerException
            // and leaves h unchanged.
            Objects.requireNonNull(value);
            // This must come before the add, because h may still be the shared empty list set in
            // the constructor.
            messagetype.a();
            messagetype.h.add(value);
            return this;
        }

        public final af_2.a_2 a(int value) {
            if (!this.b.B()) { r(); }
            af_2 messagetype = (af_2) this.b;
            // Same order as the other overload: k is replaced if needed before d(value) appends to
            // it.
            messagetype.b();
            messagetype.k.d(value);
            return this;
        }
    }
}
