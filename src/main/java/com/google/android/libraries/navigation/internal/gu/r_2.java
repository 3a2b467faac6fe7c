/*
 * Turns a cq model into a value for a db_2 consumer by casting it to gw.c_2 and passing it to
 * p_2.b(model).
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class r_2 implements db_2 {
    public static final r_2 a = new r_2(0);

    private r_2() {}

    /**
     * Example: a model whose g() is true yields the value 0.0; any other model yields at.c_2.c().
     */
    @Override
    public final Object a(cq model) {
        return p_2.b((com.google.android.libraries.navigation.internal.gw.c_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public r_2(int i) {}
}
