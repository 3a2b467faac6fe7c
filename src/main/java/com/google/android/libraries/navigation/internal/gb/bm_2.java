/*
 * Singleton adapter whose a(cq) casts the model to ha.d and returns its a() value; bn_2 pairs
 * bm_2.a with a gy.b_2 in its fourth property.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bm_2 implements db_2 {
    public static final bm_2 a = new bm_2(0);

    private bm_2() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.ha.d) model).a();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bm_2(int unused) {}
}
