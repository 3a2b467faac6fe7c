/*
 * Holds a record of two ints, a long and four w_2 values, and uses the same numbered dispatch as
 * its neighbours. Its description array mixes empty strings with one object from ags.e.b(), placed
 * third, in the same position where ag_2 places its enum check.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ak_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ak_2, ak_2.a_2> implements cf_2 {
    private static volatile cn_2<ak_2> i;
    public static final ak_2 a = new ak_2();
    public int b;
    public int c;
    public long d;
    public w_2 e_3;
    public w_2 f;
    public w_2 g;
    public w_2 h;

    @Override
    public final Object a(int i, Object obj) {
        // Request numbers 1 to 7 are shifted to cases 0 to 6; any other number throws.
        switch(i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = new Object[]{"", "", com.google.android.libraries.navigation.internal.ags.e.b(), "", "", "", "", ""};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            }
            case 3:
                return new ak_2();
            case 4:
                return new ak_2.a_2();
            case 5:
                return a;
            case 6: {
                // The parameter i hides the static field of the same name, so the field is reached
                // as ak_2.i. The locked second read keeps two threads from each storing an object.
                cn_2 parser = ak_2.i;
                if (parser == null) {
                    synchronized (ak_2.class) {
                        parser = ak_2.i;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            ak_2.i = parser;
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
        // Runs after a is assigned, because its declaration comes first in the class.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ak_2.class, a);
    }

    private ak_2() {
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ak_2, ak_2.a_2>
            implements cf_2 {
        public a_2() {
            super(ak_2.a);
        }
    }
}
