/*
 * Declares a fieldless type like j_2: a private constructor, one shared instance a, a nested a_2
 * seeded with that instance, and a dispatcher a that maps codes 1 to 7 to byte 1, null, the ap_2.a
 * result over a and an empty array, a new t_2, a new a_2, the shared a, or the parser cached in b.
 * Any other code throws UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class t_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<t_2, t_2.a_2> implements cf_2 {
    private t_2() {
    }

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {});
            case 4:
                return new t_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<t_2> parser = b;
                if (parser == null) {
                    synchronized (t_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<t_2, a_2> implements cf_2 {
        public a_2() {
            super(t_2.a);
        }
    }
    public static final t_2 a;
    static {
        a = new t_2();
    }
    static {
        // Must stay after the block that assigns a; static initializers run top to bottom, so
        // reordering them would pass null to ap_2.a.
        ap_2.a(t_2.class, a);
    }

    private static volatile cn_2<t_2> b;
}
