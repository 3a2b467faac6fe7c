/*
 * Pairs two db_2 operands and, when evaluated for a cq view model, forwards first, second and the
 * model to the static a_2.c. Its a() answers false.
 */
package com.google.android.libraries.navigation.internal.au;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class d implements db_2 {
    private db_2 b;
    private db_2 a;

    public d(db_2 first, db_2 second) {
        this.b = second;
        this.a = first;
    }

    @Override
    public final Object a(cq viewModel) {
        return a_2.c(this.a, this.b, viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
