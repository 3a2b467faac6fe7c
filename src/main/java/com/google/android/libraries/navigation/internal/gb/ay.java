/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns au.e, fo.d.m or fo.d.l by
 * f(); au uses it for circledIconSrc.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ay implements db_2 {
    public static final ay a = new ay(0);

    private ay() {}

    @Override
    public final Object a(cq model) {
        return au.e((com.google.android.libraries.navigation.internal.gf.g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public ay(int unused) {}
}
