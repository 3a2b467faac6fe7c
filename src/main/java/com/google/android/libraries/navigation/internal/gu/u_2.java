/*
 * Turns a cq model into a value for a db_2 consumer: it casts the model to gw.c_2 and returns its
 * f() result.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class u_2 implements db_2 {
    public static final u_2 a = new u_2(0);

    private u_2() {}

    /**
     * p_2.a() passes this to qi.i_2.e for the frame's second property; any other model type throws
     * ClassCastException.
     */
    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gw.c_2) model).f();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public u_2(int i) {}
}
