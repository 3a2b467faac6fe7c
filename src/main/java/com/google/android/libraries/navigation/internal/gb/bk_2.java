/*
 * Singleton adapter whose a(cq) casts the model to gf.f_2 and returns bl_2.a of it, the same
 * object typed as bl.b_2; bl_2 passes bk_2.a to am.b_2.a.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bk_2 implements db_2 {
    public static final bk_2 a = new bk_2(0);

    private bk_2() {}

    @Override
    public final Object a(cq model) {
        return bl_2.a((com.google.android.libraries.navigation.internal.gf.f_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bk_2(int unused) {}
}
