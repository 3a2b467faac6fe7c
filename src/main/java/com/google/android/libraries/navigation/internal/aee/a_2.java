/*
 * Message type with one string field d and one int field c, built around a single default instance
 * that the static block creates. The method a(int, Object) returns, by index, a fixed byte, field
 * info from ap_2.a, a new instance, a new builder a_3, the default instance, or a parser created
 * once on demand. The static block also registers the default instance with ap_2 and builds the
 * static b from r_2.a, that instance and a fixed number.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.styling.r_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class a_2 extends ap_2<com.google
    .android.libraries.navigation.internal.aee
    .a_2, com.google.android
    .libraries.navigation.internal.aee
    .a_2.a_3> implements cf_2 {
    public static final com.google.android.libraries.navigation.internal.aee.a_2 a;
    private static volatile cn_2<com.google.android.libraries.navigation.internal.aee.a_2> e;
    public static final ap_2.h_2<r_2
        , com.google.android.libraries.navigation.internal.aee.a_2> b;
    /**
     * Starts as the empty string, not null.
     */
    public String d = "";
    public int c;

    private a_2() {
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        // The switch is on method - 1, so index 1 lands on case 0 and any index outside 1 to 7
        // throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // Always 1 here, because this type keeps no byte field for cases 0 and 1 to read
                // or write.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", ""});
            case 3:
                return new com.google.android.libraries.navigation.internal.aee.a_2();
            case 4:
                return new a_3();
            case 5:
                return a;
            case 6:
                // The volatile field is read once outside the lock and again inside it, so threads
                // that race here all return the one ap_2.a_2 stored first.
                cn_2 parser = e;
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.aee.a_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_3 extends ap_2.b_2<com.google.android.libraries.navigation.internal.aee.a_2, a_3> implements cf_2 {
        public a_3() {
            super(com.google.android.libraries.navigation.internal.aee.a_2.a);
        }

    }

    static {
        // The instance must exist before b is built, because b takes it as two of its arguments.
        com.google.android.libraries.navigation.internal.aee.a_2 instance = new com.google.android.libraries.navigation.internal.aee.a_2();
        a = instance;
        ap_2.a(com.google.android.libraries.navigation.internal.aee.a_2.class, instance);
        // Only the arguments shown are known here: r_2.a, the default instance twice, null,
        // 298735934, eh_2.MESSAGE and this class.
        b = ap_2.a(r_2.a, instance, instance, null, 298735934, eh_2.MESSAGE, com.google.android.libraries.navigation.internal.aee.a_2.class);
    }

}
