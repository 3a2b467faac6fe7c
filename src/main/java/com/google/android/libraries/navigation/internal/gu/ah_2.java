/*
 * Reads d() from a gw.b_2.a_2 view model and returns it unchanged, through the shared instance a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ah_2 implements db_2 {
    public static final ah_2 a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // A null model throws NullPointerException on the d() call, and a model of another type
        // throws ClassCastException at the cast.
        return ((com.google.android.libraries.navigation.internal.gw.b_2.a_2) viewModel).d();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        ah_2 styleDGetter = new ah_2();
        a = styleDGetter;
    }

    private ah_2() {
    }

    /**
     * Ignores its argument; objects made here hold no state, so they behave like a.
     */
    public ah_2(int i) {
    }
}
