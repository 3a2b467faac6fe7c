/*
 * Defines a message type holding three nested message references, three ints, an
 * Integer-to-Integer map h and a list e of aj_2 values. Unlike its sibling types, its a(int,
 * Object) keeps a byte k: case 0 reports it and case 1 overwrites it, so the value read depends on
 * whether case 1 has run. The other cases return a schema table, new instances or builders, the
 * default a, or a lazily cached cn_2.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.incident.i_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class hn_2 extends ap_2<hn_2, hn_2.b_2> implements cf_2 {
    private static volatile cn_2<hn_2> j;
    public static final hn_2 a = new hn_2();
    public int b;
    public com.google.android.libraries.navigation.internal.adg.a_2 c;
    public com.google.android.libraries.navigation.internal.aer.a_2 d;
    public i_2 f;
    public int g;
    public int i;
    /**
     * Starts as the shared by.a; entries are described by a_2.a, with INT32 keys and values that
     * both default to 0.
     */
    public by<Integer, Integer> h = (by<Integer, Integer>) by.a;
    // Memoized initialization state: 2 until set.
    private byte k = 2;
    /**
     * Starts as cr.b, cast through the raw be_2 type to fit the aj_2 element type.
     */
    public be_2<aj_2> e = (be_2<aj_2>) (be_2) cr.b;

    static {
        ap_2.a(hn_2.class, a);
    }

    private hn_2() {}

    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        switch (i - 1) {
            case 0:
                return k;
            case 1:
                // A null obj records 0 and any other obj records 1, so after a(2, null) a call to
                // a(1, null) returns 0 rather than the starting 2.
                k = (byte) (obj == null ? 0 : initialized);
                return null;
            case 2:
                {
                    // aj_2.class gives the element type of list e, and a_2.a gives the entry
                    // description of map h.
                    Object[] objects = {"", "", "", "", aj_2.class,
                            "", "", "", hn_2.a_2.a, ""};
                    return ap_2.a(a, "", objects);
                }
            case 3:
                return new hn_2();
            case 4:
                return new hn_2.b_2();
            case 5:
                return a;
            case 6:
                {
                    cn_2 parser = hn_2.j;
                    if (parser == null) {
                        synchronized (hn_2.class) {
                            parser = hn_2.j;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                hn_2.j = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2 extends ap_2.b_2<hn_2, hn_2.b_2> implements cf_2 {
        public b_2() {
            super(hn_2.a);
        }
    }

    public static final class a_2 {
        public static final bw<Integer, Integer> a;

        static {
            eh_2 type = eh_2.INT32;
            Integer zero = 0;
            a = bw.a(type, zero, type, zero);
        }
    }
}
