/*
 * Stateless db_2 binding, shared through the singleton a, that computes a value from an f_2 view
 * model.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class i_2 implements db_2 {
    public static final i_2 a = new i_2(0);

    private i_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // A view model of any other type throws ClassCastException here.
        return b_2.o((f_2) viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public i_2(int i) {
    }
}
