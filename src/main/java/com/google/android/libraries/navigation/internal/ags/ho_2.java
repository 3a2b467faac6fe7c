/*
 * Defines a message type with an int b and a String c. Its a(int, Object) returns a constant 1,
 * null, a two-entry table, a new ho_2 or builder, the default a, or a cn_2 created once under the
 * class lock and cached in d.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ho_2 extends ap_2<ho_2, ho_2.a_2> implements cf_2 {
    private static volatile cn_2<ho_2> d;
    public static final ho_2 a = new ho_2();
    public int b;
    /**
     * Starts as an empty string rather than null, so even the default instance a holds a non-null
     * c.
     */
    public String c = "";

    static {
        ap_2.a(ho_2.class, a);
    }

    private ho_2() {}

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = {"", ""};
                    return ap_2.a(a, "", objects);
                }
            case 3:
                return new ho_2();
            case 4:
                return new ho_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    // A non-null d is returned without locking, and the re-read under the lock
                    // stops two threads from each publishing a new instance.
                    cn_2 parser = ho_2.d;
                    if (parser == null) {
                        synchronized (ho_2.class) {
                            parser = ho_2.d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                ho_2.d = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<ho_2, ho_2.a_2> implements cf_2 {
        public a_2() {
            super(ho_2.a);
        }
    }
}
