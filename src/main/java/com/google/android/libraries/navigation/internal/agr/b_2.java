/*
 * Defines three nested message types that form a tree: c_2 holds an int, a long, a q_2 and a list
 * d of b_3, and each b_3 holds a list e of a_2 entries, each with an int and two longs. Both lists
 * start as the shared cr.b and are swapped for a writable copy by the owning type's a() before the
 * first write. The builders append to those lists: c_2.a_2 adds one b_3, and b_3.a_2 adds a whole
 * iterable of a_2. Each type also answers numbered requests through its own a(int, Object)
 * dispatcher.
 */
package com.google.android.libraries.navigation.internal.agr;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.q_2;

import java.util.Objects;

public final class b_2 {

    public static final class c_2 extends ap_2<b_2.c_2, b_2.c_2.a_2> implements cf_2 {
        public static final com.google.android.libraries.navigation.internal.agr.b_2.c_2 a =
                new com.google.android.libraries.navigation.internal.agr.b_2.c_2();
        private static volatile cn_2<com.google.android.libraries.navigation.internal.agr.b_2.c_2> f;
        public int b;
        public long c;
        /**
         * Starts as the shared cr.b, cast through the raw be_2 type, and the builder calls a()
         * before each add into it.
         */
        public be_2<b_3> d = (be_2<b_3>) (be_2) cr.b;
        public q_2 e = q_2.a;

        public static final class a_2
                extends ap_2.b_2<com.google.android.libraries.navigation.internal.agr.b_2.c_2, a_2> implements cf_2 {
            // Appends one entry to the list field of the message being built.
            public final a_2 a(b_3 routeList) {
                // r() runs first whenever B() on the held instance is false, so the instance read
                // from this.b on the next line is the one left after that call.
                if (!this.b.B()) {
                    r();
                }
                com.google.android.libraries.navigation.internal.agr.b_2.c_2 routeGroup =
                        (com.google.android.libraries.navigation.internal.agr.b_2.c_2) this.b;
                // A null argument throws NullPointerException here, before a() or add run, so d is
                // left as it was.
                Objects.requireNonNull(routeList);
                // Must come before add: while d fails c(), a() swaps in ap_2.a(d) so the add goes
                // to that list, not the starting one.
                routeGroup.a();
                routeGroup.d.add(routeList);
                // Returning the builder lets calls be chained, for example a(x).a(y) appends x
                // then y.
                return this;
            }

            public a_2() {
                super(com.google.android.libraries.navigation.internal.agr.b_2.c_2.a);
            }
        }

        // Replaces the list with a modifiable copy when it cannot be changed yet.
        public final void a() {
            be_2<b_3> protoList = this.d;
            // When c() is false the list is replaced by ap_2.a(protoList) and stored back in d;
            // when it is true nothing changes, so calling a() before every write, as the builder
            // does, makes no further copy once d passes the check.
            if (!protoList.c()) {
                this.d = ap_2.a(protoList);
            }
        }

