/*
 * Declares one message type, a_3, inside an otherwise empty holder class; a_3 carries an int b and
 * a field c of type agn.b_2.a_2. Every instance, builder and shared cn_2 object is tied to the
 * single default instance a, and all type-level requests go through the numbered dispatcher a(int,
 * Object).
 */
package com.google.android.libraries.navigation.internal.ago;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class a_2 {

    public static final class a_3 extends ap_2.c_2<a_3, a_3.a_4> {
        public static final a_3 a = new a_3();
        private static volatile cn_2<a_3> d;
        /**
         * Cached flag returned for request 1; it starts at 2, and request 2 overwrites it with 0
         * when obj is null or 1 otherwise, so 2 shows it was never set.
         */
        private byte e = 2;
        public int b;
        public com.google.android.libraries.navigation.internal.agn.b_2.a_2 c;

        private a_3() {
        }

        // Runs the generated message operation selected by the given number.
        @Override
        public final Object a(int i, Object obj) {
            // Subtracting one maps requests 1 to 7 onto cases 0 to 6; for example a(4, null)
            // reaches case 3 and returns a new a_3, while a(0, null) or a(8, null) throws.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.e);
                case 1:
                    this.e = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return ap_2.a(a, "", objArr);
                case 3:
                    return new a_3();
                case 4:
                    return new a_4();
                case 5:
                    return a;
                case 6:
                    cn_2<a_3> protoType = d;
                    if (protoType == null) {
                        // The second read under the class lock keeps two racing first calls from
                        // each storing their own cn_2.
                        synchronized (a_3.class) {
                            protoType = d;
                            if (protoType == null) {
                                cn_2<a_3> defaultParser = new ap_2.a_2<>(a);
                                d = defaultParser;
                                protoType = defaultParser;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_4 extends ap_2.d<a_3, a_4> {
            public a_4() {
                super(a_3.a);
            }
        }

        static {
            ap_2.a(a_3.class, a);
        }
    }
}
