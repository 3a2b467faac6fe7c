/*
 * Groups two message types. b_2 has no fields and carries an enum a_3 whose constants map names to
 * the numbers 0 through 4 via a(). The message a_3 holds ints, longs, a String, a boolean and two
 * q_2 fields, sets non-zero defaults in its constructor, and, unlike b_2, keeps a flag byte that
 * requests 1 and 2 read and write. Both types answer numbered requests through a(int, Object) and
 * share one default instance each.
 */
package com.google.android.libraries.navigation.internal.agr;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.q_2;

public final class a_2 {

    /**
     * Empty message type: it declares no data fields, and its request 3 passes an empty array.
     */
    public static final class b_2 extends ap_2<a_2.b_2, a_2.b_2.b_3> implements cf_2 {
        public static final com.google.android.libraries.navigation.internal.agr.a_2.b_2 a =
                new com.google.android.libraries.navigation.internal.agr.a_2.b_2();
        private static volatile cn_2<com.google.android.libraries.navigation.internal.agr.a_2.b_2> b;

        public static final class b_3
                extends ap_2.b_2<com.google.android.libraries.navigation.internal.agr.a_2.b_2, b_3> implements cf_2 {
            public b_3() {
                super(com.google.android.libraries.navigation.internal.agr.a_2.b_2.a);
            }
        }

        /**
         * Inside b_2 the name a_3 means this enum, not the message class a_2.a_3 declared further
         * down.
         */
        public enum a_3 implements aw {
            DEFAULT(0),
            UNMETERED_ONLY(1),
            UNMETERED_OR_DAILY(2),
            FAST_IF_RADIO_AWAKE(3),
            NEVER(4);

            /**
             * Number passed to the constructor, for example 3 for FAST_IF_RADIO_AWAKE, and
             * returned by a().
             */
            public final int c;

            a_3(int i) {
                this.c = i;
            }

            @Override
            public final String toString() {
                // For UNMETERED_ONLY this yields
                // <com.google.android.libraries.navigation.internal.agr.a_2$b_2$a_3@ followed by
                // the identity hash in hex, then number=1 name=UNMETERED_ONLY>, so two constants
                // never print alike.
                return "<" + a_3.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.c + " name=" + name() + '>';
            }

            @Override
            public final int a() {
                return this.c;
            }
        }

        private b_2() {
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
                    Object[] objArr = new Object[0];
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new com.google.android.libraries.navigation.internal.agr.a_2.b_2();
                case 4:
                    return new b_3();
                case 5:
                    return a;
                case 6:
                    cn_2<com.google.android.libraries.navigation.internal.agr.a_2.b_2> protoType = b;
                    if (protoType == null) {
                        synchronized (com.google.android.libraries.navigation.internal.agr.a_2.b_2.class) {
                            protoType = b;
                            if (protoType == null) {
                                cn_2<com.google.android.libraries.navigation.internal.agr.a_2.b_2> defaultParser =
                                        new ap_2.a_2<>(a);
                                b = defaultParser;
                                protoType = defaultParser;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ap_2.a(com.google.android.libraries.navigation.internal.agr.a_2.b_2.class, a);
        }
    }

    /**
     * Message type with a flag byte; it and its builder extend ap_2.c_2 and ap_2.d, unlike the b_2
     * pair above.
     */
    public static final class a_3 extends ap_2.c_2<a_3, a_3.a_4> {
        public static final a_3 a = new a_3();
        private static volatile cn_2<a_3> k;
        public int b;
        public long c;
        public long d;
        public q_2 g;
        public q_2 i;
        public long h;
        /**
         * Starts at 2; request 2 sets it to 0 for a null argument and 1 otherwise, and request 1
         * returns it.
         */
        private byte l = 2;
        /**
         * Empty rather than null, so the initial value can be used without a null check.
         */
        public String e = "";
        public int f;
        public boolean j;

        public static final class a_4 extends ap_2.d<a_3, a_4> {
            public a_4() {
                super(a_3.a);
            }
        }

        private a_3() {
            // The same q_2.a is read once and stored in both g and i; h starts at 180000 while b,
            // c, d, f and j keep their Java defaults of zero and false.
            q_2 encodedTrip = q_2.a;
            this.g = encodedTrip;
            this.h = 180000L;
            this.i = encodedTrip;
        }

        // Runs the generated message operation selected by the given number.
        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.l);
                case 1:
                    this.l = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    // Nine entries, the most of any type in these classes.
                    Object[] objArr = {"", "", "", "", "", "", "", "", ""};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new a_3();
                case 4:
                    return new a_4();
                case 5:
                    return a;
                case 6:
                    cn_2<a_3> protoType = k;
                    if (protoType == null) {
                        // The locked re-check ensures only one cn_2 is stored in k.
                        synchronized (a_3.class) {
                            protoType = k;
                            if (protoType == null) {
                                cn_2<a_3> defaultParser = new ap_2.a_2<>(a);
                                k = defaultParser;
                                protoType = defaultParser;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ap_2.a(a_3.class, a);
        }
    }
}
