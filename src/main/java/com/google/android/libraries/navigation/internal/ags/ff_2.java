/*
 * Defines sixteen message types and four number-keyed enums that the rest of the program fills and
 * reads through public fields. Several of the types are nested inside others. Each type builds one
 * default instance a when the class loads and passes it to ap_2.a. Its a(int, Object) then answers
 * numbered operations with that instance, fresh instances, builders, a field table and a parser
 * cached in a volatile static field. Builders start from the default instance and change the
 * message held in b in a fixed order: first the B()/r() step, then the message's own list method
 * for the target field, and only then the add, remove or set. Types hold one another; for example
 * k holds a d, d holds a b_2, b_2 holds g_2, b_3, a_2 and b_2.d values, and j_2 holds a c_2 and an
 * h_2.
 */
package com.google.android.libraries.navigation.internal.ags;

import java.util.Objects;

// Generated message classes. Each a(int, Object) dispatches on the operation:
// get/set memoized initialization state, message info, new instance, new builder,
// default instance and parser.
public final class ff_2 {
    /**
     * Message with an int b and an ez.a_2 c. It stores no initialization flag, so operation 1 of
     * a(int, Object) always yields 1 and operation 2 changes nothing. b_2 uses this type as the
     * value type of its map field l.
     */
    public static final class f_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.f_2, ff_2.f_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache, filled on the first operation 7 call. Because the field is volatile, a
         * thread that reads a non-null value here also sees a fully constructed parser, which the
         * unlocked first read in a(int, Object) relies on.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.f_2> d;
        /**
         * The shared default instance, built by the private constructor, so b is 0 and c is null.
         * Operation 6, the builder constructor and b_2.c_2's map descriptor all use this same
         * object.
         */
        public static final ff_2.f_2 a = new ff_2.f_2();
        public int b;
        public ez.a_2 c;

