/*
 * Returns i() from a gw.b_2.c_2 view model, through one stateless instance created at class load
 * and stored in a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ba_2 implements db_2 {
    public static final ba_2 a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Other model types raise ClassCastException at the cast, and a null model raises
        // NullPointerException at i().
        return ((com.google.android.libraries.navigation.internal.gw.b_2.c_2) viewModel).i();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        ba_2 thingIGetter = new ba_2();
        a = thingIGetter;
    }

    private ba_2() {
    }

    /**
     * Its int is ignored, so the result cannot differ from a.
     */
    public ba_2(int i) {
    }
}
