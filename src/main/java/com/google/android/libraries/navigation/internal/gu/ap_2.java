/*
 * Computes ac_2.b for a gw.b_2.a_2 view model and returns it; the static field a holds the
 * instance made at class load.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ap_2 implements db_2 {
    public static final ap_2 a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Non-matching model types raise ClassCastException here, while null goes on to ac_2.b.
        com.google.android.libraries.navigation.internal.gw.b_2.a_2 viewModel2 = (com.google.android.libraries.navigation.internal.gw.b_2.a_2) viewModel;
        return ac_2.b(viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        ap_2 styleBExtractor = new ap_2();
        a = styleBExtractor;
    }

    private ap_2() {
    }

    /**
     * Takes an int it never reads, producing an object that works just like a.
     */
    public ap_2(int i) {
    }
}
