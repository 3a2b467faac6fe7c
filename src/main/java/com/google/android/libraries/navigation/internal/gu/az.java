/*
 * Returns q() from a gw.b_2.c_2 view model, using the one instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class az implements db_2 {
    public static final az a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Null fails with NullPointerException at q(), and other model types fail earlier with
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.gw.b_2.c_2) viewModel).q();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        az thingQGetter = new az();
        a = thingQGetter;
    }

    private az() {
    }

    /**
     * Discards its int; with no fields, the object acts the same as a.
     */
    public az(int i) {
    }
}
