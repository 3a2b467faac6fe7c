/*
 * Singleton adapter whose a(cq) casts the model to gf.d and returns its a() value; the no-argument
 * a() always returns false.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class av implements db_2 {
    public static final av a = new av(0);

    private av() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gf.d) model).a();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public av(int unused) {}
}
