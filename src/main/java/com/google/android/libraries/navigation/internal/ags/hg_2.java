/*
 * Holds a large set of public settings fields for one message type. The constructor seeds the
 * non-zero starting values, and the overridden a(int, Object) is the single entry point: it
 * returns a marker byte, a schema table, new instances or builders, the shared default b, or a
 * lazily built cn_2. The nested message types f_2 and a_2 repeat that dispatch for the two
 * sub-records held in K and u. The enums c_2, d and g_2 map wire numbers to constants and return
 * null for unknown numbers, and the verifier classes and the hh_2 converter build on that null.
 * The holder classes i_2, h_2 and e describe the entry types of the maps s, z and B.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.av;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.bc_2;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

/**
 * b_2 is the builder type paired with this class in the ap_2 type parameters.
 */
public final class hg_2 extends ap_2<hg_2, hg_2.b_2> implements cf_2 {
    /**
     * Written once under the class lock in case 6 and read without it; volatile makes that
     * unlocked read see a fully constructed object.
     */
    private static volatile cn_2<hg_2> X;
    /**
     * Converts a stored Integer to a c_2 through hh_2, so a number with no constant, such as 5,
     * comes back as UNKNOWN_BUILDING3D_LAYER_SETTING instead of null.
     */
    public static final bc_2<Integer, hg_2.c_2> a = new hh_2();
    /**
     * Static fields initialise in text order, so b already exists when the static block below
     * hands it to ap_2.a.
     */
    public static final hg_2 b = new hg_2();
    public boolean A;
    public boolean C;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean G;
    public int H;
    public boolean I;
    /**
     * K and u start null because the constructor leaves them unset, and every other unassigned
     * field starts at 0 or false.
     */
    public hg_2.f_2 K;
    public boolean M;
    public boolean N;
    public boolean O;
    public boolean P;
    public boolean Q;
    public boolean R;
    public int S;
    public boolean T;
    public boolean U;
    public boolean V;
    public boolean W;
    public int c;
    public int d_3;
    public int e_3;
    public int f;
    public int i;
    public int l;
    public boolean m;
    public hg_2.a_2 u;
    public boolean v;
    public boolean y;
    /**
     * Integer-to-Integer map whose entry description i_2.a gives values a default of
     * g_2.DEFAULT_MODE's number, 0.
     */
    public by<Integer, Integer> s;
    /**
     * z and B are both String-to-Boolean maps, and their entry descriptions h_2.a and e.a default
     * values to false.
     */
    public by<String, Boolean> z;
    public by<String, Boolean> B;
    public int g;
    public int h;
    public boolean j;
    public int k;
    public String n;
    public String o;
    public float p;
    public float q;
    public float r;
    public int t;
    public ba_2 w;
    public ba_2 x;
    public boolean J;
    public boolean L;

    static {
        ap_2.a(hg_2.class, b);
    }

    /**
     * Private, so new objects come only from the static default b and from case 3 of a(int,
     * Object).
     */
    private hg_2() {
        by emptyMap = by.a;
        s = emptyMap;
        z = emptyMap;
        B = emptyMap;
        // g and k start at the same value, 10080, while h starts at 43200.
        g = 10080;
        h = 43200;
        j = true;
        k = 10080;
        // n and o start with the same string.
        n = "https://www.google.com/maps/vt/";
        o = "https://www.google.com/maps/vt/";
        p = 15.0F;
        q = -1.0F;
        r = 1.0F;
        t = 30;
        // The chained assignment evaluates as.b once and stores it in w and then in x, so both
        // fields start as the same reference.
        x = w = as.b;
        J = true;
        L = true;
    }

