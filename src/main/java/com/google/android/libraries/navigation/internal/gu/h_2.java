/*
 * Turns a cq model into a value for a db_2 consumer by casting it to gw.b_2 and passing it to
 * a_2.c.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class h_2 implements db_2 {
    public static final h_2 a = new h_2(0);

    private h_2() {}

    /**
     * The cast runs before a_2.c is reached, so any other model type throws ClassCastException;
     * a() below returns false on every call.
     */
    @Override
    public final Object a(cq model) {
        return a_2.c((com.google.android.libraries.navigation.internal.gw.b_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public h_2(int i) {}
}
