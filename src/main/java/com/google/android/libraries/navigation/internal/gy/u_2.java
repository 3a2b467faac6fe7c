/*
 * Stateless bq binding, shared as singleton a, deriving a value from an f_2 view model.
 */
package com.google.android.libraries.navigation.internal.gy;

import android.content.Context;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.bq;
import com.google.android.libraries.navigation.internal.curvular.cq;

public final class u_2 implements bq {
    public static final u_2 a = new u_2(0);

    private u_2() {
    }

    @Override
    public final Object a(cq viewModel, Context context) {
        // Context does not affect the result; non-f_2 models throw ClassCastException.
        return b_2.c((f_2) viewModel);
    }

    public u_2(int i) {
    }
}
