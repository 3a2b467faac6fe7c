/*
 * Defines a message-style type holding a field b of type ba_2 that starts as as.b, a list c of
 * afe.b_2 elements that starts as the shared cr.b, and a memo byte e. Its dispatch method answers
 * the same numbered requests as the other types here. Request 2 stores e from the nullness of its
 * argument, and request 1 returns it. The schema request passes afe.b_2.class as the element type
 * of c, and builder a_2 only wraps the default instance.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class ap_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ap_2, ap_2.a_2>
        implements cf_2 {
    private static volatile cn_2<ap_2> d;
    public static final ap_2 a;
    public ba_2 b;
    public be_2<com.google.android.libraries.navigation.internal.afe.b_2> c;
    /**
     * 2 until request 2 stores 0 for a null argument or 1 for any other; request 1 returns it
     * boxed.
     */
    private byte e;


    @Override
    public final Object a(int i, Object obj) {
        Object obj2;
        // The request code is shifted down by one, so codes 1 to 7 select cases 0 to 6 and others
        // throw.
        switch (i - 1) {
            case 0:
                obj2 = Byte.valueOf(e);
                return obj2;
            case 1:
                this.e = (byte) (obj == null ? 0
                        : 1);
                obj2 = null;
                return obj2;
            case 2:
                Object[] objArr =
                        {"", "", com.google.android.libraries.navigation.internal.afe.b_2.class};
                obj2 = com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
                return obj2;
            case 3:
                obj2 = new ap_2();
                return obj2;
            case 4:
                obj2 = new ap_2.a_2();
                return obj2;
            case 5:
                obj2 = a;
                return obj2;
            case 6:
                // Double-checked locking on the volatile d: only the first caller under the class
                // lock creates the holder.
                cn_2<ap_2> protoType = d;
                if (protoType == null) {
                    synchronized (ap_2.class) {
                        protoType = d;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                                    a);
                            d = protoType;
                        }
                    }
                }
                obj2 = protoType;
                return obj2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ap_2, ap_2.a_2>
            implements cf_2 {
        public a_2() {
            super(ap_2.a);
        }
    }

    static {
        // The default instance goes into a before registration, because a_2's constructor and the
        // dispatch cases read it.
        ap_2 defaultInstance = new ap_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ap_2.class, defaultInstance);
    }

    /**
     * Fields are set here rather than at declaration; e starts at 2, so request 1 answers 2 until
     * request 2 stores a value.
     */
    private ap_2() {
        ba_2 emptyList = as.b;
        this.b = emptyList;
        this.c = (be_2<com.google.android.libraries.navigation.internal.afe.b_2>) (be_2) cr.b;
        this.e = 2;
    }
}
