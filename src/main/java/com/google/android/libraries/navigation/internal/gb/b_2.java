/*
 * Singleton adapter whose a(cq) casts the model to gf.c_2 and returns its d() value; the
 * no-argument a() always returns false.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class b_2 implements db_2 {
    public static final b_2 a = new b_2(0);

    private b_2() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.c_2) model).d();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public b_2(int unused) {}
}
