/*
 * Defines a message type with no fields of its own. Its a(int, Object) returns a constant 1, null,
 * a table built from an empty array, a new hm_2 or builder, the shared default a, or a cn_2
 * created once and cached in b.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class hm_2 extends ap_2<hm_2, hm_2.a_2> implements cf_2 {
    /**
     * Volatile, so the unlocked read in case 6 sees a fully built object that was published under
     * the class lock.
     */
    private static volatile cn_2<hm_2> b;
    public static final hm_2 a = new hm_2();

    static {
        ap_2.a(hm_2.class, a);
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The array has no entries because the class declares no fields for it to
                    // describe.
                    Object[] objects = new Object[0];
                    return ap_2.a(a, "", objects);
                }
            case 3:
                return new hm_2();
            case 4:
                return new hm_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    // Double-checked locking keeps racing threads from creating two instances, and
                    // later calls skip the lock once b is set.
                    cn_2 parser = hm_2.b;
                    if (parser == null) {
                        synchronized (hm_2.class) {
                            parser = hm_2.b;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                hm_2.b = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private hm_2() {}

    public static final class a_2 extends ap_2.b_2<hm_2, hm_2.a_2> implements cf_2 {
        public a_2() {
            super(hm_2.a);
        }
    }
}
