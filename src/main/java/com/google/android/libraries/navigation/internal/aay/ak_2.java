/*
 * Defines message type ak_2 with an int b and an au field c, set up like the other messages in
 * this package: a default instance created and registered in the static block, a builder seeded
 * from it, and a dispatcher for operations 1 to 7 that creates its parser once under the class
 * lock.
 */
package com.google.android.libraries.navigation.internal.aay;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ak_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ak_2, ak_2.a_2> implements cf_2 {
    public static final ak_2 a;
    private static volatile cn_2<ak_2> d;
    public int b;
    public au c;

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ak_2, ak_2.a_2> implements cf_2 {
        public a_2() {
            super(ak_2.a);
        }
    }

    static {
        ak_2 instance = new ak_2();
        a = instance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ak_2.class, instance);
    }

    private ak_2() {
    }

    // Generated-message operations chosen by number: initialization state, message info,
    // new instance, new builder, default instance and the lazily created parser.
    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No initialization byte is kept: case 0 always returns 1 and case 1 ignores obj.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", ""});
            case 3:
                return new ak_2();
            case 4:
                return new ak_2.a_2();
            case 5:
                return a;
            case 6:
                // The volatile d is read once without the lock and again under it, so concurrent
                // first calls still store only one parser.
                cn_2<ak_2> parser = d;
                if (parser == null) {
                    synchronized (ak_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
