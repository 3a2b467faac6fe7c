/*
 * Returns b() from a bk.a_2 view model, the counterpart of the a() reader next to it, via the
 * shared instance a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class av implements db_2 {
    public static final av a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // A model of another type fails with ClassCastException, and a null one fails with
        // NullPointerException at b().
        return ((com.google.android.libraries.navigation.internal.bk.a_2) viewModel).b();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        av outerBetaGetter = new av();
        a = outerBetaGetter;
    }

    private av() {
    }

    /**
     * Ignores its argument; the result behaves exactly like a.
     */
    public av(int i) {
    }
}
