/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns b(); au passes bf.a to i_2.e
 * as the child's first property.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bf implements db_2 {
    public static final bf a = new bf(0);

    private bf() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.g_2) model).b();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bf(int unused) {}
}
