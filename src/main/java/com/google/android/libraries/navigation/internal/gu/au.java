/*
 * Reads a() from a bk.a_2 view model and returns it, through one stateless instance stored in the
 * static field a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class au implements db_2 {
    public static final au a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Null throws NullPointerException on the call, and any other model type throws
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.bk.a_2) viewModel).a();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        au outerAlphaGetter = new au();
        a = outerAlphaGetter;
    }

    private au() {
    }

    /**
     * The int is ignored, and the object has no fields, so it matches a.
     */
    public au(int i) {
    }
}
