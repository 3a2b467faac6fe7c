/*
 * Holds one field b, a by keyed by Integer with aab.a_2.a_3 values, starting from the shared by.a
 * object. The nested b_2 holds a static bw built from eh_2.INT32 paired with 0 and eh_2.MESSAGE
 * paired with aab.a_2.a_3.a, and the a dispatcher passes that bw among the code 3 entries. Other
 * codes return byte 1, null, a new q_2, a new a_2, the shared a, or the parser cached in c.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class q_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<q_2, q_2.a_2> implements cf_2 {
    private q_2() {
    }

    /**
     * The unchecked cast lets the one by.a object stand in as the starting value for every q_2; an
     * instance holds a different object only once b is reassigned.
     */
    public by<Integer, com.google.android.libraries.navigation.internal.aab.a_2.a_3> b = (by<Integer, com.google.android.libraries.navigation.internal.aab.a_2.a_3>) by.a;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", b_2.a});
            case 4:
                return new q_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<q_2> parser = c;
                if (parser == null) {
                    synchronized (q_2.class) {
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
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<q_2, a_2> implements cf_2 {
        public a_2() {
            super(q_2.a);
        }
    }
    public static final class b_2 {
        /**
         * Arguments pair each eh_2 kind with a value: INT32 with 0 for the Integer key, MESSAGE
         * with the shared aab.a_2.a_3.a instance for the value type.
         */
        public static final bw<Integer, com.google.android.libraries.navigation.internal.aab.a_2.a_3> a =
        bw.a(eh_2.INT32, 0,
        eh_2.MESSAGE, com.google.android.libraries.navigation.internal.aab.a_2.a_3.a);
    }
    public static final q_2 a;
    static {
        a = new q_2();
    }
    static {
        ap_2.a(q_2.class, a);
    }

    private static volatile cn_2<q_2> c;
}
