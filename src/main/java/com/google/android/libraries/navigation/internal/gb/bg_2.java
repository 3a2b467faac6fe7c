/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns f(); au uses it in the
 * innermost iconSize call beside the 48.0 and 56.0 values.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bg_2 implements db_2 {
    public static final bg_2 a = new bg_2(0);

    private bg_2() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.g_2) model).f();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bg_2(int unused) {}
}
