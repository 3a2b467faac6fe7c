/*
 * Message type extending ap_2.c_2 with no declared fields of its own; its only state is the byte
 * c, which case 1 of a(int, Object) sets and case 0 returns. The default instance a and the lazily
 * made parser b are static, so every caller shares them, and the builder a_2 starts from a.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class b_2 extends ap_2.c_2<b_2, b_2.a_2> {
    public static final com.google.android.libraries.navigation.internal.aee.b_2 a;
    private static volatile cn_2<com.google.android.libraries.navigation.internal.aee.b_2> b;
    private byte c;

    private b_2() {
        // Starts at 2, a value case 1 can never write, so a 2 from case 0 shows that case 1 has
        // not run on this object.
        this.c = 2;
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return this.c;
            case 1:
                // A null arg stores 0 and any non-null arg stores 1; for example a(2, null) leaves
                // c at 0.
                this.c = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Passes null where the other types in this package pass an array of entries.
                return ap_2.a(a, "", null);
            case 3:
                return new com.google.android.libraries.navigation.internal.aee.b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Same double-checked creation as the other types: the second read inside the lock
                // stops a second parser from replacing the first.
                cn_2 parser = b;
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.aee.b_2.class) {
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

    public static final class a_2 extends ap_2.d<com.google.android.libraries.navigation.internal.aee.b_2, a_2> {
        public a_2() {
            super(com.google.android.libraries.navigation.internal.aee.b_2.a);
        }
    }

    static {
        com.google.android.libraries.navigation.internal.aee.b_2 instance = new com.google.android.libraries.navigation.internal.aee.b_2();
        a = instance;
        ap_2.a(com.google.android.libraries.navigation.internal.aee.b_2.class, instance);
    }

}
