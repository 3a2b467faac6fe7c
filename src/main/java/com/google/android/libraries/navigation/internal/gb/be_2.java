/*
 * Adapter implementing qi.bq that ignores the Context, casts the model to gf.g_2 and returns au.a,
 * meaning state.c(); au passes it first in iconSize.
 */
package com.google.android.libraries.navigation.internal.gb;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.cq;

public final class be_2 implements com.google.android.libraries.navigation.internal.qi.bq {
    public static final be_2 a = new be_2(0);

    private be_2() {}

    @Override
    public final Object a(cq model, Context context) {
        return au.a((com.google.android.libraries.navigation.internal.gf.g_2) model);
    }

    public be_2(int unused) {}
}
