/*
 * Stateless db_2 binding that casts the model to ha.f_2 and returns b_2.p of it, with a() always
 * returning false. The static field a holds an instance built through the int constructor, whose
 * argument is unused.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ag_2
implements db_2 {
    public static final ag_2 a;

    private ag_2() {
    }

    public ag_2(int i) {
    }

    @Override
    public final Object a(cq model) {
        com.google.android.libraries.navigation.internal.ha.f_2 viewModel = (com.google.android.libraries.navigation.internal.ha.f_2)model;
        return b_2.p(viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new ag_2(0);
    }
}
