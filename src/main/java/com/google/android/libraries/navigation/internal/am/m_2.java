/*
 * Evaluates the delegate through b_2.b, yielding the model's a() for the UE3_PARAMS attribute on
 * the middle node. a() returns false on every call.
 */
package com.google.android.libraries.navigation.internal.am;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class m_2 implements db_2 {
    private db_2 a;

    public m_2(db_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final Object a(cq model) {
        return b_2.b(a, model);
    }
}
