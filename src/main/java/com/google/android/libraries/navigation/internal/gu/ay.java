/*
 * Passes a gw.b_2.c_2 view model to ac_2.c_2.a and returns its result, through the shared
 * stateless instance in the static field a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ay implements db_2 {
    public static final ay a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Only gw.b_2.c_2 models get past this cast; others throw ClassCastException, and null is
        // forwarded to ac_2.c_2.a.
        com.google.android.libraries.navigation.internal.gw.b_2.c_2 viewModel2 = (com.google.android.libraries.navigation.internal.gw.b_2.c_2) viewModel;
        return ac_2.c_2.a(viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        // Created once during class initialization, so a is set before first use.
        ay thingAExtractor = new ay();
        a = thingAExtractor;
    }

    private ay() {
    }

    public ay(int i) {
    }
}
