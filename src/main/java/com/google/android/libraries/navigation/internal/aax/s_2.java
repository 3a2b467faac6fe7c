/*
 * Holds four ints b, c, d and e, where e alone starts at 1 instead of 0 on every new instance. The
 * a dispatcher answers codes 1 to 7 with byte 1, null, the ap_2.a result whose entry array ends
 * with aey.l_2.b(), a new s_2, a new a_2, the shared a, or a parser cached in f.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class s_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<s_2, s_2.a_2> implements cf_2 {
    private s_2() {
    }

    public int b;
    public int c;
    public int d;

    /**
     * The initializer runs inside the private constructor, so both the shared instance a and each
     * code 4 instance start with e equal to 1 while b, c and d start at 0.
     */
    public int e = 1;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", "", "", com.google.android.libraries.navigation.internal.aey.l_2.b()});
            case 4:
                return new s_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<s_2> parser = f;
                if (parser == null) {
                    synchronized (s_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            f = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<s_2, a_2> implements cf_2 {
        public a_2() {
            super(s_2.a);
        }
    }
    public static final s_2 a;
    static {
        a = new s_2();
    }
    static {
        ap_2.a(s_2.class, a);
    }

    private static volatile cn_2<s_2> f;
}
