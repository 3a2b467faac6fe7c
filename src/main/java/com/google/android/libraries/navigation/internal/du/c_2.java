/*
 * Value binding that reads e.b() from the view model; its shared instance a supplies the second
 * text of each a_3 row.
 */
package com.google.android.libraries.navigation.internal.du;

import com.google.android.libraries.navigation.internal.dw.e;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class c_2 implements db_2 {
    public static final c_2 a = new c_2(0);

    private c_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // Throws ClassCastException if the model is not an e.
        return ((e) viewModel).b();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public c_2(int i) {
    }
}
