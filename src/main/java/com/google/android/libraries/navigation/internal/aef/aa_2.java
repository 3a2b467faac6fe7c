/*
 * Message type extending ap_2.c_2 with an int b and five fields c to g of types bu, t_2, do__2,
 * bg_2 and cr. It keeps a byte flag i that case 1 of a(int, Object) writes and case 0 returns. The
 * static block builds the default instance a, which seeds the builder a_2, case 5 and the parser
 * kept in h.
 */
package com.google.android.libraries.navigation.internal.aef;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class aa_2 extends ap_2.c_2<aa_2, aa_2.a_2> {
    public static final aa_2 a;
    private static volatile cn_2<aa_2> h;
    public int b;
    public bu c;
    public t_2 d;
    public do__2 e;
    public bg_2 f;
    public cr g;
    private byte i;

    private aa_2() {
        // Starts at 2, which case 1 never writes, so 2 means case 1 has not yet run.
        this.i = 2;
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return i;
            case 1:
                // Null stores 0 and any non-null arg stores 1.
                i = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // The six entries match the six declared fields b to g.
                return ap_2.a(a, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new aa_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // The volatile h is checked again under the class lock so racing threads end up
                // with the same parser.
                cn_2 parser = h;
                if (parser == null) {
                    synchronized (aa_2.class) {
                        parser = h;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            h = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.d<aa_2, a_2> {
        public a_2() {
            super(aa_2.a);
        }
    }

    static {
        aa_2 instance = new aa_2();
        a = instance;
        ap_2.a(aa_2.class, instance);
    }

}
