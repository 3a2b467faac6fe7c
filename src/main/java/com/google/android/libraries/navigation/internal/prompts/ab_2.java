/*
 * Stateless db_2 binding that casts the model to ha.f_2 and returns its h() result, with a()
 * always returning false. The static field a holds an instance made by the int constructor, which
 * ignores its argument.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ab_2
implements db_2 {
    public static final ab_2 a;

    private ab_2() {
    }

    public ab_2(int i) {
    }

    @Override
    public final Object a(cq model) {
        com.google.android.libraries.navigation.internal.ha.f_2 viewModel = (com.google.android.libraries.navigation.internal.ha.f_2)model;
        return viewModel.h();
    }

    @Override
    public final boolean a() {
        return false;
    }

    static {
        a = new ab_2(0);
    }
}
