/*
 * Holds a record with no instance fields, so its description array is empty. Only the default
 * instance, the builder and the cached object carry meaning. Its dispatch method a(int, Object)
 * answers requests 1 to 7 by the same plan as af_2, except that its flag is fixed.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ai_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ai_2, ai_2.a_2>
        implements cf_2 {
    private static volatile cn_2<ai_2> b;
    public static final ai_2 a = new ai_2();

    static {
        // a is declared before this block, so the instance registered here is never null.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ai_2.class, a);
    }

    private ai_2() {
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0: {
                // Always 1, and case 1 stores nothing, so this flag can never change.
                return (byte) 1;
            }
            case 1:
                return null;
            case 2: {
                Object[] objArr = new Object[0];
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            }
            case 3:
                return new ai_2();
            case 4:
                return new ai_2.a_2();
            case 5:
                return a;
            case 6: {
                // Built on the first request and kept in b; the second read under the class lock
                // keeps racing threads down to one instance.
                cn_2 parser = ai_2.b;
                if (parser == null) {
                    synchronized (ai_2.class) {
                        parser = ai_2.b;
                        if (parser == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            ai_2.b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ai_2, ai_2.a_2>
            implements cf_2 {
        public a_2() {
            super(ai_2.a);
        }
    }
}
