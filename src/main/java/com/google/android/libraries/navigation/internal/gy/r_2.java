/*
 * Stateless db_2 binding, shared as singleton a, that reads a value straight from an f_2 view
 * model.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class r_2 implements db_2 {
    public static final r_2 a = new r_2(0);

    private r_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // Any other view model type throws ClassCastException here.
        return ((f_2) viewModel).d();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public r_2(int i) {
    }
}
