/*
 * Reads p() from a gw.b_2 view model, which is a different type from the gw.b_2.c_2 models of the
 * other readers here, and returns it via the shared instance a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class b_2 implements db_2 {
    public static final b_2 a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // A model that is not a gw.b_2 throws ClassCastException, and null throws
        // NullPointerException on p().
        return ((com.google.android.libraries.navigation.internal.gw.b_2) viewModel).p();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        b_2 thingPGetter = new b_2();
        a = thingPGetter;
    }

    private b_2() {
    }

    /**
     * The argument has no effect; the object matches a in behaviour.
     */
    public b_2(int i) {
    }
}
