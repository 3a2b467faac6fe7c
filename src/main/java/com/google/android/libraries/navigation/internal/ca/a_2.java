/*
 * Defines a message with two string-keyed maps, one holding c_2 values and one holding d values,
 * plus a numbered enum a_3 and a builder for each message class. Each message class creates its
 * default instance in a static block and registers it through ap_2.a. The overridden a(int,
 * Object) then answers requests by code: it can return that instance, a new instance or builder, a
 * field table built from e.a and f_2.a, or a parser created on first use. The nested classes c_2
 * and d have no fields of their own and repeat the same pattern.
 */
package com.google.android.libraries.navigation.internal.ca;

import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.aw;
import com.google.android.libraries.navigation.internal.message.bw;
import com.google.android.libraries.navigation.internal.message.by;
import com.google.android.libraries.navigation.internal.message.cf_2;
import com.google.android.libraries.navigation.internal.message.cn_2;
import com.google.android.libraries.navigation.internal.message.eh_2;

public final class a_2 extends ap_2<a_2, a_2.b_2> implements cf_2 {
    /**
     * Default instance, assigned once in the static block at the end of the class; builders and
     * parsers are seeded from it.
     */
    public static final a_2 a;
    /**
     * Parser created on first request in case 6; volatile so the double-checked locking there
     * hands other threads a fully built object.
     */
    private static volatile cn_2<a_2> d_3;
    /**
     * String-keyed map whose entry layout is described by e.a; it starts as the shared by.a value
     * set in the constructor.
     */
    public by<String, a_2.c_2> b;
    /**
     * String-keyed map whose entry layout is described by f_2.a; it also starts as the shared by.a
     * value.
     */
    public by<String, a_2.d> c;

    /**
     * Each constant carries its number in g, but UNRECOGNIZED has no usable number because a()
     * throws for it.
     */
    public enum a_3 implements aw {
        UNKNOWN_TRIP_AND_SENSOR_DATA_SHARING(0),
        LEGACY_UNSET(1),
        WHEN_MAPS_IS_OPEN_OR_DESTINATION_SET(2),
        WHEN_DESTINATION_SET(3),
        UNRECOGNIZED(-1);

        private final int g;

        @Override
        public final int a() {
            // The -1 stored for UNRECOGNIZED is never handed out, so callers must check for it
            // before asking for a number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.g;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("<");
            sb.append(a_3.class.getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            // UNRECOGNIZED skips the number because a() would throw; LEGACY_UNSET, for example,
            // prints as the class name, '@', its identity hash in hex, then " number=1
            // name=LEGACY_UNSET" inside angle brackets.
            if (this != UNRECOGNIZED) {
                sb.append(" number=");
                sb.append(a());
            }
            sb.append(" name=");
            sb.append(name());
            sb.append('>');
            return sb.toString();
        }

        a_3(int number) {
            this.g = number;
        }
    }

    // Generated-message dispatch: the argument selects which operation is requested.
    @Override
    public final Object a(int i, Object obj) {
        cn_2<a_2> parser;
        // The code is shifted down by one, so i = 1 reaches case 0 and i = 7 reaches case 6, and
        // obj is never read. Case 0 yields the byte 1, case 1 null, case 2 the field table pairing
        // the two maps with e.a and f_2.a, case 3 a new message, case 4 a new builder and case 5
        // the shared default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", a_2.e.a, "", a_2.f_2.a});
            case 3:
                return new a_2();
            case 4:
                return new a_2.b_2();
            case 5:
                return a;
            case 6:
                // The first volatile read avoids locking once a parser exists, and the second read
                // under the class lock stops two threads from each storing their own parser.
                cn_2<a_2> cached = d_3;
                if (cached == null) {
                    synchronized (a_2.class) {
                        parser = d_3;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            d_3 = parser;
                        }
                    }
                    return parser;
                }
                return cached;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private, so instances come only from the static block or from case 3 of a(int, Object); both
     * maps begin as the shared by.a value rather than fresh maps.
     */
    private a_2() {
        this.b = (by<String, a_2.c_2>) by.a;
        this.c = (by<String, a_2.d>) by.a;
    }

