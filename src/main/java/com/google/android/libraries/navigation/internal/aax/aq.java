/*
 * Holds a record with an int and a nested aaz.b_2.a_2 value. It uses the same numbered dispatch as
 * af_2, including its per-instance flag byte.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class aq extends com.google.android.libraries.navigation.internal.afo.ap_2<aq, aq.a_2> implements cf_2 {
    private static volatile cn_2<aq> d;
    public static final aq a = new aq();
    public int b;
    public com.google.android.libraries.navigation.internal.aaz.b_2.a_2 c;
    /**
     * Starts at 2, a value case 1 never writes, so case 0 returns 2 until case 1 stores 0 for a
     * null argument or 1 otherwise.
     */
    private byte e = 2;

    private aq() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // Request i maps to case i - 1, so i = 2 is the set-flag case.
        switch (i - 1) {
            case 0:
                return this.e;
            case 1:
                this.e = (byte) (obj == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objArr = new Object[]{"", ""};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            }
            case 3:
                return new aq();
            case 4:
                return new aq.a_2();
            case 5:
                return a;
            case 6: {
                // Built once and kept in d; the locked second read keeps two threads from each
                // storing one.
                cn_2 parser = aq.d;
                if (parser == null) {
                    synchronized (aq.class) {
                        parser = aq.d;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            aq.d = parser;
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
        // Runs after a is set, because its declaration comes earlier, so the registered instance
        // is never null.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(aq.class, a);
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aq, aq.a_2>
            implements cf_2 {
        public a_2() {
            super(aq.a);
        }
    }
}
