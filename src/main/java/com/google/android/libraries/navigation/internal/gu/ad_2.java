/*
 * Turns a gw.c_2 view model into a value from bg.a_2.a. Only the model's b() colour varies the
 * result; every other argument is fixed, and the Context given to the public entry point is
 * ignored.
 */
package com.google.android.libraries.navigation.internal.gu;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.cq;

final class ad_2 implements com.google.android.libraries.navigation.internal.qi.bq {

    private static com.google.android.libraries.navigation.internal.qr.w_2 a(com.google.android.libraries.navigation.internal.gw.c_2 styleSpecBase) {
        com.google.android.libraries.navigation.internal.qr.n_2 color = styleSpecBase.b();
        // The one colour fills both colour slots. It goes in with a qr.b_2 built from 0.0,
        // gr.b_2.c and the flags true, true, false, false, so two models with equal colours give
        // equal arguments.
        return com.google.android.libraries.navigation.internal.bg.a_2.a(color, color, com.google.android.libraries.navigation.internal.qr.b_2.a(0.0d), com.google.android.libraries.navigation.internal.gr.b_2.c, true, true, false, false);
    }

    @Override // com.google.android.libraries.navigation.internal.qi.bq
    public final Object a(cq viewModel, Context context) {
        // A model of any other type fails at this cast with ClassCastException.
        return a((com.google.android.libraries.navigation.internal.gw.c_2) viewModel);
    }

    public ad_2() {
    }
}
