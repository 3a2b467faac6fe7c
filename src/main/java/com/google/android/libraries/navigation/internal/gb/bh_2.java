/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns d(); au uses it in the
 * nested iconSize call, wrapping bg_2's choice and a 36.0 value.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bh_2 implements db_2 {
    public static final bh_2 a = new bh_2(0);

    private bh_2() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.g_2) model).d();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bh_2(int unused) {}
}
