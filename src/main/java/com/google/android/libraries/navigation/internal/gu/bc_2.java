/*
 * Returns h() from a gw.b_2.c_2 view model, exposed through the one instance the static
 * initializer stores in a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bc_2 implements db_2 {
    public static final bc_2 a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Throws ClassCastException unless the model is a gw.b_2.c_2, and NullPointerException on
        // h() for null.
        return ((com.google.android.libraries.navigation.internal.gw.b_2.c_2) viewModel).h();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        bc_2 thingHGetter = new bc_2();
        a = thingHGetter;
    }

    private bc_2() {
    }

    /**
     * The int is never read, leaving an object equivalent to a.
     */
    public bc_2(int i) {
    }
}
