/*
 * Declares one message type, ez.a_2, with an int b and an aev.a_2 reference c, paired with the
 * ap_2.b_2 subclass a_3. It keeps no memo byte: case 0 answers a fixed 1 and case 1 ignores its
 * argument. The default instance, one-based dispatch and lazily cached parser follow the same
 * pattern as in ey.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ez {

    public static final class a_2 extends ap_2<ez.a_2, ez.a_2.a_3> implements cf_2 {
        private static volatile cn_2<ez.a_2> d;
        public static final ez.a_2 a = new ez.a_2();
        public int b;
        public com.google.android.libraries.navigation.internal.aev.a_2 c;

        static {
            ap_2.a(ez.a_2.class, a);
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            switch (methodToInvoke - 1) {
                case 0:
                    // A fixed answer with no field behind it, so case 1 has nothing to update and
                    // only returns null.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[] { "", "" });
                case 3:
                    return new ez.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = ez.a_2.d;
                    if (parser == null) {
                        synchronized (ez.a_2.class) {
                            // This second read inside the lock picks up a parser already stored by
                            // a thread that won the race.
                            parser = ez.a_2.d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                ez.a_2.d = parser;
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
         * Private; instances come only from field a and from case 3.
         */
        private a_2() {
        }

        public static final class a_3 extends ap_2.b_2<ez.a_2, a_3> implements cf_2 {
            public a_3() {
                super(ez.a_2.a);
            }
        }
    }
}
