/*
 * Holds a u_2 reference c, an int b and a reference d of type aaz.b_2.a_2, with the usual shared
 * instance a, nested a_2 and cached parser e. Unlike most of its siblings, its a dispatcher keeps
 * per-instance state: code 1 reports the byte f and code 2 overwrites it.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class m_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<m_2, m_2.a_2> implements cf_2 {
    private m_2() {
    }

    public u_2 c;
    public int b;
    public com.google.android.libraries.navigation.internal.aaz.b_2.a_2 d;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return f;
            case 2:
                // Stores 0 when arg1 is null and 1 otherwise, so a later code 1 call returns that
                // value instead of the starting 2.
                f = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", ""});
            case 4:
                return new m_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<m_2> parser = e;
                if (parser == null) {
                    synchronized (m_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<m_2, a_2> implements cf_2 {
        public a_2() {
            super(m_2.a);
        }
    }
    public static final m_2 a;
    static {
        a = new m_2();
    }
    static {
        ap_2.a(m_2.class, a);
    }

    /**
     * Starts at 2, a value code 2 can never write, so code 1 returning 2 means code 2 has not yet
     * been called on this instance.
     */
    private byte f = 2;
    private static volatile cn_2<m_2> e;
}
