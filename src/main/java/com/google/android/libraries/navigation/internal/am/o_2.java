/*
 * Evaluates the delegate through b_2.e, yielding the model's c(), which b_2 wraps with qi.i_2.b
 * for ON_LONG_CLICK. a() returns false on every call.
 */
package com.google.android.libraries.navigation.internal.am;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class o_2 implements db_2 {
    private db_2 a;

    public o_2(db_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final Object a(cq model) {
        return b_2.e(a, model);
    }
}
