/*
 * Pairs two db_2 operands, keeping the first in a and the second in b. a(cq) hands them in that
 * order, with the view model, to the static a_2.a, and a() always returns false.
 */
package com.google.android.libraries.navigation.internal.au;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class c_2 implements db_2 {

    private db_2 b;
    private db_2 a;

    public c_2(db_2 firstOperand, db_2 secondOperand) {
        this.b = secondOperand;
        this.a = firstOperand;
    }

    @Override
    public final Object a(cq viewModel) {
        return a_2.a(this.a, this.b, viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
