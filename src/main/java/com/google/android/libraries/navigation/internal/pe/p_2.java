/*
 * Adapts a pq.s_2 completion to bc_2, which m_2 hands to the service as an az. When a status
 * arrives, it is passed with the stored value and completion to ci_2.a, the same step o_2 takes
 * for an e result.
 */
package com.google.android.libraries.navigation.internal.pe;

import com.google.android.libraries.navigation.internal.ol.bc_2;
import com.google.android.libraries.navigation.internal.ol.ci_2;

final class p_2 extends bc_2 {

    private final Object a;
    private final com.google.android.libraries.navigation.internal.pq.s_2 b;

    public p_2(Object value, com.google.android.libraries.navigation.internal.pq.s_2 completion) {
        this.a = value;
        this.b = completion;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ok.ae_2 status) {
        ci_2.a(status, this.a, this.b);
    }
}
