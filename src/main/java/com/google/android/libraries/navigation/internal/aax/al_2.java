/*
 * Holds a record of two ints, a long and a boolean, and uses the same numbered dispatch as its
 * neighbours: a fixed flag of 1, a description built from four strings, a new instance or builder,
 * the default instance, and a cached object.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class al_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<al_2, al_2.a_2> implements cf_2 {
    private static volatile cn_2<al_2> f;
    public static final al_2 a = new al_2();
    public int b;
    public int c;
    public long d;
    public boolean e;

    @Override
    public final Object a(int i, Object obj) {
        switch(i - 1) {
            case 0:
                // Always 1, and case 1 stores nothing, so there is no per-instance flag here,
                // unlike in af_2 and aq.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = new Object[]{"", "", "", ""};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            }
            case 3:
                return new al_2();
            case 4:
                return new al_2.a_2();
            case 5:
                return a;
            case 6: {
                // Created on the first request and kept in the volatile f; the second read under
                // the class lock stops racing threads from storing two objects.
                cn_2 parser = al_2.f;
                if (parser == null) {
                    synchronized (al_2.class) {
                        parser = al_2.f;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            al_2.f = parser;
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
        // a is declared above, so it is already built when it is passed here.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(al_2.class, a);
    }

    private al_2() {
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<al_2, al_2.a_2>
            implements cf_2 {
        public a_2() {
            super(al_2.a);
        }
    }
}
