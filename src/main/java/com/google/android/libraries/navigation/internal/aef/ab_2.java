/*
 * Message type extending ap_2.c_2 with three ints, ten single fields of other types and three be_2
 * lists holding by, bm_2 and ah_2. Case 2 of a(int, Object) lists those three element classes in
 * the array it passes to ap_2.a. Like the other types here, it keeps a byte flag s written through
 * case 1 and read through case 0. It also has a default instance a built in the static block and a
 * parser kept in r, created once.
 */
package com.google.android.libraries.navigation.internal.aef;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;

public final class ab_2 extends ap_2.c_2<
    com.google.android.libraries
        .navigation.internal.aef
        .ab_2, com.google.android.
libraries.navigation.internal.aef
.ab_2.a_2> {
public static final ab_2 a;
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ab_2> r;
public int b;
public int f;
public int o;
private byte s;
public com.google.android.libraries.navigation.internal.afe.b_2 c;
public df_2 d;
public bu g;
public t_2 h;
public do__2 i;
    public bg_2 j;
    public cj_2 k;
    public cr l;
    public cn_2 m;
    public ch_2 n;
public be_2<by> e;
public be_2<bm_2> p;
    public be_2<ah_2> q;

private ab_2() {
    // s starts at 2, a value case 1 never writes.
    this.s = 2;
    // Repeated fields start out with the shared default list.
    com.google.android.libraries.navigation.internal.afo.cr emptyList = com.google.android.libraries.navigation.internal.afo.cr.b;
    // e, p and q all refer to the same cr.b object until something replaces them.
    this.e = emptyList;
    this.p = emptyList;
    this.q = emptyList;
}

    // Generated-message operations, selected by index.
    @Override
public final Object a(int method, Object arg) {
    switch (method - 1) {
        case 0:
            return Byte.valueOf(this.s);
        case 1:
            // Null stores 0 and any other arg stores 1.
            this.s = arg == null ? (byte) 0 : (byte) 1;
            return null;
        case 2:
            // The three class entries are the element types of the lists e, p and q; the rest are
            // empty strings.
            Object[] objects = new Object[]{"", "", "", "", by.class, "", "", "", "", "", "", "", "", "", bm_2.class, "", "", "", ah_2.class};
            return ap_2.a(a, "", objects);
        case 3:
            return new ab_2();
        case 4:
            return new a_2();
        case 5:
            return a;
        case 6:
            // Second read inside the lock keeps a parser stored by another thread instead of
            // creating a new one.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = r;
            if (parser == null) {
                synchronized (ab_2.class) {
                    parser = r;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        r = parser;
                    }
                }
            }
            return parser;
        default:
            throw new UnsupportedOperationException();
    }
}

public static final class a_2 extends
        ap_2.d<ab_2, a_2> {
    public a_2() {
        super(ab_2.a);
    }
}

static {
    ab_2 instance = new ab_2();
    a = instance;
    ap_2.a(ab_2.class, instance);
}

}
