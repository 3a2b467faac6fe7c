/*
 * Singleton adapter whose a(cq) casts the model to gf.g_2 and returns au.d, chosen by g(); au uses
 * ay's sibling az.a for plainIconSrc.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class az implements db_2 {
    public static final az a = new az(0);

    private az() {}

    @Override
    public final Object a(cq model) {
        return au.d((com.google.android.libraries.navigation.internal.gf.g_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public az(int unused) {}
}
