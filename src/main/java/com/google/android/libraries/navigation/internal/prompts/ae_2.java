/*
 * Stateless db_2 binding that casts the model to ha.f_2 and returns b_2.m of it, with a() always
 * returning false. The static field a holds an instance built through the int constructor, whose
 * argument is unused.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ae_2
implements db_2 {
    public static final ae_2 a;

    private ae_2() {
    }

    public ae_2(int i) {
    }

    @Override
    public final Object a(cq model) {
        com.google.android.libraries.navigation.internal.ha.f_2 viewModel = (com.google.android.libraries.navigation.internal.ha.f_2)model;
        return b_2.m(viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new ae_2(0);
    }
}
