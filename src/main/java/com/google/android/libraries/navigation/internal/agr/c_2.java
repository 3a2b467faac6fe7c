/*
 * Defines a message type a_2 whose only field is a list b of the nested message type b_2, which
 * holds two ints, two longs and a String. Inside a_2 the name b_2 resolves to that nested type,
 * not to agr.b_2 in the same package. Both types follow the same pattern: one default instance, a
 * builder a_3 starting from it, and a numbered dispatcher a(int, Object) that caches its cn_2
 * object.
 */
package com.google.android.libraries.navigation.internal.agr;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class c_2 {

    public static final class a_2 extends ap_2<c_2.a_2, c_2.a_2.a_3> implements cf_2 {
        public static final com.google.android.libraries.navigation.internal.agr.c_2.a_2 a =
                new com.google.android.libraries.navigation.internal.agr.c_2.a_2();
        private static volatile cn_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2> c;
        /**
         * Starts as the shared cr.b; no method in this class swaps it for a writable list, unlike
         * the a() methods in agr.b_2.
         */
        public be_2<b_2> b = (be_2<b_2>) (be_2) cr.b;

        public static final class a_3
                extends ap_2.b_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2, a_3> implements cf_2 {
            public a_3() {
                super(com.google.android.libraries.navigation.internal.agr.c_2.a_2.a);
            }
        }

        /**
         * Element type of list b; its builder a_3 and its dispatcher mirror those of a_2.
         */
        public static final class b_2 extends ap_2<b_2, b_2.a_3> implements cf_2 {
            public static final com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2 a =
                    new com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2();
            private static volatile cn_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2> g;
            public int b;
            public long e;
            public int c;
            public long f;
            /**
             * Empty rather than null; the ints and longs keep the Java default of zero.
             */
            public String d = "";

            public static final class a_3
                    extends ap_2.b_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2, a_3>
                    implements cf_2 {
                public a_3() {
                    super(com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2.a);
                }
            }

            private b_2() {
            }

            // Runs the generated message operation selected by the given number.
            @Override
            public final Object a(int i, Object obj) {
                // Shift by one: a(4, null) reaches case 3 and returns a new b_2, and a(7, null)
                // returns the cached cn_2 from g.
                switch (i - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        // Five entries, the same count as the fields b to f.
                        Object[] objArr = {"", "", "", "", ""};
                        return ap_2.a(a, "", objArr);
                    case 3:
                        return new com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2();
                    case 4:
                        return new a_3();
                    case 5:
                        return a;
                    case 6:
                        cn_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2> protoType = g;
                        if (protoType == null) {
                            // Locks on b_2's own class, so it never blocks a_2's cn_2 creation,
                            // which locks a_2.class.
                            synchronized (com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2.class) {
                                protoType = g;
                                if (protoType == null) {
                                    cn_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2> defaultParser =
                                            new ap_2.a_2<>(a);
                                    g = defaultParser;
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
                // Registers b_2 when b_2 itself is initialized, separately from a_2's registration
                // below.
                ap_2.a(com.google.android.libraries.navigation.internal.agr.c_2.a_2.b_2.class, a);
            }
        }

        /**
         * Private, so new instances come only from a or request 4.
         */
        private a_2() {
        }

        // Runs the generated message operation selected by the given number.
        @Override
        public final Object a(int i, Object obj) {
            // Requests 1 and 2 return 1 and null without storing anything, as this type has no
            // flag byte.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The second entry is b_2.class, the nested element type of list b.
                    Object[] objArr = {"", b_2.class};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new com.google.android.libraries.navigation.internal.agr.c_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    cn_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2> protoType = c;
                    if (protoType == null) {
                        // Re-read under a_2.class so racing first calls store a single cn_2 in c.
                        synchronized (com.google.android.libraries.navigation.internal.agr.c_2.a_2.class) {
                            protoType = c;
                            if (protoType == null) {
                                cn_2<com.google.android.libraries.navigation.internal.agr.c_2.a_2> defaultParser =
                                        new ap_2.a_2<>(a);
                                c = defaultParser;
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
            // Runs after a is assigned, since a is declared earlier in a_2.
            ap_2.a(com.google.android.libraries.navigation.internal.agr.c_2.a_2.class, a);
        }
    }
}
