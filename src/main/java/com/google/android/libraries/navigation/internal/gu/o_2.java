/*
 * Turns a cq model into a value for a db_2 consumer: it casts the model to gw.c_2 and returns its
 * e() result.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class o_2 implements db_2 {
    public static final o_2 a = new o_2(0);

    private o_2() {}

    /**
     * p_2.a() passes this accessor first in the title's TEXT_STYLE property; a model that is not a
     * gw.c_2 throws ClassCastException here.
     */
    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gw.c_2) model).e();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public o_2(int i) {}
}
