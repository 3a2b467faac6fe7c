/*
 * Aggregates two ints b and c with ten references to other types, among them i_2 in d and types
 * such as az, ak_2 and bo_2 in the later fields. The a dispatcher follows the shared seven-code
 * pattern; its code 3 entry array has thirteen items, one of them from ags.e.b(). The shared
 * instance a, nested a_2 and parser cache n are set up as in the sibling types.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class r_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<r_2, r_2.a_2> implements cf_2 {
    private r_2() {
    }

    public int b;
    public int c;
    /**
     * Fields d through m are object references with no initializer, so a fresh r_2 from code 4
     * leaves all ten null.
     */
    public i_2 d;
    public az e_3;
    public ak_2 f;
    public bi_2 g;
    public aa_2 h;
    public aj_2 i;
    public bm_2 j;
    public com.google.android.libraries.navigation.internal.aav.a_2.a_3 k;
    public bd_2 l;
    public bo_2 m;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", com.google.android.libraries.navigation.internal.ags.e.b(), "", "", "", "", "", "", "", "", "", ""});
            case 4:
                return new r_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                // Checks the volatile n without a lock first so later calls skip synchronization;
                // the recheck inside the lock keeps a single parser.
                com.google.android.libraries.navigation.internal.afo.cn_2<r_2> parser = n;
                if (parser == null) {
                    synchronized (r_2.class) {
                        parser = n;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            n = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<r_2, a_2> implements cf_2 {
        public a_2() {
            super(r_2.a);
        }
    }
    public static final r_2 a;
    static {
        a = new r_2();
    }
    static {
        ap_2.a(r_2.class, a);
    }

    private static volatile cn_2<r_2> n;
}
