/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns e(); au passes bc_2.a for
 * the outer background and the child's background and icon source.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bc_2 implements db_2 {
    public static final bc_2 a = new bc_2(0);

    private bc_2() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.g_2) model).e();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bc_2(int unused) {}
}
