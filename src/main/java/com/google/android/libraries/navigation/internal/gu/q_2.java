/*
 * Turns a cq model into a value for a db_2 consumer: it casts the model to gw.c_2 and returns its
 * c() result.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class q_2 implements db_2 {
    public static final q_2 a = new q_2(0);

    private q_2() {}

    /**
     * p_2.a() binds this to TEXT_COLOR for both the title and the subtitle; any other model type
     * throws ClassCastException.
     */
    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gw.c_2) model).c();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public q_2(int i) {}
}
