/*
 * Adapter implementing qi.bq that ignores the Context, casts the model to gf.g_2 and returns au.b,
 * meaning state.c(); au passes it first in iconSrc.
 */
package com.google.android.libraries.navigation.internal.gb;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.cq;

public final class bb_2 implements com.google.android.libraries.navigation.internal.qi.bq {
    public static final bb_2 a = new bb_2(0);

    private bb_2() {}

    @Override
    public final Object a(cq model, Context context) {
        return au.b((com.google.android.libraries.navigation.internal.gf.g_2) model);
    }

    public bb_2(int unused) {}
}