    /**
     * Builder for a_2 seeded with the default instance a; case 4 of a(int, Object) returns a new
     * one.
     */
    public static final class b_2 extends ap_2.b_2<a_2, a_2.b_2> implements cf_2 {
        public b_2() {
            super(a_2.a);
        }
    }

    /**
     * Field-less message used as the value type of map b; its field table in case 2 is built from
     * an empty array.
     */
    public static final class c_2 extends ap_2<a_2.c_2, a_2.c_2.a_3> implements cf_2 {
        public static final a_2.c_2 a;
        private static volatile cn_2<a_2.c_2> b;

        /**
         * Same dispatch codes as the outer class, but using this class's own default instance, its
         * builder a_3 and its parser field b.
         */
        @Override
        public final Object a(int i, Object obj) {
            cn_2<a_2.c_2> parser;
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[0]);
                case 3:
                    return new a_2.c_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    cn_2<a_2.c_2> cached = b;
                    if (cached == null) {
                        synchronized (a_2.c_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                b = parser;
                            }
                        }
                        return parser;
                    }
                    return cached;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private c_2() {
        }

        /**
         * Builder seeded with c_2.a; case 4 of the enclosing a(int, Object) creates it.
         */
        public static final class a_3 extends ap_2.b_2<a_2.c_2, a_3> implements cf_2 {
            public a_3() {
                super(a_2.c_2.a);
            }
        }

        static {
            // Reading c_2.a from e.a runs this block first, so the map entry in e.a gets a
            // non-null default value.
            a_2.c_2 defaultInstance = new a_2.c_2();
            a = defaultInstance;
            ap_2.a(a_2.c_2.class, defaultInstance);
        }
    }

    /**
     * Field-less message used as the value type of map c, following the same dispatch, builder and
     * parser pattern as c_2.
     */
    public static final class d extends ap_2<a_2.d, a_2.d.a_3> implements cf_2 {
        public static final a_2.d a;
        private static volatile cn_2<a_2.d> b;

        @Override
        public final Object a(int i, Object obj) {
            cn_2<a_2.d> parser;
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[0]);
                case 3:
                    return new a_2.d();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    cn_2<a_2.d> cached = b;
                    if (cached == null) {
                        synchronized (a_2.d.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                b = parser;
                            }
                        }
                        return parser;
                    }
                    return cached;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private d() {
        }

        public static final class a_3 extends ap_2.b_2<a_2.d, a_3> implements cf_2 {
            public a_3() {
                super(a_2.d.a);
            }
        }

        static {
            // Reading d.a from f_2.a runs this block first, so that map entry also gets a non-null
            // default value.
            a_2.d defaultInstance = new a_2.d();
            a = defaultInstance;
            ap_2.a(a_2.d.class, defaultInstance);
        }
    }

    /**
     * Entry layout for map b: string keys and c_2 message values whose default is c_2.a; case 2 of
     * the outer a(int, Object) puts it in the field table.
     */
    public static final class e {
        public static final bw<String, a_2.c_2> a = bw.a(eh_2.STRING, "", eh_2.MESSAGE, a_2.c_2.a);
    }

    /**
     * Entry layout for map c: string keys and d message values whose default is d.a, also passed
     * in the outer field table.
     */
    public static final class f_2 {
        public static final bw<String, a_2.d> a = bw.a(eh_2.STRING, "", eh_2.MESSAGE, a_2.d.a);
    }

    static {
        // Creates the outer default instance and registers it with ap_2 under a_2.class, all
        // within class initialization.
        a_2 defaultInstance = new a_2();
        a = defaultInstance;
        ap_2.a(a_2.class, defaultInstance);
    }
}
