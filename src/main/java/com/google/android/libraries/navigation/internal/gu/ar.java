/*
 * Hands a gw.b_2.a_2 view model to ac_2.f and returns the result; one instance created at class
 * load sits in the static field a.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ar implements db_2 {
    public static final ar a;

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        // Only this cast checks the type, throwing ClassCastException otherwise, and a null model
        // reaches ac_2.f unchanged.
        com.google.android.libraries.navigation.internal.gw.b_2.a_2 viewModel2 = (com.google.android.libraries.navigation.internal.gw.b_2.a_2) viewModel;
        return ac_2.f(viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }

    static {
        ar styleFExtractor = new ar();
        a = styleFExtractor;
    }

    private ar() {
    }

    /**
     * Accepts an int and discards it, so the object behaves identically to a.
     */
    public ar(int i) {
    }
}
