/*
 * Holds a record with four int fields and one long. It uses the same numbered dispatch as its
 * neighbours: a fixed flag of 1, a description built from five strings, a new instance or builder,
 * the default instance, and a cached object.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class aj_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2, aj_2.a_2> implements cf_2 {
    private static volatile cn_2<aj_2> g;
    public static final aj_2 a = new aj_2();
    public int b;
    public long c;
    public int d;
    public int e;
    public int f;

    @Override
    public final Object a(int i, Object obj) {
        // Request i lands on case i - 1; for example, i = 3 builds the description at case 2.
        switch(i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = new Object[]{"", "", "", "", ""};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            }
            case 3:
                return new aj_2();
            case 4:
                return new aj_2.a_2();
            case 5:
                return a;
            case 6: {
                // g is volatile and only set under the class lock, so concurrent first calls all
                // receive one shared object.
                cn_2 parser = aj_2.g;
                if (parser == null) {
                    synchronized (aj_2.class) {
                        parser = aj_2.g;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            aj_2.g = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The static block sits below the declaration of a, so a is already built when it is
        // registered.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.class, a);
    }

    private aj_2() {
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2, aj_2.a_2>
            implements cf_2 {
        public a_2() {
            super(aj_2.a);
        }
    }
}
