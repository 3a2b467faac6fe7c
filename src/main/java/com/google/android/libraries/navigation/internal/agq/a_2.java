/*
 * Defines a message type holding two doubles, b and c, with one shared default instance a from
 * which builders of type a_3 start. The dispatcher a(int, Object) returns a fixed flag of 1, fresh
 * instances and builders, a, or a cn_2 object created once and cached in d.
 */
package com.google.android.libraries.navigation.internal.agq;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class a_2 extends ap_2<a_2, a_2.a_3> implements cf_2 {
    public static final com.google.android.libraries.navigation.internal.agq.a_2 a =
            new com.google.android.libraries.navigation.internal.agq.a_2();
    private static volatile cn_2<com.google.android.libraries.navigation.internal.agq.a_2> d;
    /**
     * Both doubles start at 0.0, the Java default, since neither the declarations nor the private
     * constructor set them.
     */
    public double b;
    public double c;

    public static final class a_3
            extends ap_2.b_2<com.google.android.libraries.navigation.internal.agq.a_2, a_3> implements cf_2 {
        public a_3() {
            super(com.google.android.libraries.navigation.internal.agq.a_2.a);
        }
    }

    // Runs the generated message operation selected by the given number.
    @Override
    public final Object a(int i, Object obj) {
        // Request numbers are shifted down by one, so a(6, null) lands in case 5 and returns the
        // shared a rather than a new object.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new com.google.android.libraries.navigation.internal.agq.a_2();
            case 4:
                return new a_3();
            case 5:
                return a;
            case 6:
                cn_2<com.google.android.libraries.navigation.internal.agq.a_2> protoType = d;
                if (protoType == null) {
                    synchronized (com.google.android.libraries.navigation.internal.agq.a_2.class) {
                        // Re-read inside the lock so a thread that waited sees the cn_2 another
                        // thread stored.
                        protoType = d;
                        if (protoType == null) {
                            cn_2<com.google.android.libraries.navigation.internal.agq.a_2> defaultParser =
                                    new ap_2.a_2<>(a);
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

    private a_2() {
    }

    static {
        ap_2.a(com.google.android.libraries.navigation.internal.agq.a_2.class, a);
    }
}
