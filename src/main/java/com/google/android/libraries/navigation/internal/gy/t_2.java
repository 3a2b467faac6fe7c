/*
 * Stateless db_2 binding, shared as singleton a, whose value comes from b_2.b() rather than from
 * the view model's own data.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.ha.f_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class t_2 implements db_2 {
    public static final t_2 a = new t_2(0);

    private t_2() {
    }

    @Override
    public final Object a(cq viewModel) {
        // The cast still rejects non-f_2 view models with ClassCastException.
        f_2 segment = (f_2) viewModel;
        return b_2.b();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public t_2(int i) {
    }
}
