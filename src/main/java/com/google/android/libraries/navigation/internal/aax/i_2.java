/*
 * Holds four public int fields b through e on instances made only by the private constructor, with
 * one shared instance a created in a static block. The a method dispatches on an integer code:
 * codes 1 to 7 return byte 1, null, the ap_2.a result over a and an entry array, a fresh i_2, a
 * fresh a_2, the shared instance, or a lazily built parser. Any other code throws
 * UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class i_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<i_2, i_2.a_2> implements cf_2 {
    private i_2() {
    }

    public int b;
    public int c;
    public int d;
    public int e;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", com.google.android.libraries.navigation.internal.ags.j_2.b(), "", com.google.android.libraries.navigation.internal.ags.aw.b(), ""});
            case 4:
                return new i_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                // Double-checked locking: the volatile read skips the class lock once f is set,
                // and the second read under the lock stops two threads from each storing a
                // different parser.
                com.google.android.libraries.navigation.internal.afo.cn_2<i_2> parser = f;
                if (parser == null) {
                    synchronized (i_2.class) {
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
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<i_2, a_2> implements cf_2 {
        public a_2() {
            super(i_2.a);
        }
    }
    public static final i_2 a;
    static {
        a = new i_2();
    }
    static {
        ap_2.a(i_2.class, a);
    }

    private static volatile cn_2<i_2> f;
}