    // Generated-message operations, selected by method index.
    @Override
    public final Object a(int i, Object obj) {
        // Shifting by one makes index 1 land on case 0: for example, i = 4 reaches case 3 and
        // returns a fresh hg_2, and any i below 1 or above 7 falls to the exception.
        switch (i - 1) {
            case 0:
                // Returns 1 every time with no stored state, unlike hn_2, which keeps a byte that
                // its case 1 updates.
                return (byte) 1;
            case 1:
                // obj is ignored here, so nothing is recorded for later calls to case 0.
                return null;
            case 2:
                {
                    // Besides strings, the table carries the d, g_2 and c_2 verifiers from their
                    // b() methods and the map entry descriptions i_2.a, h_2.a and e.a; ap_2.a
                    // combines it with the default b.
                    Object[] objects = {"", "", "", "", "", "", "", "", "", hg_2.d.b(), "", "", "", "", "",
                            "", "", i_2.a, hg_2.g_2.b(), "", "", "", "", "", hg_2.c_2.b(), "", "", "", "",
                            "", hg_2.h_2.a, "", "", hg_2.e.a, "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", ""};
                    return ap_2.a(b, "", objects);
                }
            case 3:
                return new hg_2();
            case 4:
                return new hg_2.b_2();
            case 5:
                return b;
            case 6:
                {
                    // Double-checked locking: a non-null X is returned without locking, and the
                    // second read under the class lock keeps two racing threads from each creating
                    // and publishing a different instance.
                    cn_2 parser = X;
                    if (parser == null) {
                        synchronized (hg_2.class) {
                            parser = X;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(b);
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

    /**
     * Nested message type with an int b and a boolean c that keep their Java defaults of 0 and
     * false; its dispatch mirrors the outer one and caches its cn_2 in d.
     */
    public static final class f_2 extends ap_2<hg_2.f_2, hg_2.f_2.a_2> implements cf_2 {
        private static volatile cn_2<hg_2.f_2> d;
        public static final hg_2.f_2 a = new hg_2.f_2();
        public int b;
        public boolean c;

        static {
            ap_2.a(hg_2.f_2.class, a);
        }

        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new hg_2.f_2();
                case 4:
                    return new hg_2.f_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        cn_2 parser = d;
                        if (parser == null) {
                            synchronized (hg_2.f_2.class) {
                                parser = d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private f_2() {}

        /**
         * Builder for f_2, started from its default instance a.
         */
        public static final class a_2 extends ap_2.b_2<hg_2.f_2, hg_2.f_2.a_2> implements cf_2 {
            public a_2() {
                super(hg_2.f_2.a);
            }
        }
    }

    /**
     * Three constants numbered 0 to 2; a(int) returns null for any other number, which hi_2 turns
     * into false and hh_2 turns into UNKNOWN_BUILDING3D_LAYER_SETTING.
     */
    public enum c_2 implements aw {
        UNKNOWN_BUILDING3D_LAYER_SETTING(0),
        NORMAL_DRIVING_NAVIGATION(1),
        PROJECTED_DRIVING_NAVIGATION(2);

        private final int e;

        c_2(int number) {
            e = number;
        }

        @Override
        public final int a() {
            return e;
        }

        @Override
        public final String toString() {
            // The identity hash makes this text differ between runs, so it is not a stable key;
            // name() and a() give stable values.
            return "<" + hg_2.c_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + e + " name=" + name() + ">";
        }

        /**
         * Nested checks pick the constant by number: a(1) gives NORMAL_DRIVING_NAVIGATION, while
         * a(3) or a(-1) gives null.
         */
        public static hg_2.c_2 a(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return PROJECTED_DRIVING_NAVIGATION;
                }
                return NORMAL_DRIVING_NAVIGATION;
            }
            return UNKNOWN_BUILDING3D_LAYER_SETTING;
        }

        public static ay b() {
            return hi_2.a;
        }
    }

    /**
     * Nested message type whose int e starts at 3 and float f at 0.7, while b, c and d keep 0 and
     * false; its dispatch matches the outer one and caches its cn_2 in g.
     */
    public static final class a_2 extends ap_2<hg_2.a_2, hg_2.a_2.a_3> implements cf_2 {
        private static volatile cn_2<hg_2.a_2> g;
        public static final hg_2.a_2 a = new hg_2.a_2();
        public int b;
        public boolean c;
        public boolean d;
        public int e = 3;
        public float f = 0.7F;

        static {
            ap_2.a(hg_2.a_2.class, a);
        }

        private a_2() {}

        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", "", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new hg_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    {
                        cn_2 parser = g;
                        if (parser == null) {
                            synchronized (hg_2.a_2.class) {
                                parser = g;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    g = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for a_2, started from its default instance a.
         */
        public static final class a_3 extends ap_2.b_2<hg_2.a_2, a_3> implements cf_2 {
            public a_3() {
                super(hg_2.a_2.a);
            }
        }
    }

    /**
     * Two constants numbered 0 and 1; inside this enum the int field d is separate from the type
     * d, and a(int) returns null for any other number, which hj_2 reports as false.
     */
    public enum d implements aw {
        DEFAULT(0),
        PRIMARY_ONLY(1);

        private final int d;

        d(int number) {
            d = number;
        }

        @Override
        public final int a() {
            return d;
        }

        @Override
        public final String toString() {
            return "<" + hg_2.d.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + d + " name=" + name() + ">";
        }

        /**
         * For example, a(0) gives DEFAULT, a(1) gives PRIMARY_ONLY, and a(2) gives null.
         */
        public static hg_2.d a(int i) {
            if (i != 0) {
                if (i != 1) {
                    return null;
                }
                return PRIMARY_ONLY;
            }
            return DEFAULT;
        }

        public static ay b() {
            return hj_2.a;
        }
    }

    /**
     * Four constants numbered 0 to 3; the number field c is public, so i_2 reads DEFAULT_MODE.c
     * directly when building its map entry description.
     */
    public enum g_2 implements aw {
        DEFAULT_MODE(0),
        DASH_NO_TILE_HASHING(1),
        DASH_WITH_TILE_HASHING(2),
        DIRECT_TO_PAINT(3);

        /**
         * Looks constants up by number through hl_2, which delegates to a(int) and so also yields
         * null for unknown numbers.
         */
        public static final av<hg_2.g_2> b = new hl_2();
        public final int c;

        g_2(int number) {
            c = number;
        }

        @Override
        public final int a() {
            return c;
        }

        @Override
        public final String toString() {
            return "<" + hg_2.g_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + c + " name=" + name() + ">";
        }

        /**
         * For example, a(3) gives DIRECT_TO_PAINT and a(4) gives null.
         */
        public static hg_2.g_2 a(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return null;
                        }
                        return DIRECT_TO_PAINT;
                    }
                    return DASH_WITH_TILE_HASHING;
                }
                return DASH_NO_TILE_HASHING;
            }
            return DEFAULT_MODE;
        }

        public static ay b() {
            return hk_2.a;
        }
    }

    /**
     * Builder for hg_2, started from the default instance b.
     */
    public static final class b_2 extends ap_2.b_2<hg_2, hg_2.b_2> implements cf_2 {
        public b_2() {
            super(hg_2.b);
        }
    }

    public static final class i_2 {
        /**
         * Keys are INT32 defaulting to 0; values are typed ENUM and default to g_2.DEFAULT_MODE's
         * number, 0.
         */
        public static final bw<Integer, Integer> a = bw.a(eh_2.INT32,
                Integer.valueOf(0), eh_2.ENUM,
                Integer.valueOf(hg_2.g_2.DEFAULT_MODE.c));
    }

    public static final class h_2 {
        /**
         * String keys and Boolean values defaulting to false, the same description that e.a
         * builds.
         */
        public static final bw<String, Boolean> a = bw.a(eh_2.STRING,
                "", eh_2.BOOL, Boolean.FALSE);
    }

    public static final class e {
        public static final bw<String, Boolean> a = bw.a(eh_2.STRING,
                "", eh_2.BOOL, Boolean.FALSE);
    }
}
