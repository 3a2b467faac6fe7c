/*
 * Returns h() read directly from a gw.b_2.a_2 view model, using the single instance stored in a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class aq implements db_2 {
    public static final aq a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // A null model causes NullPointerException on h(), and a model of another type causes
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.gw.b_2.a_2) viewModel).h();
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        aq styleHGetter = new aq();
        a = styleHGetter;
    }

    private aq() {
    }

    /**
     * Its argument is ignored; with no fields, the instance is equivalent to a.
     */
    public aq(int i) {
    }
}
