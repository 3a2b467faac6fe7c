/*
 * Stateless db_2 binding, shared through the singleton a, that computes a value from an f_2 view
 * model.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class k implements db_2 {
    public static final k a = new k(0);

    private k() {
    }

    @Override
    public final Object a(cq viewModel) {
        // Any other view model type throws ClassCastException here.
        return b_2.k((f_2) viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public k(int i) {
    }
}