        // Runs the generated message operation selected by the given number.
        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The fourth entry is b_3.class, the element type of list d.
                    Object[] objArr = {"", "", "", b_3.class, ""};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new com.google.android.libraries.navigation.internal.agr.b_2.c_2();
                case 4:
                    return new a_2();
                case 5:
                    return a;
                case 6:
                    cn_2<com.google.android.libraries.navigation.internal.agr.b_2.c_2> protoType = f;
                    if (protoType == null) {
                        synchronized (com.google.android.libraries.navigation.internal.agr.b_2.c_2.class) {
                            protoType = f;
                            if (protoType == null) {
                                cn_2<com.google.android.libraries.navigation.internal.agr.b_2.c_2> defaultParser =
                                        new ap_2.a_2<>(a);
                                f = defaultParser;
                                protoType = defaultParser;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private c_2() {
        }

        static {
            ap_2.a(com.google.android.libraries.navigation.internal.agr.b_2.c_2.class, a);
        }
    }

    public static final class b_3 extends ap_2<b_3, b_3.a_2> implements cf_2 {
        public static final b_3 a = new b_3();
        private static volatile cn_2<b_3> f;
        /**
         * Typed as Object, so any code that reads it must check or cast the held value.
         */
        public Object d;
        public int b;
        public be_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2> e =
                (be_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2>) (be_2) cr.b;
        public int c;

        public static final class a_2 extends ap_2.b_2<b_3, a_2> implements cf_2 {
            // Appends all given entries to the list field of the message being built.
            public final a_2 a(Iterable<? extends com.google.android.libraries.navigation.internal.agr.b_2.a_2> iterable) {
                if (!this.b.B()) {
                    r();
                }
                b_3 routeList = (b_3) this.b;
                // Makes e writable before the iterable's entries are added, as a() does for d in
                // c_2.
                routeList.a();
                // Hands the iterable and the list just made writable to afo.a_2.a; this builder
                // method does not check the iterable or its entries itself.
                com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, routeList.e);
                return this;
            }

            public a_2() {
                super(b_3.a);
            }
        }

        // Replaces the list with a modifiable copy when it cannot be changed yet.
        public final void a() {
            be_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2> protoList = this.e;
            // Same rule as c_2.a(): e is replaced only when c() reports false.
            if (!protoList.c()) {
                this.e = ap_2.a(protoList);
            }
        }

        // Runs the generated message operation selected by the given number.
        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Here the element class of list e comes last, after four entries.
                    Object[] objArr = {"", "", "", "", com.google.android.libraries.navigation.internal.agr.b_2.a_2.class};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new b_3();
                case 4:
                    return new a_2();
                case 5:
                    return a;
                case 6:
                    cn_2<b_3> protoType = f;
                    if (protoType == null) {
                        synchronized (b_3.class) {
                            protoType = f;
                            if (protoType == null) {
                                cn_2<b_3> defaultParser = new ap_2.a_2<>(a);
                                f = defaultParser;
                                protoType = defaultParser;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private b_3() {
        }

        static {
            ap_2.a(b_3.class, a);
        }
    }

    /**
     * Leaf type stored in b_3's list e; it holds an int b and two longs, c and d.
     */
    public static final class a_2 extends ap_2<b_2.a_2, b_2.a_2.a_3> implements cf_2 {
        public static final com.google.android.libraries.navigation.internal.agr.b_2.a_2 a =
                new com.google.android.libraries.navigation.internal.agr.b_2.a_2();
        private static volatile cn_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2> e;
        public int b;
        /**
         * Both longs default to 0L, and b to 0, since no constructor or declaration assigns them.
         */
        public long c;
        public long d;

        public static final class a_3
                extends ap_2.b_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2, a_3> implements cf_2 {
            public a_3() {
                super(com.google.android.libraries.navigation.internal.agr.b_2.a_2.a);
            }
        }

        // Runs the generated message operation selected by the given number.
        @Override
        public final Object a(int i, Object obj) {
            // Same shift as the other dispatchers: a(1, x) returns 1, a(2, x) returns null and
            // ignores x, and a(8, x) throws.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", ""};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new com.google.android.libraries.navigation.internal.agr.b_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    cn_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2> protoType = e;
                    if (protoType == null) {
                        synchronized (com.google.android.libraries.navigation.internal.agr.b_2.a_2.class) {
                            // The locked re-check ensures that e, once set, is not replaced.
                            protoType = e;
                            if (protoType == null) {
                                cn_2<com.google.android.libraries.navigation.internal.agr.b_2.a_2> defaultParser =
                                        new ap_2.a_2<>(a);
                                e = defaultParser;
                                protoType = defaultParser;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private a_2() {
        }

        static {
            // Registration runs at class initialization, after a is assigned above.
            ap_2.a(com.google.android.libraries.navigation.internal.agr.b_2.a_2.class, a);
        }
    }
}