        static {
            // Runs once when the class is initialized, after a has been assigned above, because
            // static initializers run in source order. So ap_2.a always receives a non-null
            // default instance.
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.f_2.class, a);
        }

        /**
         * Dispatches on operation - 1, so the accepted operations are 1 through 7. For example,
         * operation 4 reaches case 3 and returns a new empty f_2, while 0 or 8 fall to default and
         * throw UnsupportedOperationException. arg is ignored in every branch here.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    // A boxed constant 1. This type has no stored flag, so the operation handled
                    // at case 1 has nothing to record and just returns null.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Two table entries are handed to ap_2.a together with the default
                        // instance. The array is rebuilt on every call to this operation, not
                        // cached.
                        Object[] objects = {"", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.f_2();
                case 4:
                    return new ff_2.f_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Double-checked locking. The unlocked read serves every call after the
                        // first. The second read inside the synchronized block stops two racing
                        // threads from each building a parser, so d is assigned at most once.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = d;
                        if (parser == null) {
                            synchronized (ff_2.f_2.class) {
                                parser = d;
                                if (parser == null) {
                                    // The parser is built around the default instance a.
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

        /**
         * Private, so instances come only from a's initializer and from case 3. Both leave every
         * field at its Java default.
         */
        private f_2() {}

        /**
         * Builder for f_2; it declares no setters of its own.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.f_2, ff_2.f_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                // Starts from the shared default instance rather than from a fresh message.
                super(ff_2.f_2.a);
            }
        }
    }

    /**
     * Message with no fields at all, so its field table is an empty array. c_2 keeps a list of
     * these in r.
     */
    public static final class e extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.e, ff_2.e.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for e, filled under the e class lock on first request.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.e> b;
        /**
         * Default instance returned by operation 6 and passed to the builder's superclass.
         */
        public static final ff_2.e a = new ff_2.e();

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.e.class, a);
        }

        /**
         * Same operation layout as f_2: 1 yields constant 1, 2 does nothing, 3 returns the table
         * info, 4 a new e, 5 a new builder, 6 the default instance and 7 the cached parser.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // A zero-length table, consistent with e declaring no data fields.
                        Object[] objects = new Object[0];
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.e();
                case 4:
                    return new ff_2.e.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Same double-checked pattern as the other types. It locks on e.class, so
                        // it never waits on another type's parser creation.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = b;
                        if (parser == null) {
                            synchronized (ff_2.e.class) {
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
         * Private constructor; builders and case 3 are the only ways to get more instances.
         */
        private e() {}

        /**
         * Builder for e; with no fields it has nothing to set.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.e, ff_2.e.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(ff_2.e.a);
            }
        }
    }

    /**
     * Message with ints b and c, a long e and a String d that starts as the empty string rather
     * than null. k holds one of these in f.
     */
    public static final class i_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<i_2, i_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache, named f and filled lazily in case 6.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<i_2> f;
        /**
         * Default instance: b, c and e are 0 and d is the empty string.
         */
        public static final i_2 a = new i_2();
        public int b;
        public int c;
        public long e;
        /**
         * Initialized here, so reading d on any fresh instance gives an empty String, never null.
         */
        public String d = "";

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(i_2.class, a);
        }

        /**
         * Private constructor; field initializers above still run for every instance.
         */
        private i_2() {}

        /**
         * Dispatch as in f_2. This type keeps no flag, so case 0 always answers 1.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Four entries are passed for this type's table.
                        Object[] objects = {"", "", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new i_2();
                case 4:
                    return new i_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the single parser, re-checking f under the i_2 class
                        // lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = f;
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for i_2, seeded with i_2.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<i_2, i_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(i_2.a);
            }
        }
    }

    /**
     * Message with an int b, an adh.dv c, longs d and e, ints g, h and i, and a String f. j_2
     * holds one of these in its field i.
     */
    public static final class h_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.h_2, ff_2.h_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache, named j; the data fields of this type stop at i.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.h_2> j;
        /**
         * Default instance: numbers are 0, c is null and f is empty.
         */
        public static final ff_2.h_2 a = new ff_2.h_2();
        public int b;
        public com.google.android.libraries.navigation.internal.adh.dv c;
        public long d;
        public long e;
        public int g;
        public int h;
        public int i;
        /**
         * Starts as the empty string, so f is non-null on every instance, including the default.
         */
        public String f = "";

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.h_2.class, a);
        }

        private h_2() {}

        /**
         * Dispatch on operation - 1. The flag is constant 1, and unknown operations throw
         * UnsupportedOperationException.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Eight table entries and no class objects, matching that h_2 has no list
                        // fields.
                        Object[] objects = {"", "", "", "", "", "", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.h_2();
                case 4:
                    return new ff_2.h_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // First call builds the parser under the h_2 class lock; later calls
                        // return the volatile j directly.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = j;
                        if (parser == null) {
                            synchronized (ff_2.h_2.class) {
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
         * Builder for h_2, seeded with the default instance.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.h_2, ff_2.h_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(ff_2.h_2.a);
            }
        }
    }

    /**
     * Message whose b_2 c, nested aeo, adg and adh values and String g sit beside a list i of
     * aey.f_2. k holds one of these in c. Unlike the types above, it stores an initialization flag
     * in k, so operations 1 and 2 read and write real state.
     */
    public static final class d extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.d, ff_2.d.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for d, named j.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.d> j;
        /**
         * Default instance that every d.a_2 builder starts from.
         */
        public static final ff_2.d a = new ff_2.d();
        public int b;
        public ff_2.b_2 c;
        public com.google.android.libraries.navigation.internal.aeo.az d_3;
        public com.google.android.libraries.navigation.internal.adg.a_2 e;
        public com.google.android.libraries.navigation.internal.aeo.s_2 f;
        public com.google.android.libraries.navigation.internal.adh.el_2 h;
        /**
         * The flag starts at 2, a value operation 2 can never write: it stores 0 when arg is null
         * and 1 otherwise. So reading 2 shows that operation 2 has not yet run on this instance.
         */
        private byte k = 2;
        public String g = "";
        /**
         * Every instance, including the default, starts with the same cr.b object here, cast to
         * the element type. a() decides whether to replace it before any write.
         */
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aey.f_2> i = (com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aey.f_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;

        static {
            // Runs after a is assigned, so the registered default is never null.
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.d.class, a);
        }

        private d() {}

        /**
         * Example on a fresh d: operation 1 returns 2. After a(2, null) it returns 0, and after
         * a(2, x) with any non-null x it returns 1.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return k;
                case 1:
                    // Only the nullness of arg matters; its value and type are never inspected.
                    k = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Nine entries. The last, aey.f_2.class, matches the element type of list
                        // i.
                        Object[] objects = {"", "", "", "", "", "", "", "",
                                com.google.android.libraries.navigation.internal.aey.f_2.class};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.d();
                case 4:
                    return new ff_2.d.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily builds the d parser once, using the same double-checked locking
                        // as the other types.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = j;
                        if (parser == null) {
                            synchronized (ff_2.d.class) {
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
         * Called by the builder before it writes to i. When list.c() is false, i is replaced by
         * ap_2.a(list); when it is true, the existing list stays and is written in place.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aey.f_2> list = i;
            if (!list.c()) {
                i = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Builder for d; its only setter appends a batch of aey.f_2 values to i.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.d, ff_2.d.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(ff_2.d.a);
            }

            /**
             * Appends the elements of iterable to i through afo.a_2.a, after the B()/r() step and
             * after a() has prepared i.
             */
            public final ff_2.d.a_2 a(Iterable<? extends com.google.android.libraries.navigation.internal.aey.f_2> iterable) {
                // b is read again below, after this check, so the cast sees whatever b holds once
                // r() has run.
                if (!b.B()) {
                    r();
                }
                ff_2.d message = (ff_2.d) b;
                // Must come before the append, so the append goes to the list a() leaves in i, not
                // the one held before.
                message.a();
                com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.i);
                return this;
            }
        }
    }

    /**
     * The largest message here. It holds ints b, h, i, t and e, a g_2 j, a b_3 w, a map l from
     * Integer to f_2, q_2 fields n and u, and ten lists. Its builder reads or writes only lists f,
     * m, c, d_3 and s.
     */
    public static final class b_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.b_2, ff_2.b_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache y, referenced qualified in case 6.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.b_2> y;
        public static final ff_2.b_2 a = new ff_2.b_2();
        public int b;
        public int h;
        public int i;
        public ff_2.g_2 j;
        public com.google.android.libraries.navigation.internal.aei.a_2 p;
        public com.google.android.libraries.navigation.internal.aep.cv q;
        public int t;
        public com.google.android.libraries.navigation.internal.aep.cg_2 v;
        public b_3 w;
        /**
         * Map field, starting as the shared by.a object. b_2.c_2.a describes its Integer key and
         * f_2 value.
         */
        public com.google.android.libraries.navigation.internal.afo.by<Integer, ff_2.f_2> l = (com.google.android.libraries.navigation.internal.afo.by<Integer, ff_2.f_2>) com.google.android.libraries.navigation.internal.afo.by.a;
        /**
         * Flag z starts at 2 and moves to 0 or 1 only through operation 2.
         */
        private byte z = 2;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.di_2> c;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.dd_2> d_3;
        public int e;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.cr> f;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.cy> g;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.aw> k;
        public com.google.android.libraries.navigation.internal.afo.be_2<ff_2.a_2> m;
        public com.google.android.libraries.navigation.internal.afo.q_2 n;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.cd_2> o;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.u_2.g_2> r;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.u_2.f_2> s;
        public com.google.android.libraries.navigation.internal.afo.q_2 u;
        public com.google.android.libraries.navigation.internal.afo.be_2<ff_2.b_2.d> x;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.b_2.class, a);
        }

        /**
         * Points every list field at the one cr.b object, and n and u at the one q_2.a object. So
         * a fresh b_2 shares these with every other fresh instance until a list method replaces
         * one.
         */
        private b_2() {
            com.google.android.libraries.navigation.internal.afo.cr emptyList = com.google.android.libraries.navigation.internal.afo.cr.b;
            c = emptyList;
            d_3 = emptyList;
            // e is the only int field given a non-zero start, 6; all other ints begin at 0.
            e = 6;
            f = emptyList;
            g = emptyList;
            k = emptyList;
            m = emptyList;
            // Chained assignment: n gets q_2.a, and the same object is kept in emptyBytes for u
            // below.
            com.google.android.libraries.navigation.internal.afo.q_2 emptyBytes = n = com.google.android.libraries.navigation.internal.afo.q_2.a;
            o = emptyList;
            r = emptyList;
            s = emptyList;
            u = emptyBytes;
            x = emptyList;
        }

        /**
         * Dispatch with a real flag, as in d: operation 1 returns z, and operation 2 sets z from
         * the nullness of arg.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return z;
                case 1:
                    z = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Empty strings are mixed with class objects matching list element types:
                        // di_2 for c, cr for f, ff_2.a_2 for m, cd_2 for o, u_2.g_2 for r, u_2.f_2
                        // for s, aw for k, dd_2 for d_3, cy for g and b_2.d for x. There are also
                        // two b() results and, last, the map descriptor c_2.a for l.
                        Object[] objects = {"", "", com.google.android.libraries.navigation.internal.aep.di_2.class, "",
                                com.google.android.libraries.navigation.internal.aep.cr.class, "", "",
                                ((com.google.android.libraries.navigation.internal.aep.u_2.d) null).b(), "", "",
                                ff_2.a_2.class, "", "",
                                com.google.android.libraries.navigation.internal.aep.cd_2.class, "", "", "",
                                com.google.android.libraries.navigation.internal.aep.u_2.g_2.class, "",
                                com.google.android.libraries.navigation.internal.aep.u_2.f_2.class, "", "", "", "",
                                com.google.android.libraries.navigation.internal.aep.aw.class, "",
                                com.google.android.libraries.navigation.internal.aep.dd_2.class, "",
                                com.google.android.libraries.navigation.internal.aey.u_2.b(), "", "",
                                com.google.android.libraries.navigation.internal.aep.cy.class, "", ff_2.b_2.d.class,
                                "", ff_2.b_2.c_2.a};
                        // Hands the default instance and that table to ap_2.a. Every entry array
                        // is built fresh per call.
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.b_2();
                case 4:
                    return new ff_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // The same static y the class declares, written with its full qualifier,
                        // read once without the lock and once with it.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = ff_2.b_2.y;
                        if (parser == null) {
                            synchronized (ff_2.b_2.class) {
                                parser = ff_2.b_2.y;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    ff_2.b_2.y = parser;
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
         * Prepares d_3, following the list.c() rule described at d.a(). The builder's c(int) calls
         * it before removing from d_3.
         */
        public final void b() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.dd_2> list = this.d_3;
            if (!list.c()) {
                this.d_3 = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares s; the builder's add taking a u_2.f_2.b_2 calls it right before add.
         */
        public final void c() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.u_2.f_2> list = s;
            if (!list.c()) {
                s = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares f. Three builder methods call it: add from a cr builder, add of a cr value, and
         * set at an index.
         */
        public final void d() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.cr> list = f;
            if (!list.c()) {
                f = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares c, not f. The builder's d(int) calls it before removing from c.
         */
        public final void f() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.di_2> list = c;
            if (!list.c()) {
                c = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares m; the builder's add of an ff_2.a_2 value calls it before appending.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.be_2<ff_2.a_2> list = m;
            if (!list.c()) {
                m = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Message with an int b and an aes.e c. b_2 keeps a list of these in x.
         */
        public static final class d
                extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.b_2.d, ff_2.b_2.d.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Parser cache for b_2.d, named d_3.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.b_2.d> d_3;
            /**
             * Default instance shared by operation 6 and the nested builder.
             */
            public static final ff_2.b_2.d a = new ff_2.b_2.d();
            public int b;
            public com.google.android.libraries.navigation.internal.aes.e c;

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.b_2.d.class, a);
            }

            /**
             * Constant flag 1 and no stored state; operations outside 1 to 7 throw.
             */
            @Override
            public final Object a(int operation, Object arg) {
                switch (operation - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            // Two table entries.
                            Object[] objects = {"", ""};
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                        }
                    case 3:
                        return new ff_2.b_2.d();
                    case 4:
                        return new ff_2.b_2.d.a_2();
                    case 5:
                        return a;
                    case 6:
                        {
                            // Double-checked creation of the one parser, locked on b_2.d.class.
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = d_3;
                            if (parser == null) {
                                synchronized (ff_2.b_2.d.class) {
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

            /**
             * Private constructor, so case 3 and the default instance are the only sources.
             */
            private d() {}

            /**
             * Builder for b_2.d, starting from its default instance.
             */
            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.b_2.d, ff_2.b_2.d.a_2>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_2() {
                    super(ff_2.b_2.d.a);
                }
            }
        }

        /**
         * Type with no data fields of its own, only the flag c. It extends ap_2.c_2 rather than
         * ap_2, and its builder extends ap_2.d. b_2 holds one of these in w.
         */
        public static final class b_3
                extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<b_3, b_3.a_2> {
            /**
             * Parser cache for b_3.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<b_3> b;
            public static final b_3 a = new b_3();
            /**
             * Flag starting at 2, written as 0 or 1 by operation 2.
             */
            private byte c = 2;

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(b_3.class, a);
            }

            private b_3() {}

            /**
             * Operation 1 returns the stored flag c, unlike the constant 1 of the types without a
             * flag.
             */
            @Override
            public final Object a(int operation, Object arg) {
                switch (operation - 1) {
                    case 0:
                        return c;
                    case 1:
                        c = (byte) (arg == null ? 0 : 1);
                        return null;
                    case 2:
                        {
                            // Empty table, matching that b_3 declares no data fields.
                            Object[] objects = new Object[0];
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                        }
                    case 3:
                        return new b_3();
                    case 4:
                        return new b_3.a_2();
                    case 5:
                        return a;
                    case 6:
                        {
                            // Builds the b_3 parser once under the b_3 class lock.
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = b;
                            if (parser == null) {
                                synchronized (b_3.class) {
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
             * Builder for b_3, extending ap_2.d to pair with ap_2.c_2.
             */
            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.d<b_3, b_3.a_2> {
                public a_2() {
                    super(b_3.a);
                }
            }
        }

        /**
         * Builder for b_2. Its getters read the current message directly, and its mutators run the
         * B()/r() step and a list method first.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.b_2, ff_2.b_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(ff_2.b_2.a);
            }

            /**
             * Reads element index of f from the message in b. It skips the B()/r() step, so a read
             * never triggers r().
             */
            public final com.google.android.libraries.navigation.internal.aep.cr a(int index) {
                return ((ff_2.b_2) b).f.get(index);
            }

            /**
             * Reads element index of m, likewise without the B()/r() step.
             */
            public final ff_2.a_2 b(int index) {
                return ((ff_2.b_2) b).m.get(index);
            }

            // Removes the element at the given index.
            public final ff_2.b_2.a_2 c(int index) {
                // Removal from d_3: the B()/r() step first, then message.b() prepares d_3, then
                // the index is passed straight to remove without its own range check.
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                // b() is the d_3 list method; calling another list method here would leave d_3
                // unprepared before the remove.
                message.b();
                message.d_3.remove(index);
                return this;
            }

            // Removes the element at the given index.
            public final ff_2.b_2.a_2 d(int index) {
                // Removal from c. After the B()/r() step, message.f() prepares c; f() handles list
                // c, not list f.
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                message.f();
                message.c.remove(index);
                return this;
            }

            /**
             * Appends value to m. requireNonNull runs before a() and add, so a null value throws
             * NullPointerException and leaves m unchanged, although r() may already have run.
             */
            public final ff_2.b_2.a_2 a(ff_2.a_2 value) {
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                Objects.requireNonNull(value);
                message.a();
                message.m.add(value);
                return this;
            }

            /**
             * Appends the message built by builder.p() to s. p() is called once per invocation,
             * and its result is cast through ap_2 to u_2.f_2 before the null check.
             */
            public final ff_2.b_2.a_2 a(com.google.android.libraries.navigation.internal.aep.u_2.f_2.b_2 builder) {
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                // The double cast goes through ap_2 because p() is typed more broadly than
                // u_2.f_2.
                com.google.android.libraries.navigation.internal.aep.u_2.f_2 built = (com.google.android.libraries.navigation.internal.aep.u_2.f_2) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
                Objects.requireNonNull(built);
                message.c();
                message.s.add(built);
                return this;
            }

            /**
             * Same flow as the s overload, but it builds a cr from builder and appends it to f
             * after d() prepares f.
             */
            public final ff_2.b_2.a_2 a(com.google.android.libraries.navigation.internal.aep.cr.a_2 builder) {
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                com.google.android.libraries.navigation.internal.aep.cr built = (com.google.android.libraries.navigation.internal.aep.cr) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
                Objects.requireNonNull(built);
                message.d();
                message.f.add(built);
                return this;
            }

            /**
             * Appends a ready cr value to f. A null value throws before d() or add run.
             */
            public final ff_2.b_2.a_2 a(com.google.android.libraries.navigation.internal.aep.cr value) {
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                Objects.requireNonNull(value);
                message.d();
                message.f.add(value);
                return this;
            }

            /**
             * Replaces the element at index in f with value. The null check and d() run first,
             * like the other f writers.
             */
            public final ff_2.b_2.a_2 a(int index, com.google.android.libraries.navigation.internal.aep.cr value) {
                if (!b.B()) {
                    r();
                }
                ff_2.b_2 message = (ff_2.b_2) b;
                Objects.requireNonNull(value);
                message.d();
                message.f.set(index, value);
                return this;
            }
        }

        /**
         * Holds one static descriptor pairing INT32 keys, default Integer 0, with MESSAGE values,
         * default f_2.a. It is the last entry of b_2's field table and matches the type of map l.
         */
        public static final class c_2 {
            /**
             * Built at class load of c_2, which needs f_2.a to exist; referencing f_2 here
             * initializes it first.
             */
            public static final com.google.android.libraries.navigation.internal.afo.bw<Integer, ff_2.f_2> a = com.google.android.libraries.navigation.internal.afo.bw.a(com.google.android.libraries.navigation.internal.afo.eh_2.INT32,
                    Integer.valueOf(0), com.google.android.libraries.navigation.internal.afo.eh_2.MESSAGE, ff_2.f_2.a);
        }
    }

    /**
     * Message with ints b and e and two int lists c and d. b_2 keeps a list of these in m. Its
     * builder class is a_3.
     */
    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.a_2, ff_2.a_2.a_3>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache for a_2, named f.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.a_2> f;
        /**
         * Default instance used by operation 6 and the a_3 builder.
         */
        public static final ff_2.a_2 a = new ff_2.a_2();
        public int b;
        public int e;
        public com.google.android.libraries.navigation.internal.afo.ba_2 c;
        /**
         * Chained initializer: c is set to as.b and d gets the same object, so both lists of a
         * fresh instance start as one shared object. a() and b() prepare each list separately
         * before it is written.
         */
        public com.google.android.libraries.navigation.internal.afo.ba_2 d = c = com.google.android.libraries.navigation.internal.afo.as.b;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.a_2.class, a);
        }

        private a_2() {}

        /**
         * Constant flag 1. Case 4 returns a new a_3, the builder class for this type.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Four table entries.
                        Object[] objects = {"", "", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily builds the a_2 parser, with the usual re-check under the class
                        // lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = f;
                        if (parser == null) {
                            synchronized (ff_2.a_2.class) {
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

        /**
         * Prepares d; the builder's b(int) calls it before appending.
         */
        public final void b() {
            com.google.android.libraries.navigation.internal.afo.ba_2 list = d;
            if (!list.c()) {
                d = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares c; the builder's a(int) calls it before appending.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.ba_2 list = c;
            if (!list.c()) {
                c = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Builder for a_2, offering one int setter for each of its two lists.
         */
        public static final class a_3
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.a_2, a_3>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_3() {
                super(ff_2.a_2.a);
            }

            /**
             * Passes value to c.d after the B()/r() step and a(). The method names cross: builder
             * a(int) writes c, and builder b(int) writes d.
             */
            public final a_3 a(int value) {
                if (!b.B()) {
                    r();
                }
                ff_2.a_2 message = (ff_2.a_2) b;
                message.a();
                message.c.d(value);
                return this;
            }

            /**
             * Passes value to d.d after b() prepares d. b() must be the call here, since a()
             * prepares c and would leave d untouched.
             */
            public final a_3 b(int value) {
                if (!b.B()) {
                    r();
                }
                ff_2.a_2 message = (ff_2.a_2) b;
                message.b();
                message.d.d(value);
                return this;
            }
        }
    }

    /**
     * Message extending ap_2.c_2 with a flag B, several ints and booleans, an Object d, nested
     * adg, aeo, aey and aes values, a g_2 i, an m_2 t, and lists e, h, k and r. j_2 holds one of
     * these in c.
     */
    public static final class c_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<ff_2.c_2, ff_2.c_2.b_2> {
        /**
         * Parser cache, named A.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.c_2> A;
        public static final ff_2.c_2 a = new ff_2.c_2();
        public int b;
        public int c;
        public Object d;
        public com.google.android.libraries.navigation.internal.adg.a_2 f;
        public ff_2.g_2 i;
        public int l;
        public boolean o;
        public boolean p;
        public com.google.android.libraries.navigation.internal.aeo.av q;
        public boolean s;
        public m_2 t;
        public boolean u;
        public boolean w;
        public com.google.android.libraries.navigation.internal.aeo.bc_2 x;
        public com.google.android.libraries.navigation.internal.aey.c_2 y;
        public com.google.android.libraries.navigation.internal.aes.o_2 z;
        /**
         * Flag B, starting at 2 until operation 2 writes 0 or 1.
         */
        private byte B = 2;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.de_2> e;
        public int g;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.bg_2.e> h;
        public int j;
        public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.cz> k;
        public String m;
        public com.google.android.libraries.navigation.internal.afo.q_2 n;
        public com.google.android.libraries.navigation.internal.afo.be_2<ff_2.e> r;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.c_2.class, a);
        }

        /**
         * Lists e, h, k and r all start as the one cr.b object, n as q_2.a and m as the empty
         * string. g and j start at 2, not 0.
         */
        private c_2() {
            com.google.android.libraries.navigation.internal.afo.cr emptyList = com.google.android.libraries.navigation.internal.afo.cr.b;
            e = emptyList;
            g = 2;
            h = emptyList;
            j = 2;
            k = emptyList;
            m = "";
            n = com.google.android.libraries.navigation.internal.afo.q_2.a;
            r = emptyList;
        }

        /**
         * Flag-backed dispatch: operation 1 returns B, and operation 2 writes B from the nullness
         * of arg.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return B;
                case 1:
                    B = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Class objects de_2, cz, e and bg_2.e match the element types of lists e,
                        // k, r and h. Four b() results, including c_2.a_2.b(), sit among the other
                        // entries.
                        Object[] objects = {"", "", "", "",
                                com.google.android.libraries.navigation.internal.aep.de_2.class, "", "",
                                com.google.android.libraries.navigation.internal.aep.bg_2.b_2.b(), "", "",
                                com.google.android.libraries.navigation.internal.aep.ab_2.a_2.b(), "",
                                com.google.android.libraries.navigation.internal.aep.cz.class, "", "", "", "", "",
                                "", "", "", com.google.android.libraries.navigation.internal.aey.t_2.b(), "",
                                ff_2.c_2.a_2.b(), "", ff_2.e.class, "", "", "", "", "",
                                com.google.android.libraries.navigation.internal.aep.bg_2.e.class};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.c_2();
                case 4:
                    return new ff_2.c_2.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Creates the c_2 parser on first request under the c_2 class lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = A;
                        if (parser == null) {
                            synchronized (ff_2.c_2.class) {
                                parser = A;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    A = parser;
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
         * Prepares h; the builder's overload taking a bg_2.e.a_2 calls it before appending.
         */
        public final void b() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.bg_2.e> list = h;
            if (!list.c()) {
                h = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares k for the builder's add of a cz value.
         */
        public final void c() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.cz> list = k;
            if (!list.c()) {
                k = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares e for the builder's add of a de_2 value.
         */
        public final void d() {
            com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aep.de_2> list = e;
            if (!list.c()) {
                e = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares r for the builder's Iterable overload.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.be_2<ff_2.e> list = this.r;
            if (!list.c()) {
                this.r = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Two-constant enum numbered 0 and 1. Each constant keeps its number in a, and a() returns
         * it.
         */
        public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            UNKNOWN_TRANSIT_PATTERN(0),
            BEST_TRANSIT_PATTERN(1);

            public final int a;

            /**
             * Stores the number passed by the constant declaration, 0 or 1.
             */
            a_2(int number) {
                a = number;
            }

            @Override
            public final int a() {
                return a;
            }

            /**
             * Concatenates the class name, the identity hash in hex, the number and the name. For
             * BEST_TRANSIT_PATTERN it ends with number=1 name=BEST_TRANSIT_PATTERN.
             */
            @Override
            public final String toString() {
                return "" + ff_2.c_2.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + a + " name=" + name() + "";
            }

            /**
             * Maps a number to its constant: 0 gives UNKNOWN_TRANSIT_PATTERN and 1 gives
             * BEST_TRANSIT_PATTERN. Any other value, such as 2 or -1, gives null rather than
             * throwing, so callers must check for null.
             */
            public static ff_2.c_2.a_2 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        return null;
                    }
                    return BEST_TRANSIT_PATTERN;
                }
                return UNKNOWN_TRANSIT_PATTERN;
            }

            /**
             * Returns fg_2.a; c_2's field table includes this result.
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return fg_2.a;
            }
        }

        /**
         * Builder for c_2, extending ap_2.d. Its adders cover lists r, h, k and e.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.d<ff_2.c_2, ff_2.c_2.b_2> {
            public b_2() {
                super(ff_2.c_2.a);
            }

            /**
             * Appends the e values from iterable to r through afo.a_2.a, after a() prepares r.
             */
            public final ff_2.c_2.b_2 a(Iterable<? extends ff_2.e> iterable) {
                if (!b.B()) {
                    r();
                }
                ff_2.c_2 message = (ff_2.c_2) b;
                message.a();
                com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.r);
                return this;
            }

            /**
             * Builds a bg_2.e from builder with p(), null-checks it, prepares h with b(), then
             * appends it.
             */
            public final ff_2.c_2.b_2 a(com.google.android.libraries.navigation.internal.aep.bg_2.e.a_2 builder) {
                if (!b.B()) {
                    r();
                }
                ff_2.c_2 message = (ff_2.c_2) b;
                com.google.android.libraries.navigation.internal.aep.bg_2.e built = (com.google.android.libraries.navigation.internal.aep.bg_2.e) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
                Objects.requireNonNull(built);
                message.b();
                message.h.add(built);
                return this;
            }

            /**
             * Appends a cz to k. A null value throws before c() or add run.
             */
            public final ff_2.c_2.b_2 a(com.google.android.libraries.navigation.internal.aep.cz value) {
                if (!b.B()) {
                    r();
                }
                ff_2.c_2 message = (ff_2.c_2) b;
                Objects.requireNonNull(value);
                message.c();
                message.k.add(value);
                return this;
            }

            /**
             * Appends a de_2 to e. d() is the e list method, called only after the null check
             * passes.
             */
            public final ff_2.c_2.b_2 a(com.google.android.libraries.navigation.internal.aep.de_2 value) {
                if (!b.B()) {
                    r();
                }
                ff_2.c_2 message = (ff_2.c_2) b;
                Objects.requireNonNull(value);
                message.d();
                message.e.add(value);
                return this;
            }
        }
    }

    /**
     * Message with int b and int c; c_2 holds one of these in t.
     */
    public static final class m_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<m_2, m_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<m_2> d;
        public static final m_2 a = new m_2();
        public int b;
        /**
         * c starts at 1, so a fresh m_2 and the default instance both carry 1 there, not 0.
         */
        public int c = 1;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(m_2.class, a);
        }

        private m_2() {}

        /**
         * Constant flag 1; arg is never read.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Three entries, the last being aeo.cs.b_2.b().
                        Object[] objects = {"", "", com.google.android.libraries.navigation.internal.aeo.cs.b_2.b()};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new m_2();
                case 4:
                    return new m_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Double-checked creation of the m_2 parser.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = d;
                        if (parser == null) {
                            synchronized (m_2.class) {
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

        /**
         * Builder for m_2, seeded with m_2.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<m_2, m_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(m_2.a);
            }
        }
    }

    /**
     * Message with many scalar and nested fields, an Object e, an l_2 g and an int list n. b_2
     * holds one of these in j and c_2 holds one in i.
     */
    public static final class g_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<ff_2.g_2, ff_2.g_2.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Parser cache, named B; the data field A is a separate boolean.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ff_2.g_2> B;
        public static final ff_2.g_2 a = new ff_2.g_2();
        public boolean A;
        public int b;
        public int c;
        public int d;
        public Object e;
        public com.google.android.libraries.navigation.internal.aep.cp_2 f;
        public l_2 g;
        public com.google.android.libraries.navigation.internal.aep.ae_2 h;
        public com.google.android.libraries.navigation.internal.aep.da_2 i;
        public int k;
        public boolean m;
        public com.google.android.libraries.navigation.internal.aey.g_2 o;
        public boolean p;
        public com.google.android.libraries.navigation.internal.aep.bg_2.f_2 q;
        public boolean r;
        public com.google.android.libraries.navigation.internal.aep.bg_2.d s;
        public com.google.android.libraries.navigation.internal.aep.b_2 t;
        public boolean v;
        public com.google.android.libraries.navigation.internal.aeu.a_2 w;
        public com.google.android.libraries.navigation.internal.aey.d x;
        public com.google.android.libraries.navigation.internal.aey.a_2 y;
        public boolean z;
        /**
         * Non-default starts: j is 3, l is 1 and u is true. Every other field keeps its Java
         * default.
         */
        public int j = 3;
        public int l = 1;
        /**
         * n starts as the shared as.b object; a() runs before the builder writes it.
         */
        public com.google.android.libraries.navigation.internal.afo.ba_2 n = com.google.android.libraries.navigation.internal.afo.as.b;
        public boolean u = true;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(ff_2.g_2.class, a);
        }

        private g_2() {}

        /**
         * Constant flag 1; case 4 returns a g_2.b_2 builder.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // The table includes g_2.a_2.b() and bg_2.c_2.class among its entries.
                        Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", ff_2.g_2.a_2.b(), "", "", "", "",
                                com.google.android.libraries.navigation.internal.aep.bg_2.c_2.class, "", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ff_2.g_2();
                case 4:
                    return new ff_2.g_2.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Builds the g_2 parser once, under the g_2 class lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = B;
                        if (parser == null) {
                            synchronized (ff_2.g_2.class) {
                                parser = B;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    B = parser;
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
         * Prepares n before the builder's Iterable overload writes it, following the list.c() rule
         * used throughout.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.ba_2 list = this.n;
            if (!list.c()) {
                this.n = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Four-constant enum numbered 0 to 3; the number is stored in e.
         */
        public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            UNKNOWN_TRIP_ORDER(0),
            DEFAULT_TRIP_ORDER(1),
            DISTANCE_TRIP_ORDER(2),
            DELTA_TO_TARGET_DISTANCE_ORDER(3);

            public final int e;

            a_2(int number) {
                e = number;
            }

            @Override
            public final int a() {
                return e;
            }

            /**
             * Same layout as the other enums' toString: class name, identity hash in hex, number
             * and name.
             */
            @Override
            public final String toString() {
                return "" + ff_2.g_2.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + e + " name=" + name() + "";
            }

            /**
             * Each number from 0 to 3 maps to one constant; for example, 2 gives
             * DISTANCE_TRIP_ORDER. 4 or any negative number gives null.
             */
            public static ff_2.g_2.a_2 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            if (number != 3) {
                                return null;
                            }
                            return DELTA_TO_TARGET_DISTANCE_ORDER;
                        }
                        return DISTANCE_TRIP_ORDER;
                    }
                    return DEFAULT_TRIP_ORDER;
                }
                return UNKNOWN_TRIP_ORDER;
            }

            /**
             * Returns fh_2.a, which g_2's field table includes.
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return fh_2.a;
            }
        }

        /**
         * Builder for g_2; its one setter fills list n.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ff_2.g_2, ff_2.g_2.b_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public b_2() {
                super(ff_2.g_2.a);
            }

            /**
             * Appends the Integers from iterable to n through afo.a_2.a, after a() prepares n.
             */
            public final ff_2.g_2.b_2 a(Iterable<? extends Integer> iterable) {
                if (!b.B()) {
                    r();
                }
                ff_2.g_2 message = (ff_2.g_2) b;
                message.a();
                com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.n);
                return this;
            }
        }
    }

    /**
     * Message with int b and boolean c; g_2 holds one of these in g.
     */
    public static final class l_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<l_2, l_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<l_2> d;
        public static final l_2 a = new l_2();
        public int b;
        public boolean c;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(l_2.class, a);
        }

        /**
         * Constant flag 1; case 4 returns a new l_2.a_2.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Two table entries.
                        Object[] objects = {"", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new l_2();
                case 4:
                    return new l_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazy parser creation, re-checked under the l_2 class lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = d;
                        if (parser == null) {
                            synchronized (l_2.class) {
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

        private l_2() {}

        /**
         * Builder for l_2, seeded with the default instance.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<l_2, l_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(l_2.a);
            }
        }
    }

    /**
     * Message extending ap_2.c_2 with a flag i, a d c, an int e, an i_2 f, a k.a_2 g and a list d
     * of fb_2.e.
     */
    public static final class k extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<k, k.c_2> {
        /**
         * Parser cache, named h.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<k> h;
        public static final k a = new k();
        public int b;
        public ff_2.d c;
        public int e;
        public i_2 f;
        public k.a_2 g;
        /**
         * Flag starting at 2 until operation 2 writes 0 or 1.
         */
        private byte i = 2;
        /**
         * Starts as the shared cr.b object; a() prepares it before the builder appends.
         */
        public com.google.android.libraries.navigation.internal.afo.be_2<fb_2.e> d = (com.google.android.libraries.navigation.internal.afo.be_2<fb_2.e>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(k.class, a);
        }

        private k() {}

        /**
         * Flag-backed dispatch; case 4 returns a k.c_2 builder.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return i;
                case 1:
                    i = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // fb_2.e.class matches list d, and k.b_2.b() comes from the nested enum.
                        Object[] objects = {"", "", "", fb_2.e.class, "", k.b_2.b(), "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new k();
                case 4:
                    return new k.c_2();
                case 5:
                    return a;
                case 6:
                    {
                        // First call builds the parser for k under the k class lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = h;
                        if (parser == null) {
                            synchronized (k.class) {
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
         * Prepares d before the builder's Iterable overload appends to it.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.be_2<fb_2.e> list = d;
            if (!list.c()) {
                d = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Nested message with an int b and Strings c and d, both starting empty; k holds one of
         * these in g.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<k.a_2, k.a_2.a_3>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            /**
             * Parser cache for k.a_2, named e.
             */
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<k.a_2> e;
            public static final k.a_2 a = new k.a_2();
            public int b;
            public String c = "";
            public String d = "";

            static {
                com.google.android.libraries.navigation.internal.afo.ap_2.a(k.a_2.class, a);
            }

            private a_2() {}

            @Override
            public final Object a(int operation, Object arg) {
                switch (operation - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            // Three table entries.
                            Object[] objects = {"", "", ""};
                            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                        }
                    case 3:
                        return new k.a_2();
                    case 4:
                        return new a_3();
                    case 5:
                        return a;
                    case 6:
                        {
                            // Double-checked creation of the k.a_2 parser.
                            com.google.android.libraries.navigation.internal.afo.cn_2 parser = e;
                            if (parser == null) {
                                synchronized (k.a_2.class) {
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
             * Builder for k.a_2, named a_3.
             */
            public static final class a_3
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<k.a_2, a_3>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_3() {
                    super(k.a_2.a);
                }
            }
        }

        /**
         * Three-constant enum numbered 0 to 2; the number is stored in c.
         */
        public enum b_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            UNKNOWN_DIRECTIONS_SOURCE_ENUM(0),
            ONLINE(1),
            OFFLINE(2);

            public final int c;

            b_2(int number) {
                c = number;
            }

            @Override
            public final int a() {
                return c;
            }

            @Override
            public final String toString() {
                return "" + k.b_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            /**
             * 0, 1 and 2 give UNKNOWN_DIRECTIONS_SOURCE_ENUM, ONLINE and OFFLINE; 3 or any
             * negative number gives null.
             */
            public static k.b_2 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            return null;
                        }
                        return OFFLINE;
                    }
                    return ONLINE;
                }
                return UNKNOWN_DIRECTIONS_SOURCE_ENUM;
            }

            /**
             * Returns fj_2.a, which sits in k's field table through k.b_2.b().
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return fj_2.a;
            }
        }

        /**
         * Builder for k, extending ap_2.d; it adds batches to list d.
         */
        public static final class c_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.d<k, k.c_2> {
            public c_2() {
                super(k.a);
            }

            /**
             * Appends the fb_2.e values from iterable to d through afo.a_2.a, after a() prepares
             * d.
             */
            public final k.c_2 a(Iterable<? extends fb_2.e> iterable) {
                if (!b.B()) {
                    r();
                }
                k message = (k) b;
                message.a();
                com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.d);
                return this;
            }
        }
    }

    /**
     * Message extending ap_2.c_2 with a flag l, a c_2 c, an afu value f, booleans g, h and j, an
     * h_2 i, and int lists d and e.
     */
    public static final class j_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<j_2, j_2.b_2> {
        /**
         * Parser cache, named k.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<j_2> k;
        public static final j_2 a = new j_2();
        public int b;
        public ff_2.c_2 c;
        public com.google.android.libraries.navigation.internal.afu.b_2.d f;
        public boolean g;
        public boolean h;
        public ff_2.h_2 i;
        public boolean j;
        /**
         * Flag starting at 2 until operation 2 writes 0 or 1.
         */
        private byte l = 2;
        public com.google.android.libraries.navigation.internal.afo.ba_2 d;
        /**
         * Chained initializer: d gets as.b and e the same object, so both lists start shared until
         * a() or b() prepares one.
         */
        public com.google.android.libraries.navigation.internal.afo.ba_2 e = d = com.google.android.libraries.navigation.internal.afo.as.b;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(j_2.class, a);
        }

        private j_2() {}

        /**
         * Flag-backed dispatch, as in d and k; case 4 returns a j_2.b_2 builder.
         */
        @Override
        public final Object a(int operation, Object arg) {
            switch (operation - 1) {
                case 0:
                    return l;
                case 1:
                    l = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // The table includes fd_2.b() and j_2.a_2.b(). The builder fills d from
                        // fd_2 values and e from a_2 numbers.
                        Object[] objects = {"", "", "", fd_2.b(), "", j_2.a_2.b(), "", "", "", "", ""};
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
                    }
                case 3:
                    return new j_2();
                case 4:
                    return new j_2.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Builds the j_2 parser once, under the j_2 class lock.
                        com.google.android.libraries.navigation.internal.afo.cn_2 parser = k;
                        if (parser == null) {
                            synchronized (j_2.class) {
                                parser = k;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    k = parser;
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
         * Prepares e; the builder's a(j_2.a_2) calls it.
         */
        public final void b() {
            com.google.android.libraries.navigation.internal.afo.ba_2 list = e;
            if (!list.c()) {
                e = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Prepares d; the builder's Iterable overload calls it once before its loop.
         */
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.ba_2 list = d;
            if (!list.c()) {
                d = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        /**
         * Four-constant enum numbered 1 to 4 with no constant for 0; the number is stored in c.
         */
        public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
            TRIP(1),
            PATH(2),
            STEP_GROUP(3),
            STEP(4);

            public final int c;

            a_2(int number) {
                c = number;
            }

            @Override
            public final int a() {
                return c;
            }

            @Override
            public final String toString() {
                return "" + j_2.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            /**
             * 1 to 4 map to TRIP, PATH, STEP_GROUP and STEP. 0 has no constant and returns null,
             * as does 5.
             */
            public static j_2.a_2 a(int number) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4) {
                                return null;
                            }
                            return STEP;
                        }
                        return STEP_GROUP;
                    }
                    return PATH;
                }
                return TRIP;
            }

            /**
             * Returns fi_2.a, which sits in j_2's field table through j_2.a_2.b().
             */
            public static com.google.android.libraries.navigation.internal.afo.ay b() {
                return fi_2.a;
            }
        }

        /**
         * Builder for j_2. It writes list d from fd_2 values and list e from a_2 constants.
         */
        public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.d<j_2, j_2.b_2> {
            public b_2() {
                super(j_2.a);
            }

            /**
             * Stores each item's int field e in d, not the item itself; items whose e fields are 1
             * and 3 append 1 and then 3.
             */
            public final j_2.b_2 a(Iterable<? extends fd_2> iterable) {
                if (!b.B()) {
                    r();
                }
                j_2 message = (j_2) b;
                message.a();
                // message.a() runs once before the loop, not per item. A null iterable throws
                // NullPointerException before anything is added, while a null item throws only
                // after earlier items were stored.
                for (fd_2 item : iterable) {
                    message.d.d(item.e);
                }
                return this;
            }

            /**
             * Appends one a_2 constant's number to e. A null value throws before b() runs.
             */
            public final j_2.b_2 a(j_2.a_2 value) {
                if (!b.B()) {
                    r();
                }
                j_2 message = (j_2) b;
                Objects.requireNonNull(value);
                message.b();
                // Stores the enum's number, not the constant: PATH adds 2 and STEP adds 4.
                message.e.d(value.c);
                return this;
            }
        }
    }
}
