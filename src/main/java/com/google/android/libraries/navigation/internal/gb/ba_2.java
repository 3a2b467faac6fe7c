/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns au.f, which depends on d()
 * and f(); au uses it for fallbackIconSrc.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ba_2 implements db_2 {
    public static final ba_2 a = new ba_2(0);

    private ba_2() {}

    @Override
    public final Object a(cq model) {
        return au.f((com.google.android.libraries.navigation.internal.gf.g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public ba_2(int unused) {}
}
