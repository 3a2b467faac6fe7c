/*
 * Message type with no fields: case 2 of a(int, Object) passes ap_2.a an empty array, and cases 0
 * and 1 keep no flag. The default instance a is created in its field initializer, and the static
 * block only registers it with ap_2. The builder a_2, case 5 and the parser in b all start from a.
 */
package com.google.android.libraries.navigation.internal.aef;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ac_2 extends
    ap_2<com.google.android.libraries
        .navigation.internal.aef.ac_2, com.google.android.libraries
        .navigation.internal.aef.ac_2.a_2> implements cf_2 {
    private static volatile cn_2<ac_2> b;
    /**
     * Static initializers run in textual order before the static block, so a is already set when
     * the block registers it.
     */
    public static final ac_2 a = new ac_2();

    private ac_2() {
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Constant 1, because this type has no byte field for case 1 to write.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[0]);
            case 3:
                return new ac_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Created on the first call only; the volatile read and the re-check under the
                // lock return the same parser afterwards.
                cn_2 parser = b;
                if (parser == null) {
                    synchronized (ac_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends
        ap_2.b_2<ac_2, a_2> implements cf_2 {
        public a_2() {
            super(ac_2.a);
        }

    }

    static {
        ap_2.a(ac_2.class, a);
    }

}
