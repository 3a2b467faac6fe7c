/*
 * Delegates a gw.b_2.a_2 view model to ac_2.g and returns its result, using the single instance
 * created at class load and stored in a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class af_2 implements db_2 {
    public static final af_2 a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // The cast rejects any other model type with ClassCastException, but null passes through
        // unchanged to ac_2.g.
        com.google.android.libraries.navigation.internal.gw.b_2.a_2 viewModel2 = (com.google.android.libraries.navigation.internal.gw.b_2.a_2) viewModel;
        return ac_2.g(viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        // Built once during class initialization, so a is already set before any caller can read
        // it.
        af_2 styleGExtractor = new af_2();
        a = styleGExtractor;
    }

    private af_2() {
    }

    public af_2(int i) {
    }
}
