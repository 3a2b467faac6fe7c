/*
 * Defines message type au with its nested message and enum types, each tied to the afo message
 * runtime through one dispatch method a(int, Object) that picks an action by operation number.
 * Every message class registers one shared default instance in a static block, builds its parser
 * lazily under double-checked locking, and gives its builder that default as the starting point.
 * The repeated fields of au all start as the single shared list cr.b. Before builder c_2 adds to
 * one, a per-list method replaces it with ap_2.a(list) whenever the list's c() check returns
 * false. The nested enums map wire numbers to constants and return null for numbers they do not
 * list.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

/**
 * Fields are public and set directly; builder c_2 reaches them by casting its held instance b to
 * au, and the runtime reaches them through the table built in case 2 of a.
 */
public final class au extends com.google.android.libraries.navigation.internal.afo.ap_2<au,
       au.c_2> implements cf_2 {

    /**
     * Parser cache, written once under the class lock in case 6 of a; volatile, so a thread that
     * sees it non-null also sees a fully built parser.
     */
    private static volatile cn_2<au> am;
    /**
     * Shared default instance, registered in the static block and passed by c_2's constructor to
     * super as every new builder's start.
     */
    public static final au a = new au();

    public int A;
    public boolean B;
    public boolean C;
    public int D;
    /**
     * Six fields share type w_2; the constructor does not set them, so on a new instance they hold
     * null until assigned.
     */
    public w_2 E;
    public w_2 F;
    public w_2 G;
    public w_2 H;
    public w_2 I;
    public w_2 J;
    public int K;
    public int L;
    public int M;
    public int N;
    public int O;
    public int P;
    /**
     * Fully qualified because inside au the simple name d means nested class au.d; Q and the
     * elements of aj are different types.
     */
    public com.google.android.libraries.navigation.internal.aax.d Q;
    public int U;
    public int V;
    public int W;
    public int X;
    public int Y;
    public int Z;
    public int ab;
    public int ac;
    public i_2 ae;
    /**
     * Holds the nested message au.a_2, not the builder a_3 that belongs to it.
     */
    public au.a_2 ag;
    public boolean ai;
    public int b;
    public int c;
    public int d_3;
    public int e_3;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k_2;
    public bh_2 l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public int u;
    public boolean v;
    public int w;
    public boolean y;
    public int z;
    /**
     * Element type h_2; filled by c_2.a(h_2.a_2), which calls c() first so the add never goes
     * straight to the list the constructor set.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<au.h_2> t;
    /**
     * Element type k; filled by c_2.a(k) after e() has run.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<k> x;
    /**
     * Element type f_2; filled by c_2.a(f_2) after b() has run.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<au.f_2> R;
    /**
     * S, T, aa and af are set to empty strings in the constructor, so a fresh instance holds no
     * null in them.
     */
    public String S;
    public String T;
    public String aa;
    /**
     * Element type j_2; filled in bulk by c_2.b(Iterable) after d() has run.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<j_2> ad;
    public String af;
    public com.google.android.libraries.navigation.internal.afo.be_2<au.b_2> ah;
    /**
     * Element type au.d; filled in bulk by c_2.a(Iterable) after a() has run.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<au.d> aj;

    // Registers the default instance with the message runtime.
    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(au.class, a);
    }

    /**
     * Private, so new instances are made inside this class: the default a and case 3 of the
     * dispatch method.
     */
    private au() {
        // All six repeated fields point at the same cr.b object, which is why each list passes
        // through its c()-check method before a builder adds to it.
        cr empty = cr.b;
        t = empty;
        x = empty;
        R = empty;
        S = "";
        T = "";
        aa = "";
        ad = empty;
        af = "";
        ah = empty;
        aj = empty;
    }

    // Generated-message dispatch: initialization flag, field info, new instance, builder,
    // default instance and lazily created parser.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {
        // Operation numbers start at 1, so subtracting 1 maps them onto cases 0 to 6; for example
        // operation 7 becomes case 6 and returns the parser, and any number outside 1 to 7 throws.
        switch (methodToInvoke - 1) {
            // The byte 1 is returned without looking at any field, so the answer does not depend
            // on the instance's contents.
            case 0: return (byte) 1;
            // arg0 is ignored here and null is returned.
            case 1: return null;
            case 2: {
                // Non-string entries are the Class objects for the list element types k, h_2, f_2,
                // b_2, j_2 and d, and the objects returned by the static b() methods of u_2, e,
                // g_2, an_2 and ap_2.
                Object[] info = new Object[] {
                    "", "", "", "", com.google.android.libraries.navigation.internal.aey.u_2.b(),
                    "", "", "", "", "", "", "", "", "", k.class, "", "", au.e.b(), "", "", "",
                    "", "", "", "", "", au.h_2.class, "", "", "", "", "", "", "", "", "", "",
                    "", "", "", au.g_2.b(), "", "", "", an_2.b(), "", "", au.f_2.class, "", "", "",
                    "", "", "", "", au.b_2.class, "", j_2.class, "", "", "", "", "", "", "",
                    "", "", "", "", au.d.class, "", ap_2.b()
                };
                // The table is bound to the default instance a, not to the instance this method
                // was called on.
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", info);
            }
            case 3: return new au();
            // The new builder starts from the shared default a through c_2's constructor.
            case 4: return new au.c_2();
            case 5: return a;
            case 6: {
                // The volatile field is read once into a local, so once the parser exists each
                // call costs one volatile read and no locking.
                cn_2 parser = am;
                if (parser == null) {
                    // Second check under the class lock: if two threads both saw null, only the
                    // first to enter builds the parser and the other reuses it.
                    synchronized (au.class) {
                        parser = am;
                        if (parser == null) {
                            // The parser is built around the default instance a and stored before
                            // the lock is released.
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            am = parser;
                        }
                    }
                }
                return parser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    // Replaces the list with a mutable copy before it is changed.
    public final void b() {
        // Example: on a fresh instance R is cr.b; if cr.b.c() returns false, R becomes
        // ap_2.a(cr.b), and later calls see the new list and leave it as it is if its c() returns
        // true.
        com.google.android.libraries.navigation.internal.afo.be_2<au.f_2> list = R;
        if (!list.c()) {
            R = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same check for t; c_2.a(h_2.a_2) calls it right before t.add.
     */
    public final void c() {
        com.google.android.libraries.navigation.internal.afo.be_2<au.h_2> list = t;
        if (!list.c()) {
            t = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same check for ad; c_2.b(Iterable) calls it before the bulk append.
     */
    public final void d() {
        com.google.android.libraries.navigation.internal.afo.be_2<j_2> list = ad;
        if (!list.c()) {
            ad = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same check for x; c_2.a(k) calls it right before x.add.
     */
    public final void e() {
        com.google.android.libraries.navigation.internal.afo.be_2<k> list = x;
        if (!list.c()) {
            x = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same check for aj; c_2.a(Iterable) calls it before the bulk append.
     */
    public final void a() {
        com.google.android.libraries.navigation.internal.afo.be_2<au.d> list = aj;
        if (!list.c()) {
            aj = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Message with three int fields and no references or lists, following the same dispatch
     * pattern as au; it is the element type of au.aj.
     */
    public static final class d extends com.google.android.libraries.navigation.internal.afo.ap_2<au.d, au.d.a_2>
            implements cf_2 {
        private static volatile cn_2<au.d> e;
        public static final au.d a = new au.d();
        public int b;
        public int c;
        public int d_3;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(au.d.class, a);
        }

        private d() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                // Three table entries, as many as the declared fields b, c and d_3.
                case 2: return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", ""});
                case 3: return new au.d();
                case 4: return new au.d.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = e;
                    if (parser == null) {
                        synchronized (au.d.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                e = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder whose constructor starts from the shared default au.d.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<au.d, au.d.a_2>
                implements cf_2 {
            public a_2() { super(au.d.a); }
        }
    }

    /**
     * Message with no fields of its own; its table in case 2 is an empty array, and it is the
     * element type of au.ah.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<au.b_2, au.b_2.a_2>
            implements cf_2 {
        private static volatile cn_2<au.b_2> b;
        public static final au.b_2 a = new au.b_2();

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(au.b_2.class, a);
        }

        private b_2() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[0]);
                case 3: return new au.b_2();
                case 4: return new au.b_2.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = b;
                    if (parser == null) {
                        synchronized (au.b_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                b = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<au.b_2, au.b_2.a_2>
                implements cf_2 {
            public a_2() { super(au.b_2.a); }
        }
    }

    /**
     * Message with one int and one boolean; its builder is named a_3 because Java forbids a member
     * class sharing the name a_2 of the class that encloses it.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<au.a_2, au.a_2.a_3>
            implements cf_2 {
        private static volatile cn_2<au.a_2> d;
        public static final au.a_2 a = new au.a_2();
        public int b;
        public boolean c;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(au.a_2.class, a);
        }

        private a_2() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                // Two table entries, one per declared field b and c.
                case 2: return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", ""});
                case 3: return new au.a_2();
                case 4: return new a_3();
                case 5: return a;
                case 6: {
                    cn_2 parser = d;
                    if (parser == null) {
                        synchronized (au.a_2.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        public static final class a_3
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<au.a_2, a_3>
                implements cf_2 {
            public a_3() { super(au.a_2.a); }
        }
    }

    /**
     * Message with one int and three booleans, used as the type of au.ae; its table has four
     * entries to match.
     */
    public static final class i_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<i_2, i_2.a_2>
            implements cf_2 {
        private static volatile cn_2<i_2> f;
        public static final i_2 a = new i_2();
        public int b;
        public boolean c;
        public boolean d;
        public boolean e;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(i_2.class, a);
        }

        private i_2() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", "", ""});
                case 3: return new i_2();
                case 4: return new i_2.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = f;
                    if (parser == null) {
                        synchronized (i_2.class) {
                            parser = f;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                f = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<i_2, i_2.a_2>
                implements cf_2 {
            public a_2() { super(i_2.a); }
        }
    }

    /**
     * Message with ints b, c and e and boolean d, the element type of au.ad.
     */
    public static final class j_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<j_2, j_2.a_2>
            implements cf_2 {
        private static volatile cn_2<j_2> f;
        public static final j_2 a = new j_2();
        public int b;
        public int c;
        public boolean d;
        public int e;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(j_2.class, a);
        }

        private j_2() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // Enum b_2's b() result is the only non-string entry in this table.
                    Object[] info = new Object[] {
                        "", "", j_2.b_2.b(), "", ""
                    };
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", info);
                }
                case 3: return new j_2();
                case 4: return new j_2.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = f;
                    if (parser == null) {
                        synchronized (j_2.class) {
                            parser = f;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                f = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        /**
         * Each constant stores its wire number in d; a() returns it and the static a(int) turns a
         * number back into a constant.
         */
        public enum b_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            UNKNOWN_SYNTHESIS_TYPE(0),
            LOCAL(1),
            NETWORK(2);

            public final int d;

            b_2(int v) { d = v; }

            @Override
            public final int a() { return d; }

            @Override
            public final String toString() {
                // The text includes an identity hash in hex, which differs between runs, so the
                // string is not stable enough to compare or store.
                return "" + j_2.b_2.class.getName()
                        + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + d + " name=" + name() + "";
            }

            // Maps a wire number to its constant, or null when unknown.
            public static j_2.b_2 a(int v) {
                // Example: a(2) returns NETWORK, while a(5) or a(-1) returns null, so callers must
                // handle null.
                switch (v) {
                    case 0: return UNKNOWN_SYNTHESIS_TYPE;
                    case 1: return LOCAL;
                    case 2: return NETWORK;
                    default: return null;
                }
            }

            /**
             * Returns the shared object ay.a, which j_2's field table reaches through this method.
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return ay.a;
            }
        }

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<j_2, j_2.a_2>
                implements cf_2 {
            public a_2() { super(j_2.a); }
        }
    }

    /**
     * Message with a long c, eight ints and three w_2 references g, h and k; it is the element
     * type of au.R, added one at a time through c_2.a(f_2).
     */
    public static final class f_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<au.f_2, au.f_2.a_2>
            implements cf_2 {
        private static volatile cn_2<au.f_2> n;
        public static final au.f_2 a = new au.f_2();
        public int b;
        public long c;
        public int d;
        public int e;
        public int f;
        public w_2 g;
        public w_2 h;
        public int i;
        public int j;
        public w_2 k;
        public int l;
        public int m;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(au.f_2.class, a);
        }

        private f_2() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // Twelve entries, one for each of the twelve declared fields.
                    Object[] info = new Object[] {
                        "", "", "", "", "", "", "", "",
                        "", "", "", ""
                    };
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", info);
                }
                case 3: return new au.f_2();
                case 4: return new au.f_2.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = n;
                    if (parser == null) {
                        synchronized (au.f_2.class) {
                            parser = n;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                n = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<au.f_2, au.f_2.a_2>
                implements cf_2 {
            public a_2() { super(au.f_2.a); }
        }
    }

    /**
     * Enum with wire numbers 0 to 2; au's field table includes the object its b() returns.
     */
    public enum e implements com.google.android.libraries.navigation.internal.afo.aw {
        GPS(0),
        NETWORK(1),
        FUSED(2);

        public final int d;

        e(int v) { d = v; }

        @Override
        public final int a() { return d; }

        @Override
        public final String toString() {
            return "" + au.e.class.getName()
                    + "" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + d + " name=" + name() + "";
        }

        /**
         * Example: a(1) returns NETWORK, and any number other than 0, 1 or 2 returns null.
         */
        public static au.e a(int v) {
            switch (v) {
                case 0: return GPS;
                case 1: return NETWORK;
                case 2: return FUSED;
                default: return null;
            }
        }

        /**
         * Returns the shared object av.a.
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return av.a;
        }
    }

    /**
     * Message with five int fields, the element type of au.x, added through c_2.a(k).
     */
    public static final class k extends com.google.android.libraries.navigation.internal.afo.ap_2<k, k.a_2>
            implements cf_2 {
        private static volatile cn_2<k> g;
        public static final k a = new k();
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(k.class, a);
        }

        private k() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    // Five entries, one per int field b to f.
                    Object[] info = new Object[] { "", "", "", "", "" };
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", info);
                }
                case 3: return new k();
                case 4: return new k.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = g;
                    if (parser == null) {
                        synchronized (k.class) {
                            parser = g;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                g = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<k, k.a_2>
                implements cf_2 {
            public a_2() { super(k.a); }
        }
    }

    /**
     * Message with two ints and a nested enum, the element type of au.t, which c_2 fills from a
     * builder rather than a finished message.
     */
    public static final class h_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<au.h_2, au.h_2.a_2>
            implements cf_2 {
        private static volatile cn_2<au.h_2> d;
        public static final au.h_2 a = new au.h_2();
        public int b;
        public int c;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(au.h_2.class, a);
        }

        private h_2() {}

        @Override
        public final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                // The third entry, h_2.b_2.b(), is the only non-string item in this table.
                case 2: return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", au.h_2.b_2.b()});
                case 3: return new au.h_2();
                case 4: return new au.h_2.a_2();
                case 5: return a;
                case 6: {
                    cn_2 parser = d;
                    if (parser == null) {
                        synchronized (au.h_2.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        /**
         * Constants store their wire numbers 0 to 2 in c, read back through a().
         */
        public enum b_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            OKAY(0),
            NO_ENDPOINTS_FOUND(1),
            NO_PATH_FOUND(2);

            public final int c;

            b_2(int v) { c = v; }

            @Override
            public final int a() { return c; }

            @Override
            public final String toString() {
                return "" + au.h_2.b_2.class.getName()
                        + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            /**
             * Example: a(1) returns NO_ENDPOINTS_FOUND, and a(3) returns null.
             */
            public static au.h_2.b_2 a(int v) {
                switch (v) {
                    case 0: return OKAY;
                    case 1: return NO_ENDPOINTS_FOUND;
                    case 2: return NO_PATH_FOUND;
                    default: return null;
                }
            }

            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return ax.a;
            }
        }

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<au.h_2, au.h_2.a_2>
                implements cf_2 {
            public a_2() { super(au.h_2.a); }
        }
    }

    /**
     * Enum with only the numbers 0 and 1; au's field table includes the object its b() returns.
     */
    public enum g_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        GUIDED_NAV(0),
        FREE_NAV(1);

        public final int c;

        g_2(int v) { c = v; }

        @Override
        public final int a() { return c; }

        @Override
        public final String toString() {
            return "" + au.g_2.class.getName()
                    + "" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + c + " name=" + name() + "";
        }

        /**
         * Example: a(0) returns GUIDED_NAV, and a(2) returns null because only two constants
         * exist.
         */
        public static au.g_2 a(int v) {
            switch (v) {
                case 0: return GUIDED_NAV;
                case 1: return FREE_NAV;
                default: return null;
            }
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return aw.a;
        }
    }

    /**
     * Builder for au; every adder returns this, so calls can be chained on one builder.
     */
    public static final class c_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<au, au.c_2>
            implements cf_2 {
        public c_2() { super(au.a); }

        // Each mutator first copies the shared instance on write, then edits its list.
        public final au.c_2 a(Iterable<? extends au.d> values) {
            // The cast on the next line reads b after r() may have run, so it must come after this
            // check; reading b earlier would edit the instance held before r().
            if (!b.B()) r();
            au instance = (au) b;
            // aj is made ready for additions before a_2.a appends the values to it.
            instance.a();
            // Unlike the single-value adders below, no requireNonNull is applied to the Iterable
            // itself.
            com.google.android.libraries.navigation.internal.afo.a_2.a(values, instance.aj);
            return this;
        }

        public final au.c_2 b(Iterable<? extends j_2> values) {
            if (!b.B()) r();
            au instance = (au) b;
            instance.d();
            // Values are appended to ad only after d() has run.
            com.google.android.libraries.navigation.internal.afo.a_2.a(values, instance.ad);
            return this;
        }

        public final au.c_2 a(au.f_2 value) {
            if (!b.B()) r();
            au instance = (au) b;
            // A null value throws NullPointerException before b() runs or R is touched, so R stays
            // as it was.
            Objects.requireNonNull(value);
            instance.b();
            instance.R.add(value);
            return this;
        }

        public final au.c_2 a(au.h_2.a_2 builder) {
            if (!b.B()) r();
            au instance = (au) b;
            // The nested builder is turned into a message by p(), and the double cast goes through
            // ap_2 to reach h_2.
            au.h_2 value = (au.h_2) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
            // Null is rejected before c() runs or t is touched.
            Objects.requireNonNull(value);
            instance.c();
            instance.t.add(value);
            return this;
        }

        public final au.c_2 a(k value) {
            if (!b.B()) r();
            au instance = (au) b;
            // A null k throws before e() runs, so x stays as it was.
            Objects.requireNonNull(value);
            instance.e();
            // The add goes to whatever list e() left in x, which is why e() must come first.
            instance.x.add(value);
            return this;
        }
    }
}
