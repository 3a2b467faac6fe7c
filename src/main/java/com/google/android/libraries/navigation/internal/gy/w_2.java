/*
 * Stateless db_2 binding, shared as singleton a, that reads a value straight from an f_2 view
 * model.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class w_2 implements db_2 {
    public static final w_2 a = new w_2(0);

    private w_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // Any other view model type throws ClassCastException here.
        return ((f_2) viewModel).A();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public w_2(int i) {
    }
}
