/*
 * Defines a final message-style type with two public int fields, b and c, both starting at zero.
 * Its one dispatch method answers numbered requests with a constant byte, a schema built from the
 * shared default instance, a new instance or builder, that default instance, or a holder for it
 * that is created on first use. The static initializer creates and registers the default instance
 * when the class loads, so it exists before any instance method can run.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class aj_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2, aj_2.a_2> implements
        cf_2 {
    public static final aj_2 a;
    private static volatile cn_2<aj_2> d;
    public int b;
    public int c;


    @Override
    public final Object a(int i, Object obj) {
        // The request code is shifted down by one, so code 1 lands in case 0 and code 7 in case 6;
        // any other code throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                // No stored flag backs this answer, and the set request in case 1 ignores its
                // argument.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = { "", "" };
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            case 3:
                return new aj_2();
            case 4:
                return new aj_2.a_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking: d is volatile, so the first caller to take the class
                // lock creates the single holder and later callers return it without locking.
                cn_2<aj_2> protoType = d;
                if (protoType == null) {
                    synchronized (aj_2.class) {
                        protoType = d;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                                    a);
                            d = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // a is assigned before registration because the dispatch cases and the builder constructor
        // read it.
        aj_2 defaultInstance = new aj_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.class, defaultInstance);
    }

    private aj_2() {
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2, aj_2.a_2> implements
            cf_2 {
        public a_2() {
            super(aj_2.a);
        }
    }
}
