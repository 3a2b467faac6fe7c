/*
 * Value binding that reads f_2.a() from the view model; its shared instance a supplies the bottom
 * element's text in du.a_2.
 */
package com.google.android.libraries.navigation.internal.du;

import com.google.android.libraries.navigation.internal.dw.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class b_2 implements db_2 {
    public static final b_2 a = new b_2(0);

    private b_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // Throws ClassCastException if the model is not an f_2.
        return ((f_2) viewModel).a();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public b_2(int i) {
    }
}
