/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns au.c, a g()-dependent value
 * joined with ar.a_2.s; au uses it for dayNightIconSrc.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bi_2 implements db_2 {
    public static final bi_2 a = new bi_2(0);

    private bi_2() {}

    @Override
    public final Object a(cq model) {
        return au.c((com.google.android.libraries.navigation.internal.gf.g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bi_2(int unused) {}
}
