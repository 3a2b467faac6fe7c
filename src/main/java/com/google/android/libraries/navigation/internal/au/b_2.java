/*
 * Evaluates by passing its two stored db_2 operands, first then second, with the cq view model to
 * this package's static a_2.b. Its a() always reports false.
 */
package com.google.android.libraries.navigation.internal.au;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class b_2 implements db_2 {
    private db_2 b;
    private db_2 a;

    public b_2(db_2 firstOp, db_2 secondOp) {
        this.b = secondOp;
        this.a = firstOp;
    }

    @Override
    public final Object a(cq viewModel) {
        return a_2.b(this.a, this.b, viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
