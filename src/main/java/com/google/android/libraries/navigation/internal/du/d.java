/*
 * Value binding that reads e.c() from the view model; its shared instance a supplies the first
 * text of each a_3 row.
 */
package com.google.android.libraries.navigation.internal.du;

import com.google.android.libraries.navigation.internal.dw.e;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class d implements db_2 {
    public static final d a = new d(0);

    private d() {
    }

    @Override
    public final Object a(cq viewModel) {
        // Throws ClassCastException if the model is not an e.
        return ((e) viewModel).c();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public d(int i) {
    }
}
