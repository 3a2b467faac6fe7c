/*
 * Adapts a pq.s_2 completion to the j_2 callback. When an e result arrives, its status, the stored
 * value and the completion go together to ci_2.a. The no-argument callback does nothing.
 */
package com.google.android.libraries.navigation.internal.pe;

import com.google.android.libraries.navigation.internal.ol.ci_2;

final class o_2 extends i_2 {

    private final Object a;
    private final com.google.android.libraries.navigation.internal.pq.s_2 b;

    @Override
    public final void a(e result) {
        ci_2.a(result.a, this.a, this.b);
    }

    public o_2(Object value, com.google.android.libraries.navigation.internal.pq.s_2 completion) {
        this.a = value;
        this.b = completion;
    }

    @Override
    public final void a() {
    }
}
