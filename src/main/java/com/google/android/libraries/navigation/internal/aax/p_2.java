/*
 * Wraps one field b, a be_2 of n_2 values that starts as the shared cr.b object cast to that
 * element type. Its a dispatcher follows the same seven-code pattern as the other types here, and
 * for code 3 the entry array holds n_2.class, the element type of b. The shared instance a, nested
 * a_2 and lazily built parser c work together as in the sibling classes.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class p_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2, p_2.a_2> implements cf_2 {
    private p_2() {
    }

    /**
     * The double cast through the raw be_2 type lets the single cr.b object serve as the starting
     * value whatever the element type; every new p_2 holds that same object until b is reassigned.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<n_2> b = (com.google.android.libraries.navigation.internal.afo.be_2<n_2>) (com.google.android.libraries.navigation.internal.afo.be_2) cr.b;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", n_2.class});
            case 4:
                return new p_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<p_2> parser = c;
                if (parser == null) {
                    synchronized (p_2.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            c = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2, a_2> implements cf_2 {
        public a_2() {
            super(p_2.a);
        }
    }
    public static final p_2 a;
    static {
        a = new p_2();
    }
    static {
        ap_2.a(p_2.class, a);
    }

    private static volatile cn_2<p_2> c;
}
