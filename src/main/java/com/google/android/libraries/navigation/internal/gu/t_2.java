/*
 * Turns a cq model into a value for a db_2 consumer: it casts the model to gw.c_2 and returns its
 * a() result.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class t_2 implements db_2 {
    public static final t_2 a = new t_2(0);

    private t_2() {}

    /**
     * p_2.a() uses this as the title's TEXT value; any other model type throws ClassCastException.
     */
    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gw.c_2) model).a();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public t_2(int i) {}
}
