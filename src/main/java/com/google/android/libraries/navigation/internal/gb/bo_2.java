/*
 * Singleton adapter whose a(cq) casts the model to gf.h_2 and returns its c() value; the
 * no-argument a() always returns false.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bo_2 implements db_2 {
    public static final bo_2 a = new bo_2(0);

    private bo_2() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.h_2) model).c();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bo_2(int unused) {}
}
