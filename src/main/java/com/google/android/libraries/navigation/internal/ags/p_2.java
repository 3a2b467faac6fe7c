/*
 * Defines a message type whose public fields hold ints, longs, booleans, strings that start as ""
 * and references to other messages that start as null. Each message class here follows one
 * pattern: the top class, d, c_2, c_2.b_2 and f_2. That pattern is a static default instance
 * handed to ap_2.a when the class loads, a private constructor, a numbered-operation method a(int,
 * Object) that returns instances, builders and a lazily built parser, and a builder class a_2
 * seeded with that default instance. The enums e, b_2 and g_2 each map a stored number to a
 * constant and back, returning null for numbers they lack. Their b() methods hand out verifier
 * objects that accept a number only when that lookup succeeds. Case 2 of the top-level a(int,
 * Object) places those verifiers, and dw.b(), among the entries it passes to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class p_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2, p_2.a_2>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Parser cache for case 6 of a(int, Object); volatile, so a thread that reads a non-null value
     * here also sees a fully constructed parser, which the unlocked first read of the
     * double-checked locking relies on.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<p_2> L;
    /**
     * Shared default instance, returned by case 5 and passed to the builder and parser
     * constructors; it is assigned before the static block below uses it, because static
     * initializers run in source order.
     */
    public static final p_2 a = new p_2();
    public int A;
    public long B;
    public long C;
    public boolean D;
    /**
     * E, J, y, f and K start as null, and unlike s_2 and t_2 this class has no accessor that falls
     * back to a default instance, so code reading these public fields directly must handle null.
     */
    public p_2.c_2 E;
    public int I;
    public p_2.d J;
    public com.google.android.libraries.navigation.internal.adh.g_2 K;
    public int b;
    public int c;
    public com.google.android.libraries.navigation.internal.adj.a_2 f;
    public boolean h;
    public long l;
    public int p;
    public int q;
    public int r;
    public int s;
    public boolean t;
    public int u;
    public int v;
    public p_2.f_2 y;
    /**
     * Every string field starts as "" rather than null, so a fresh instance or the default
     * instance yields no null string until a field is assigned.
     */
    public String d_3 = "";
    public String e_3 = "";
    public String g = "";
    public String i = "";
    public String j = "";
    public String k = "";
    public String m = "";
    public String n = "";
    public String o = "";
    public String w = "";
    public String x = "";
    public String z = "";
    public String F = "";
    public String G = "";
    public String H = "";

    static {
        // Runs once, when p_2 is first initialized; a is already non-null here since its
        // initializer appears above.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(p_2.class, a);
    }

    /**
     * Private, so new p_2 objects come only from inside this class: the default instance and case
     * 3 below.
     */
    private p_2() {}

    // Generated-message operations, selected by a one-based method index.
    @Override
    public final Object a(int i, Object o) {
        // Shifts the one-based index to a zero-based case: for example i = 7 lands on case 6 and
        // returns the parser, while i = 0 or i = 8 falls to default and throws.
        switch (i - 1) {
            case 0:
                // Answers 1 as a byte on every call with no stored flag, in contrast to t_2, which
                // keeps one in its field g.
                return (byte) 1;
            case 1:
                // Ignores o and changes no state.
                return null;
            case 2:
                {
                    // Apart from the empty-string entries, the array carries the verifiers from
                    // g_2.b(), b_2.b() twice, e.b() and dw.b(), each at a fixed place; inserting
                    // or removing an entry shifts the position of every entry after it.
                    Object[] objects = {"", "", "", "", "", "", "", "", "", p_2.g_2.b(), "", p_2.b_2.b(), "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", p_2.e.b(), "", "",
                            "", p_2.b_2.b(), "", "", "", "", dw.b(), "", "", ""};
                    // Passes the default instance, a string and the array to ap_2.a and returns
                    // its result unchanged.
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            objects);
                }
            case 3:
                // A fresh instance with every field at its initializer value: zero, false, null or
                // "".
                return new p_2();
            case 4:
                // A new builder; its constructor passes the default instance a to the superclass.
                return new p_2.a_2();
            case 5:
                // The same shared object on every call; its fields are public and assignable, so
                // writing to them would change what every later caller of case 5 receives.
                return a;
            case 6:
                {
                    // Lazily creates the shared parser.
                    com.google.android.libraries.navigation.internal.afo.cn_2 parser = L;
                    // Fast path without locking once L is set; the second read inside the
                    // synchronized block catches a parser another thread stored between the first
                    // read and taking the lock, so L is assigned at most once.
                    if (parser == null) {
                        synchronized (p_2.class) {
                            parser = L;
                            if (parser == null) {
                                // The parser is built around the default instance a.
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                L = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                // Reached by any index outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested message with an int b and a boolean c, following the same pattern as the outer class;
     * its parser cache is the field d_3.
     */
    public static final class d extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2.d, p_2.d.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<p_2.d> d_3;
        public static final p_2.d a = new p_2.d();
        public int b;
        public boolean c;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(p_2.d.class, a);
        }

        // Generated-message operations, selected by a one-based method index.
        @Override
        public final Object a(int i, Object o) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "", objects);
                    }
                case 3:
                    return new p_2.d();
                case 4:
                    return new p_2.d.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Same double-checked locking as the outer class, but the lock is
                        // p_2.d.class, so it does not contend with the outer class's lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = d_3;
                        if (parser == null) {
                            synchronized (p_2.d.class) {
                                parser = d_3;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    d_3 = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private d() {}

        /**
         * Builder for d, started from the default instance p_2.d.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2.d, p_2.d.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(p_2.d.a);
            }
        }
    }

    /**
     * Enum whose constants carry the numbers 0 to 3 in declaration order, stored in b and returned
     * by a().
     */
    public enum e implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_LOCATION_SHARING_STATE(0),
        NOT_SHARING(1),
        SHARING_BUT_NOT_REPORTING(2),
        SHARING_AND_REPORTING(3);

        public final int b;

        e(int number) {
            b = number;
        }

        @Override
        public final int a() {
            return b;
        }

        @Override
        public final String toString() {
            // Shows class name, identity hash in hex, number and name; the hash can differ between
            // objects and runs, so compare constants with a() or name(), not with this string.
            return "<" + p_2.e.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + b + " name=" + name() + ">";
        }

        /**
         * Reverse of a(): each nested test rules out one number, e.g. a(2) passes the tests for 0
         * and 1 and returns SHARING_BUT_NOT_REPORTING, while a(4) or a(-1) fails all four tests
         * and returns null.
         */
        public static p_2.e a(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return null;
                        }
                        return SHARING_AND_REPORTING;
                    }
                    return SHARING_BUT_NOT_REPORTING;
                }
                return NOT_SHARING;
            }
            return UNKNOWN_LOCATION_SHARING_STATE;
        }

        /**
         * Returns the singleton verifier a_2.a declared below.
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return a_2.a;
        }

        /**
         * Verifier for e: a(3) is true, while a(7) is false because e.a(7) returns null.
         */
        public static final class a_2 implements com.google.android.libraries.navigation.internal.afo.ay {
            /**
             * The only instance, since the constructor is private.
             */
            public static final com.google.android.libraries.navigation.internal.afo.ay a = new a_2();

            private a_2() {}

            @Override
            public final boolean a(int i) {
                return p_2.e.a(i) != null;
            }
        }
    }

    /**
     * Nested message holding an int b, a boolean c, a long d and a reference e to the field-less
     * message b_2, which starts as null.
     */
    public static final class c_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2.c_2, p_2.c_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<p_2.c_2> f;
        public static final p_2.c_2 a = new p_2.c_2();
        public int b;
        public boolean c;
        public long d;
        public p_2.c_2.b_2 e;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(p_2.c_2.class, a);
        }

        // Generated-message operations, selected by a one-based method index.
        @Override
        public final Object a(int i, Object o) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    return new p_2.c_2();
                case 4:
                    return new p_2.c_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = f;
                        if (parser == null) {
                            // Locks on p_2.c_2.class, separate from the locks of the other message
                            // classes.
                            synchronized (p_2.c_2.class) {
                                parser = f;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    f = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private c_2() {}

        /**
         * Message type that declares no instance fields beyond its parser cache and default
         * instance.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2.c_2.b_2, p_2.c_2.b_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<p_2.c_2.b_2> b;
            public static final p_2.c_2.b_2 a = new p_2.c_2.b_2();

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(p_2.c_2.b_2.class, a);
            }

            // Generated-message operations, selected by a one-based method index.
            @Override
            public final Object a(int i, Object o) {
                switch (i - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            // Zero entries, matching the absence of data fields in b_2.
                            Object[] objects = new Object[0];
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                        }
                    case 3:
                        return new p_2.c_2.b_2();
                    case 4:
                        return new p_2.c_2.b_2.a_2();
                    case 5:
                        return a;
                    case 6:
                        {
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = b;
                            if (parser == null) {
                                synchronized (p_2.c_2.b_2.class) {
                                    parser = b;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                        b = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private b_2() {}

            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2.c_2.b_2, p_2.c_2.b_2.a_2>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_2() {
                    super(p_2.c_2.b_2.a);
                }
            }
        }

        /**
         * Builder for c_2, started from the default instance p_2.c_2.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2.c_2, p_2.c_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(p_2.c_2.a);
            }
        }
    }

    /**
     * Nested message with two int fields b and c; its parser cache is d.
     */
    public static final class f_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2.f_2, p_2.f_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<p_2.f_2> d;
        public static final p_2.f_2 a = new p_2.f_2();
        public int b;
        public int c;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(p_2.f_2.class, a);
        }

        // Generated-message operations, selected by a one-based method index.
        @Override
        public final Object a(int i, Object o) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "", objects);
                    }
                case 3:
                    return new p_2.f_2();
                case 4:
                    return new p_2.f_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = d;
                        if (parser == null) {
                            synchronized (p_2.f_2.class) {
                                parser = d;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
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
         * Builder for f_2, started from the default instance p_2.f_2.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2.f_2, p_2.f_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(p_2.f_2.a);
            }
        }
    }

    /**
     * Enum of thirteen constants numbered 0 to 12 in declaration order, the number held in j.
     */
    public enum b_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN(0),
        GMM_ANDROID(1),
        GMM_IOS(2),
        MAPS_ANDROID_API(3),
        MAPS_IOS_SDK(4),
        NAV_API_ANDROID(5),
        NAV_API_IOS(6),
        GSA_IOS(7),
        GMM_ANDROID_EMBEDDED(8),
        NAV_GO(9),
        NAV_CORE_ANDROID(10),
        MAP_CORE_ANDROID(11),
        GMM_WEAR_ANDROID(12);

        public final int j;

        b_2(int number) {
            this.j = number;
        }

        @Override
        public final int a() {
            return j;
        }

        @Override
        public final String toString() {
            return "<" + p_2.b_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + j + " name=" + name() + ">";
        }

        /**
         * Switch-based lookup: a(5) returns NAV_API_ANDROID, and any value outside 0 to 12 returns
         * null.
         */
        public static p_2.b_2 a(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return GMM_ANDROID;
                case 2:
                    return GMM_IOS;
                case 3:
                    return MAPS_ANDROID_API;
                case 4:
                    return MAPS_IOS_SDK;
                case 5:
                    return NAV_API_ANDROID;
                case 6:
                    return NAV_API_IOS;
                case 7:
                    return GSA_IOS;
                case 8:
                    return GMM_ANDROID_EMBEDDED;
                case 9:
                    return NAV_GO;
                case 10:
                    return NAV_CORE_ANDROID;
                case 11:
                    return MAP_CORE_ANDROID;
                case 12:
                    return GMM_WEAR_ANDROID;
                default:
                    return null;
            }
        }

        /**
         * The verifier is the separate class q_2 rather than a nested class as in e; it delegates
         * back to a(int).
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return q_2.a;
        }
    }

    /**
     * Two constants numbered 0 and 1, the number held in c.
     */
    public enum g_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        PHONE(0),
        TABLET(1);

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
            return "<" + p_2.g_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + c + " name=" + name() + ">";
        }

        /**
         * 0 gives PHONE, 1 gives TABLET, any other value gives null.
         */
        public static p_2.g_2 a(int i) {
            if (i != 0) {
                if (i != 1) {
                    return null;
                }
                return TABLET;
            }
            return PHONE;
        }

        /**
         * The verifier is r_2, defined in its own file, which delegates back to a(int).
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return r_2.a;
        }
    }

    /**
     * Builder for the top-level message, started from the default instance p_2.a.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2, p_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public a_2() {
            super(p_2.a);
        }
    }
}
