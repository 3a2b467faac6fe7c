/*
 * Defines the message-style class bt with nested classes c_2, d, e, f_2 and g_2 (c_2 and d carry
 * their own nested classes), plus integer-keyed enums for units, badges, headings, sides and
 * turns. Each class keeps public fields and a static instance a, which its static block registers
 * through ap_2.a and its builder hands to the base builder constructor. Each class answers a
 * shared-style a(int, Object) dispatch: codes 1–2 read and record an initialization byte, 3 builds
 * from an object table, 4–5 make a fresh instance or builder, 6 returns a, 7 returns a lazily made
 * parser. Fields link the types, for example bt.e_3 holds a g_2 and bt.y lists c_2 values.
 */
package com.google.android.libraries.navigation.internal.aep;

/**
 * Top-level class: scalar and string fields, single nested values (d_3, e_3, f, g, p) and seven
 * list fields, with b_2 as its builder. The two type arguments to ap_2 tie the class to that
 * builder type.
 */
public final class bt extends com.google.android.libraries.navigation.internal.afo.ap_2<bt, bt.b_2>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Parser cache read and written only by dispatch code 7. It is null until the first such call
     * and then holds one parser for the life of the class.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt> z;
    /**
     * Created while the class loads, before the static block below runs. Code 6 returns it, the
     * code-7 parser wraps it, code 3 builds from it and every b_2 builder starts from it.
     */
    public static final bt a = new bt();
    public int b;
    public cc_2 d_3;
    /**
     * Holds a nested g_2 value; nothing shown sets it, so it is null on new instances and on a.
     */
    public bt.g_2 e_3;
    public cb_2 f;
    public n_2 g;
    public int h;
    public int i;
    public int k;
    public int l;
    public int m;
    public com.google.android.libraries.navigation.internal.aeo.o_2 p;
    public int r;
    public boolean s;
    public int v;
    /**
     * Starts at 2, a value that case 1 of the dispatch never writes. A reading of 2 from code 1
     * therefore means code 2 has not yet run on this instance.
     */
    private byte A = 2;
    public String c = "";
    /**
     * Starts at 3, unlike the other int fields, which start at 0.
     */
    public int j = 3;
    public com.google.android.libraries.navigation.internal.afo.be_2<w_2> n;
    public com.google.android.libraries.navigation.internal.afo.be_2<at> o;
    public com.google.android.libraries.navigation.internal.afo.be_2<ap_2> q;
    /**
     * Declared without an initializer; the constructor sets it to true, so both a and code-4
     * instances start with t true.
     */
    public boolean t;
    public com.google.android.libraries.navigation.internal.afo.be_2<bt.d> u;
    public com.google.android.libraries.navigation.internal.afo.be_2<bt.f_2> w;
    public com.google.android.libraries.navigation.internal.afo.be_2<bt.e> x;
    public com.google.android.libraries.navigation.internal.afo.be_2<bt.c_2> y;

    static {
        // Runs after the initializer of a, because Java runs static initializers in source order.
        // So the value passed here is never null.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.class, a);
    }

    /**
     * Private, so outside this class new instances come only from dispatch code 4 or from this
     * class's own static field.
     */
    private bt() {
        // One cr.b reference is shared by all seven list fields, so none of them starts null on
        // any instance.
        com.google.android.libraries.navigation.internal.afo.cr emptyList = com.google.android.libraries.navigation.internal.afo.cr.b;
        n = emptyList;
        o = emptyList;
        q = emptyList;
        t = true;
        u = emptyList;
        w = emptyList;
        x = emptyList;
        y = emptyList;
    }

    /**
     * Single entry point that the base class reaches through an integer code instead of separate
     * methods. The argument is read only by code 2.
     */
    @Override
    public final Object a(int method, Object argument) {
        // Value stored by case 1 when its argument is non-null.
        int initialized = 1;
        // Shifts codes 1..7 onto cases 0..6. A code of 0 becomes -1, and 8 becomes 7; both fall to
        // the default branch and throw.
        switch (method - 1) {
            case 0:
                // Returns 2 before any code-2 call, then 0 or 1 depending on the last argument
                // given to code 2.
                return A;
            case 1:
                // Only nullness of the argument matters: a(2, null) stores 0, and a(2,
                // Boolean.FALSE) or any other non-null object stores 1. Each later code-1 call
                // reflects the most recent code-2 call.
                A = (byte) (argument == null ? 0 : initialized);
                return null;
            case 2:
                {
                    // Mixes strings with class literals and enum b() results. Each list field's
                    // element class appears in it (w_2, at, ap_2, d, f_2, c_2, e), and so do the
                    // b() results of abu.b_2, i_2, h_2, a_2 and aw.e.
                    Object[] objects = {"", "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.abu.b_2.b(), "", i_2.b(), "", bt.h_2.b(),
                            "", bt.a_2.b(), "", "", w_2.class, "", at.class, "", "", ap_2.class, "", "", "",
                            "", bt.d.class, "", aw.e.b(), "", bt.f_2.class, "", "", "", bt.c_2.class, "",
                            bt.e.class};
                    // Passes the static instance a rather than this, so the result does not depend
                    // on the receiving instance's field values.
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            objects);
                }
            case 3:
                // Fresh instance with constructor defaults: lists set to cr.b, t true, j 3 and A
                // 2.
                return new bt();
            case 4:
                // New builder; its constructor passes a to the base builder.
                return new bt.b_2();
            case 5:
                // Returns the shared instance whichever instance receives the call.
                return a;
            case 6:
                {
                    // Parser is created lazily with double-checked locking.
                    com.google.android.libraries.navigation.internal.afo.cn_2 parser = bt.z;
                    // Fast path: once z is set, callers return without taking the class lock.
                    if (parser == null) {
                        synchronized (bt.class) {
                            // Read again under the lock, because another thread may have stored a
                            // parser between the first read and acquiring the lock; without this
                            // two parsers could be made.
                            parser = bt.z;
                            if (parser == null) {
                                // The parser is built from the shared instance a, not from the
                                // receiving instance.
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                // Writing the volatile field after construction makes the finished
                                // parser visible to threads taking the unlocked path.
                                bt.z = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                // Reached for any code outside 1..7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested class with a string c, a nested c_2.a_2 in d, a nested c_3 in e and two ints. bt.y
     * holds lists of it, and bt's object table names its class.
     */
    public static final class c_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.c_2, bt.c_2.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for c_2, filled only by its code 7 in the same double-checked way as bt.z.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.c_2> h;
        public static final bt.c_2 a = new bt.c_2();
        public int b;
        public bt.c_2.a_2 d;
        public c_3 e;
        public int f;
        public int g;
        public String c = "";

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.c_2.class, a);
        }

        /**
         * Leaves every field at its declared default: c set to "", d and e null, ints 0.
         */
        private c_2() {}

        /**
         * Same code layout as bt.a, but c_2 has no initialization byte. Code 1 always answers 1
         * and code 2 records nothing.
         */
        @Override
        public final Object a(int method, Object argument) {
            switch (method - 1) {
                case 0:
                    // Fixed value of 1, so for c_2 the byte reads the same before and after any
                    // code-2 call.
                    return (byte) 1;
                case 1:
                    // The argument is ignored; returning null keeps the result shape of bt's case
                    // 1.
                    return null;
                case 2:
                    {
                        // Six entries with no class literals or enum b() results, unlike bt's
                        // table.
                        Object[] objects = {"", "", "", "", "", ""};
                        // Builds from c_2's own static instance, so nested classes each pass their
                        // own a and table.
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    return new bt.c_2();
                case 4:
                    return new bt.c_2.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Same check, lock and recheck as bt's code 7, keyed on c_2's own class
                        // lock and field h.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = h;
                        if (parser == null) {
                            synchronized (bt.c_2.class) {
                                parser = h;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    h = parser;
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
         * Innermost class with three int fields, held by c_2.e. Its builder is c_3.a_2.
         */
        public static final class c_3 extends com.google.android.libraries.navigation.internal.afo.ap_2<c_3, c_3.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Parser cache for c_3, set once by code 7.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<c_3> e;
            public static final c_3 a = new c_3();
            public int b;
            public int c;
            public int d;

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(c_3.class, a);
            }

            @Override
            public final Object a(int method, Object argument) {
                // Codes 1..7 behave as in c_2: a fixed byte of 1, code 2 ignored, a three-entry
                // table, then instance, builder, shared instance and parser.
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            // Three entries, one for each of the int fields b, c and d.
                            Object[] objects = {"", "", ""};
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                    "", objects);
                        }
                    case 3:
                        return new c_3();
                    case 4:
                        return new c_3.a_2();
                    case 5:
                        return a;
                    case 6:
                        {
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = e;
                            if (parser == null) {
                                // Locks on c_3.class, so creating this parser never blocks parser
                                // creation for other classes.
                                synchronized (c_3.class) {
                                    parser = e;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                        e = parser;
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
             * Private; new c_3 values come from code 4, and its builder starts from a.
             */
            private c_3() {}

            /**
             * Builder for c_3. Inside c_3 the name a_2 means this builder, while the sibling
             * c_2.a_2 below is a message class; Java resolves each by its nearest enclosing scope.
             */
            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<c_3, c_3.a_2>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_2() {
                    // c_3.a is set before any builder can be made, since c_3's static initializer
                    // runs first.
                    super(c_3.a);
                }
            }
        }

        /**
         * Holds an int and two long fields. Its builder is named a_3 because a_2 is already this
         * class's own name.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.c_2.a_2, bt.c_2.a_2.a_3>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Parser cache for c_2.a_2, set once under c_2.a_2.class.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.c_2.a_2> e;
            public static final bt.c_2.a_2 a = new bt.c_2.a_2();
            public int b;
            /**
             * c and d are long, the only 64-bit fields in this group.
             */
            public long c;
            public long d;

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.c_2.a_2.class, a);
            }

            @Override
            public final Object a(int method, Object argument) {
                // Same dispatch pattern as c_3: fixed byte 1, code 2 ignored, a three-entry table.
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            Object[] objects = {"", "", ""};
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                    "", objects);
                        }
                    case 3:
                        return new bt.c_2.a_2();
                    case 4:
                        // The builder is a_3, the nested class declared below.
                        return new a_3();
                    case 5:
                        return a;
                    case 6:
                        {
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = e;
                            if (parser == null) {
                                // Locks on this class, not on the outer c_2.
                                synchronized (bt.c_2.a_2.class) {
                                    parser = e;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                        e = parser;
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
             * Private; instances come from code 4 or the static field a.
             */
            private a_2() {}

            /**
             * Builder for c_2.a_2, seeded with that class's static instance.
             */
            public static final class a_3
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.c_2.a_2, a_3>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_3() {
                    super(bt.c_2.a_2.a);
                }
            }
        }

        /**
         * Builder for c_2, seeded with c_2.a; bt's code 5 uses bt.b_2 instead, so each level has
         * its own builder.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.c_2, bt.c_2.b_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public b_2() {
                super(bt.c_2.a);
            }
        }
    }

    /**
     * Class with no fields of its own; bt.x holds lists of it.
     */
    public static final class e extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.e, bt.e.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for e, set by its code 7.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.e> b;
        public static final bt.e a = new bt.e();

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.e.class, a);
        }

        @Override
        public final Object a(int method, Object argument) {
            // Same dispatch as the other nested classes. With no fields, code 3 gets an empty
            // table.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // A new zero-length array is made on each code-3 call.
                        Object[] objects = new Object[0];
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new bt.e();
                case 4:
                    return new bt.e.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = b;
                        if (parser == null) {
                            // Locks on e.class for the one-time parser creation.
                            synchronized (bt.e.class) {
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

        /**
         * Private; instances come from code 4 or the static field a.
         */
        private e() {}

        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.e, bt.e.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Seeds the builder with e.a, which the static initializer has already set.
             */
            public a_2() {
                super(bt.e.a);
            }
        }
    }

    /**
     * Class with int fields and its own unit enum a_2; bt.w holds lists of it.
     */
    public static final class f_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.f_2, bt.f_2.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.f_2> g;
        public static final bt.f_2 a = new bt.f_2();
        public int b;
        public int c;
        public int e;
        /**
         * d and f start at -1, not 0, so a fresh f_2 and the shared a both report -1 for them
         * until set.
         */
        public int d = -1;
        public int f = -1;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.f_2.class, a);
        }

        private f_2() {}

        @Override
        public final Object a(int method, Object argument) {
            // Same dispatch pattern; code 3 uses a table that includes the unit enum's b() result.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // The b() result of f_2.a_2 is placed among the string entries.
                        Object[] objects = {"", "", "", "", bt.f_2.a_2.b(), ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    return new bt.f_2();
                case 4:
                    return new bt.f_2.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = g;
                        if (parser == null) {
                            // Locks on f_2.class, as the other classes lock on their own class
                            // objects.
                            synchronized (bt.f_2.class) {
                                parser = g;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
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
         * Maps integers to display-unit constants. Each constant keeps its declared integer, which
         * a() returns.
         */
        public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            UNKNOWN_DISPLAY_UNITS(0),
            KILOMETERS_PER_HOUR(1),
            MILES_PER_HOUR(2);

            /**
             * Integer given in the constant's declaration; private here, while bt.a_2, h_2 and i_2
             * expose theirs as public fields.
             */
            private final int e;

            a_2(int number) {
                e = number;
            }

            @Override
            public final int a() {
                return e;
            }

            @Override
            public final String toString() {
                // Shows the class name, identity hash in hex, number and name, for example
                // <...bt$f_2$a_2@1a2b number=1 name=KILOMETERS_PER_HOUR>. The hash varies between
                // runs, so the string must not be compared or stored.
                return "<" + bt.f_2.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + e + " name=" + name() + ">";
            }

            /**
             * Reverse of a(): nested checks map 0, 1 and 2 to their constants. Any other value,
             * such as 3 or -1, returns null, which callers must handle.
             */
            public static bt.f_2.a_2 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            return null;
                        }
                        return MILES_PER_HOUR;
                    }
                    return KILOMETERS_PER_HOUR;
                }
                return UNKNOWN_DISPLAY_UNITS;
            }

            /**
             * Returns bx.a typed as ay; f_2's object table uses this result.
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return bx.a;
            }
        }

        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.f_2, bt.f_2.b_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public b_2() {
                super(bt.f_2.a);
            }
        }
    }

    /**
     * Class with ints, an Object-typed d_3, string f, a list g of aep.e and a nested d.c_2 in i.
     * bt.u holds lists of it.
     */
    public static final class d extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.d, bt.d.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for d, set once by its code 7.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.d> j;
        public static final bt.d a = new bt.d();
        public int b;
        public int c;
        public Object d_3;
        public int e;
        public int h;
        public bt.d.c_2 i;
        public String f = "";
        /**
         * The cast through the raw be_2 type lets the shared cr.b be stored in a field typed for
         * aep.e elements; the cast is unchecked, so the compiler does not check element types
         * here.
         */
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.e> g = (com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.e>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.d.class, a);
        }

        private d() {}

        @Override
        public final Object a(int method, Object argument) {
            // Same code layout as the other nested classes, with a larger table.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Includes d_2.b(), the class literal of g's element type aep.e, and the
                        // class literal of the nested d.a_2.
                        Object[] objects = {"", "", "", "", d_2.b(), "", "",
                                com.google.android.libraries.navigation.internal.aep.e.class, "", "", bt.d.a_2.class};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    return new bt.d();
                case 4:
                    return new bt.d.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = j;
                        if (parser == null) {
                            // Locks on d.class.
                            synchronized (bt.d.class) {
                                parser = j;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    j = parser;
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
         * Nested class with an int and a string. Its builder is named a_3 because the name a_2 is
         * its own.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.d.a_2, bt.d.a_2.a_3>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Named d_3, like d's instance field. The dispatch writes bt.d.a_2.d_3 in full, so it
             * clearly means this static field.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.d.a_2> d_3;
            public static final bt.d.a_2 a = new bt.d.a_2();
            public int b;
            public String c = "";

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.d.a_2.class, a);
            }

            private a_2() {}

            @Override
            public final Object a(int method, Object argument) {
                // Same pattern: fixed byte 1, code 2 ignored, a two-entry table.
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            // Two entries, one for each of b and c.
                            Object[] objects = {"", ""};
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                    "", objects);
                        }
                    case 3:
                        return new bt.d.a_2();
                    case 4:
                        return new a_3();
                    case 5:
                        return a;
                    case 6:
                        {
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = bt.d.a_2.d_3;
                            if (parser == null) {
                                // Locks on d.a_2.class, separate from the outer d's lock.
                                synchronized (bt.d.a_2.class) {
                                    parser = bt.d.a_2.d_3;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                        bt.d.a_2.d_3 = parser;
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
             * Builder for d.a_2, seeded with that class's static instance.
             */
            public static final class a_3
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.d.a_2, a_3>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_3() {
                    super(bt.d.a_2.a);
                }
            }
        }

        /**
         * Nested class with two ints and a string; d.i holds one.
         */
        public static final class c_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.d.c_2, bt.d.c_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Parser cache for d.c_2, set by its code 7.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.d.c_2> e;
            public static final bt.d.c_2 a = new bt.d.c_2();
            public int b;
            public int d_3;
            public String c = "";

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.d.c_2.class, a);
            }

            private c_2() {}

            @Override
            public final Object a(int method, Object argument) {
                // Same dispatch pattern with a three-entry table.
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            Object[] objects = {"", "", ""};
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                    "", objects);
                        }
                    case 3:
                        return new bt.d.c_2();
                    case 4:
                        return new bt.d.c_2.a_2();
                    case 5:
                        return a;
                    case 6:
                        {
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = e;
                            if (parser == null) {
                                // Locks on d.c_2.class.
                                synchronized (bt.d.c_2.class) {
                                    parser = e;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                        e = parser;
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
             * Builder for d.c_2, seeded with d.c_2.a.
             */
            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.d.c_2, bt.d.c_2.a_2>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_2() {
                    super(bt.d.c_2.a);
                }
            }
        }

        /**
         * Two-constant badge enum whose b() result appears in d's object table.
         */
        public enum d_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            UNKNOWN(0),
            DELIGHTFUL_BADGE(1);

            /**
             * The integer given in each constant's declaration, returned by a().
             */
            private final int d;

            d_2(int number) {
                d = number;
            }

            @Override
            public final int a() {
                return d;
            }

            @Override
            public final String toString() {
                return "<" + d_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + d + " name=" + name() + ">";
            }

            /**
             * 0 gives UNKNOWN and 1 gives DELIGHTFUL_BADGE; any other integer, such as 2, returns
             * null.
             */
            public static d_2 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        return null;
                    }
                    return DELIGHTFUL_BADGE;
                }
                return UNKNOWN;
            }

            /**
             * Returns bw.a typed as ay.
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return bw.a;
            }
        }

        /**
         * Builder for d, seeded with d.a.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.d, bt.d.b_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public b_2() {
                super(bt.d.a);
            }
        }
    }

    /**
     * Heading enum: HEADING_UNKNOWN is 0, and 1 to 8 run clockwise from NORTH in eighth-turn steps
     * (3 is EAST, 5 is SOUTH).
     */
    public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        HEADING_UNKNOWN(0),
        NORTH(1),
        NORTH_EAST(2),
        EAST(3),
        SOUTH_EAST(4),
        SOUTH(5),
        SOUTH_WEST(6),
        WEST(7),
        NORTH_WEST(8);

        /**
         * Public final, so callers can read the integer directly as well as through a().
         */
        public final int b;

        a_2(int number) {
            b = number;
        }

        @Override
        public final int a() {
            return b;
        }

        @Override
        public final String toString() {
            // Same format as the other enums' toString, with the identity hash differing per run.
            return "<" + bt.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + b + " name=" + name() + ">";
        }

        /**
         * Switch over 0..8. For example a(5) gives SOUTH, while a(9) or a(-1) returns null.
         */
        public static bt.a_2 a(int number) {
            switch (number) {
                case 0:
                    return HEADING_UNKNOWN;
                case 1:
                    return NORTH;
                case 2:
                    return NORTH_EAST;
                case 3:
                    return EAST;
                case 4:
                    return SOUTH_EAST;
                case 5:
                    return SOUTH;
                case 6:
                    return SOUTH_WEST;
                case 7:
                    return WEST;
                case 8:
                    return NORTH_WEST;
                default:
                    return null;
            }
        }

        /**
         * Returns bv.a typed as ay; bt's object table includes this result.
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return bv.a;
        }
    }

    /**
     * Side enum numbered from 1, so it has no constant for 0.
     */
    public enum h_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        SIDE_LEFT(1),
        SIDE_RIGHT(2),
        SIDE_UNSPECIFIED(3);

        public final int d;

        h_2(int number) {
            d = number;
        }

        @Override
        public final int a() {
            return d;
        }

        @Override
        public final String toString() {
            return "<" + bt.h_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + d + " name=" + name() + ">";
        }

        /**
         * Maps 1, 2 and 3 to SIDE_LEFT, SIDE_RIGHT and SIDE_UNSPECIFIED. a(0) returns null, since
         * 0 has no constant here.
         */
        public static bt.h_2 a(int number) {
            if (number != 1) {
                if (number != 2) {
                    if (number != 3) {
                        return null;
                    }
                    return SIDE_UNSPECIFIED;
                }
                return SIDE_RIGHT;
            }
            return SIDE_LEFT;
        }

        /**
         * Returns by.a typed as ay; bt's object table includes this result.
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return by.a;
        }
    }

    /**
     * Turn-kind enum numbered 0 to 8, with TURN_UNKNOWN at 0.
     */
    public enum i_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        TURN_UNKNOWN(0),
        TURN_SLIGHT(1),
        TURN_NORMAL(2),
        TURN_SHARP(3),
        TURN_KEEP(4),
        TURN_UTURN(5),
        TURN_STRAIGHT(6),
        TURN_MERGE(7),
        TURN_FORK(8);

        public final int h;

        i_2(int number) {
            h = number;
        }

        @Override
        public final int a() {
            return h;
        }

        @Override
        public final String toString() {
            return "<" + i_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + h
                    + " name=" + name() + ">";
        }

        /**
         * Switch over 0..8. For example a(7) gives TURN_MERGE, and any value outside that range
         * returns null.
         */
        public static i_2 a(int number) {
            switch (number) {
                case 0:
                    return TURN_UNKNOWN;
                case 1:
                    return TURN_SLIGHT;
                case 2:
                    return TURN_NORMAL;
                case 3:
                    return TURN_SHARP;
                case 4:
                    return TURN_KEEP;
                case 5:
                    return TURN_UTURN;
                case 6:
                    return TURN_STRAIGHT;
                case 7:
                    return TURN_MERGE;
                case 8:
                    return TURN_FORK;
                default:
                    return null;
            }
        }

        /**
         * Returns ca_2.a typed as ay; bt's object table includes this result.
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return ca_2.a;
        }
    }

    /**
     * Nested class with an int, a boolean and a string; bt.e_3 holds one.
     */
    public static final class g_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<bt.g_2, bt.g_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for g_2, set once by its code 7.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bt.g_2> e;
        public static final bt.g_2 a = new bt.g_2();
        public int b;
        public boolean c;
        public String d = "";

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(bt.g_2.class, a);
        }

        private g_2() {}

        @Override
        public final Object a(int method, Object argument) {
            // Same dispatch pattern with a three-entry table, one entry per field.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                                "", objects);
                    }
                case 3:
                    return new bt.g_2();
                case 4:
                    return new bt.g_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = e;
                        if (parser == null) {
                            // Locks on g_2.class.
                            synchronized (bt.g_2.class) {
                                parser = e;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    e = parser;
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
         * Builder for g_2, seeded with g_2.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt.g_2, bt.g_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(bt.g_2.a);
            }
        }
    }

    /**
     * Builder for bt itself, returned by bt's code 5 and seeded with the top-level static
     * instance.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bt, bt.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public b_2() {
            super(bt.a);
        }
    }
}
