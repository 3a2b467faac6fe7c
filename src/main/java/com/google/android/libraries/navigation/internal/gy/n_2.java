/*
 * Stateless db_2 binding, shared through the singleton a, that computes a value from an f_2 view
 * model.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class n_2 implements db_2 {
    public static final n_2 a = new n_2(0);

    private n_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // A view model of any other type throws ClassCastException here.
        return b_2.h((f_2) viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public n_2(int i) {
    }
}
