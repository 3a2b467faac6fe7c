/*
 * Declares one message type, ey.a_2, holding an int b and an aeo.av reference c, paired with the
 * ap_2.b_2 subclass a_3. Its shared default instance is registered with ap_2 at class load.
 * Operations are answered through the one-based index switch in a(int, Object), and a parser is
 * built on first request and cached in a volatile static field.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ey {

    public static final class a_2 extends ap_2<ey.a_2, ey.a_2.a_3> implements cf_2 {
        private static volatile cn_2<ey.a_2> d;
        public static final ey.a_2 a = new ey.a_2();
        public int b;
        public com.google.android.libraries.navigation.internal.aeo.av c;
        /**
         * Starts at 2, distinct from the 0 or 1 written by case 1, marking that no value is
         * recorded yet.
         */
        private byte e = 2;

        static {
            ap_2.a(ey.a_2.class, a);
        }

        private a_2() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            // methodToInvoke 7 reaches case 6 and returns the parser; 0 or 8 falls to default and
            // throws.
            switch (methodToInvoke - 1) {
                case 0:
                    return e;
                case 1:
                    e = (byte) (arg == null ? 0 : n);
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[] { "", "" });
                case 3:
                    return new ey.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = ey.a_2.d;
                    if (parser == null) {
                        // Re-reading d under the class lock keeps two racing threads from each
                        // storing a parser.
                        synchronized (ey.a_2.class) {
                            parser = ey.a_2.d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                ey.a_2.d = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends ap_2.b_2<ey.a_2, a_3> implements cf_2 {
            public a_3() {
                // Each new a_3 starts from the shared default a.
                super(ey.a_2.a);
            }
        }
    }
}
